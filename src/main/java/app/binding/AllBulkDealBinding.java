/*
 * Wraps the fragment_all_bulk_deal layout in typed fields: a LinearLayout root, a RecyclerView,
 * and nested bindings for the no-data and server-error sub-layouts. Both inflate overloads end in
 * bind. bind finds each required child by ID in a fixed order and either builds the instance or
 * throws, naming the first ID it could not find.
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

public final class AllBulkDealBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvBulkDeal;

  @NonNull
  public final NoServerBinding serverErrorView;

  public AllBulkDealBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataBinding idNoDataExist, @NonNull RecyclerView idRvBulkDeal,
      @NonNull NoServerBinding serverErrorView) {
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
  public static AllBulkDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBulkDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the layout
    // parameters. addView below does the attaching instead, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_bulk_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBulkDealBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block and skips the constructor, with id still set to the
    // failed ID; for example, id is R.id.idRvBulkDeal when the RecyclerView is absent.
    missingId: {
      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AllBulkDealBinding((LinearLayout) rootView, binding_idNoDataExist, idRvBulkDeal,
          binding_serverErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
