/*
 * Wraps the fragment_bulk_deal layout with the same view set as the all-bulk-deal binding but a
 * different layout resource: a LinearLayout root, a RecyclerView, and nested no-data and
 * server-error bindings. Callers either inflate through one of the two inflate overloads or bind
 * an existing view. Each path ends in bind, which returns a fully populated binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class BulkDealBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvBulkDeal;

  @NonNull
  public final NoServerBinding serverErrorView;

  public BulkDealBinding(@NonNull LinearLayout rootView, @NonNull NoDataBinding idNoDataExist,
      @NonNull RecyclerView idRvBulkDeal, @NonNull NoServerBinding serverErrorView) {
    this.rootView = rootView;
    this.idNoDataExist = idNoDataExist;
    this.idRvBulkDeal = idRvBulkDeal;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only lends layout parameters to the inflated root here; the root is
    // attached by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bulk_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkDealBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup writes id before it searches, so a break leaves id naming exactly the view that
    // was null.
    missingId: {
      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      // The nested binding is created from the found view straight away, so it runs before
      // idRvBulkDeal is looked up.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvBulkDeal;
      RecyclerView idRvBulkDeal = ViewBindings.findChildViewById(rootView, id);
      if (idRvBulkDeal == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      // This cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new BulkDealBinding((LinearLayout) rootView, binding_idNoDataExist, idRvBulkDeal,
          binding_serverErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
