/*
 * Holds typed references to the views of the fragment_share_holding_bod layout: a date CardView
 * and Spinner, a RecyclerView, and the no-data and server-error panels. inflate builds the tree
 * and bind resolves the five children in order: idCvDate, idNoDataExist, idRvShareHoldingBod,
 * serverErrorView, spnDate. The first absent child stops binding with a NullPointerException that
 * names its ID. The two panels are stored as their own bindings, so their inner views are reached
 * through NoDataBinding and NoServerBinding.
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

public final class ShareHoldingBodBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView idCvDate;

  /**
   * Built by NoDataBinding.bind, which requires the view under R.id.idNoDataExist to be a
   * LinearLayout.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvShareHoldingBod;

  /**
   * Built by NoServerBinding.bind, so the server-error panel must contain btnAgain.
   */
  @NonNull
  public final NoServerBinding serverErrorView;

  @NonNull
  public final Spinner spnDate;

  public ShareHoldingBodBinding(@NonNull LinearLayout rootView, @NonNull CardView idCvDate,
      @NonNull NoDataBinding idNoDataExist, @NonNull RecyclerView idRvShareHoldingBod,
      @NonNull NoServerBinding serverErrorView, @NonNull Spinner spnDate) {
    this.rootView = rootView;
    this.idCvDate = idCvDate;
    this.idNoDataExist = idNoDataExist;
    this.idRvShareHoldingBod = idRvShareHoldingBod;
    this.serverErrorView = serverErrorView;
    this.spnDate = spnDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareHoldingBodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareHoldingBodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_holding_bod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareHoldingBodBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break reports the right view. If the first four
    // resolve but spnDate does not, id holds R.id.spnDate when control reaches the throw.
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
      // Runs before the list and spinner are looked up, so any error inside the no-data panel is
      // raised first.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvShareHoldingBod;
      RecyclerView idRvShareHoldingBod = ViewBindings.findChildViewById(rootView, id);
      if (idRvShareHoldingBod == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // A panel without btnAgain makes this call throw its own NullPointerException, and spnDate
      // is never checked.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ShareHoldingBodBinding((LinearLayout) rootView, idCvDate, binding_idNoDataExist,
          idRvShareHoldingBod, binding_serverErrorView, spnDate);
    }
    // Maps the ID that triggered the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
