/*
 * Binds the fragment_mf_holding layout: two spinners in cards, a RecyclerView, and two included
 * sub-layouts. inflate creates the layout and passes its root to bind. bind finds each view by id,
 * binds the two included views through NoDataBinding.bind and NoServerBinding.bind, and then
 * builds the instance. The first missing view stops binding with a NullPointerException naming its
 * resource, so callers get either every field set or an exception.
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

public final class FragmentMfHoldingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView idCvRatio;

  @NonNull
  public final CardView idCvYearDuration;

  /**
   * Wraps the included view found under id idNoDataExist, bound through NoDataBinding.bind rather
   * than kept as a raw view.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvMfHoldings;

  /**
   * Wraps the included view found under id serverErrorView, bound through NoServerBinding.bind.
   */
  @NonNull
  public final NoServerBinding serverErrorView;

  @NonNull
  public final Spinner spnRatio;

  @NonNull
  public final Spinner spnYearDuration;

  /**
   * Assigns the references without checks; bind is what ensures that none is missing.
   */
  public FragmentMfHoldingBinding(@NonNull LinearLayout rootView, @NonNull CardView idCvRatio,
      @NonNull CardView idCvYearDuration, @NonNull NoDataBinding idNoDataExist,
      @NonNull RecyclerView idRvMfHoldings, @NonNull NoServerBinding serverErrorView,
      @NonNull Spinner spnRatio, @NonNull Spinner spnYearDuration) {
    this.rootView = rootView;
    this.idCvRatio = idCvRatio;
    this.idCvYearDuration = idCvYearDuration;
    this.idNoDataExist = idNoDataExist;
    this.idRvMfHoldings = idRvMfHoldings;
    this.serverErrorView = serverErrorView;
    this.spnRatio = spnRatio;
    this.spnYearDuration = spnYearDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent only shapes its layout
    // parameters until the optional add below.
    View root = inflater.inflate(R.layout.fragment_mf_holding, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is used here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfHoldingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view in
    // this order.
    missingId: {
      id = R.id.idCvRatio;
      CardView idCvRatio = ViewBindings.findChildViewById(rootView, id);
      if (idCvRatio == null) {
        break missingId;
      }

      id = R.id.idCvYearDuration;
      CardView idCvYearDuration = ViewBindings.findChildViewById(rootView, id);
      if (idCvYearDuration == null) {
        break missingId;
      }

      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      // The included layout is bound right after its view is found, so any exception from
      // NoDataBinding.bind stops binding before idRvMfHoldings and the later ids are checked.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvMfHoldings;
      RecyclerView idRvMfHoldings = ViewBindings.findChildViewById(rootView, id);
      if (idRvMfHoldings == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      id = R.id.spnRatio;
      Spinner spnRatio = ViewBindings.findChildViewById(rootView, id);
      if (spnRatio == null) {
        break missingId;
      }

      id = R.id.spnYearDuration;
      Spinner spnYearDuration = ViewBindings.findChildViewById(rootView, id);
      if (spnYearDuration == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws a ClassCastException
      // here.
      return new FragmentMfHoldingBinding((LinearLayout) rootView, idCvRatio, idCvYearDuration,
          binding_idNoDataExist, idRvMfHoldings, binding_serverErrorView, spnRatio,
          spnYearDuration);
    }
    // For example, if spnRatio is missing, id holds R.id.spnRatio and the message ends with the
    // resource name ending in id/spnRatio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
