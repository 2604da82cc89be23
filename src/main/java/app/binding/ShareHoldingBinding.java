/*
 * Binds the fragment_share_holding layout: a date card, a date Spinner, a RecyclerView and two
 * included sub-layouts, each wrapped in its own binding. Both inflate overloads end in bind. bind
 * resolves the five children in order and turns the idNoDataExist and serverErrorView children
 * into NoDataBinding and NoServerBinding instances. If all children are found, it returns a
 * LinearLayout-rooted holder; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

/**
 * The two nested bindings are exposed in place of their raw views, so callers reach those
 * sub-layouts only through NoDataBinding and NoServerBinding.
 */
public final class ShareHoldingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView idCvDate;

  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvShareHolding;

  @NonNull
  public final NoServerBinding serverErrorView;

  @NonNull
  public final Spinner spnDate;

  public ShareHoldingBinding(@NonNull LinearLayout rootView, @NonNull CardView idCvDate,
      @NonNull NoDataBinding idNoDataExist, @NonNull RecyclerView idRvShareHolding,
      @NonNull NoServerBinding serverErrorView, @NonNull Spinner spnDate) {
    this.rootView = rootView;
    this.idCvDate = idCvDate;
    this.idNoDataExist = idNoDataExist;
    this.idRvShareHolding = idRvShareHolding;
    this.serverErrorView = serverErrorView;
    this.spnDate = spnDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without being attached to the root. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_share_holding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareHoldingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.idCvDate;
      CardView idCvDate = ViewBindings.findChildViewById(rootView, id);
      if (idCvDate == null) {
        break missingId;
      }

      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      // Nested binding happens right after its lookup, so a failure inside NoDataBinding.bind
      // propagates before idRvShareHolding and the later ids are checked.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvShareHolding;
      RecyclerView idRvShareHolding = ViewBindings.findChildViewById(rootView, id);
      if (idRvShareHolding == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // Same ordering as above: an exception from NoServerBinding.bind surfaces before spnDate is
      // looked up.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ShareHoldingBinding((LinearLayout) rootView, idCvDate, binding_idNoDataExist,
          idRvShareHolding, binding_serverErrorView, spnDate);
    }
    // The resource name comes from the same Resources that back rootView, for example a name
    // ending in id/spnDate when only the Spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
