/*
 * Holds typed references to the views of the fragment_share_holding_pattern layout: a
 * year-duration CardView and Spinner, a RecyclerView, two TextViews, an info LinearLayout, and the
 * no-data and server-error panels. inflate builds the tree from the layout and bind resolves the
 * eight children in the order they are declared. The first child that cannot be found stops
 * binding with a NullPointerException that names its ID. The two panels are stored as
 * NoDataBinding and NoServerBinding, so their inner views are reached through those objects. An
 * instance exists only after every child has resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class ShareHoldingPatternBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView idCvYearDuration;

  /**
   * Built from the view under R.id.idNoDataExist by NoDataBinding.bind, which casts that view to
   * LinearLayout.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvFundaRatio;

  @NonNull
  public final TextView idTvResultType;

  @NonNull
  public final TextView idTvTime;

  @NonNull
  public final LinearLayout idllInfo;

  /**
   * Built by NoServerBinding.bind, which in turn requires a btnAgain button inside the view under
   * R.id.serverErrorView.
   */
  @NonNull
  public final NoServerBinding serverErrorView;

  @NonNull
  public final Spinner spnYearDuration;

  public ShareHoldingPatternBinding(@NonNull LinearLayout rootView,
      @NonNull CardView idCvYearDuration, @NonNull NoDataBinding idNoDataExist,
      @NonNull RecyclerView idRvFundaRatio, @NonNull TextView idTvResultType,
      @NonNull TextView idTvTime, @NonNull LinearLayout idllInfo,
      @NonNull NoServerBinding serverErrorView, @NonNull Spinner spnYearDuration) {
    this.rootView = rootView;
    this.idCvYearDuration = idCvYearDuration;
    this.idNoDataExist = idNoDataExist;
    this.idRvFundaRatio = idRvFundaRatio;
    this.idTvResultType = idTvResultType;
    this.idTvTime = idTvTime;
    this.idllInfo = idllInfo;
    this.serverErrorView = serverErrorView;
    this.spnYearDuration = spnYearDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareHoldingPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareHoldingPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params and attaches the root afterwards, only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_holding_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareHoldingPatternBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the search, so the label break always leaves id
    // naming the view that was not found. For example, if idCvYearDuration, idNoDataExist and
    // idRvFundaRatio resolve but idTvResultType does not, the message names idTvResultType.
    missingId: {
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
      // Any exception from the nested bind is thrown here, before the remaining five lookups run.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvFundaRatio;
      RecyclerView idRvFundaRatio = ViewBindings.findChildViewById(rootView, id);
      if (idRvFundaRatio == null) {
        break missingId;
      }

      id = R.id.idTvResultType;
      // findChildViewById returns the requested type, so a view with this ID that is not a
      // TextView fails with ClassCastException.
      TextView idTvResultType = ViewBindings.findChildViewById(rootView, id);
      if (idTvResultType == null) {
        break missingId;
      }

      id = R.id.idTvTime;
      TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvTime == null) {
        break missingId;
      }

      id = R.id.idllInfo;
      LinearLayout idllInfo = ViewBindings.findChildViewById(rootView, id);
      if (idllInfo == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // A server-error panel without btnAgain throws inside this call, with btnAgain in the
      // message, before spnYearDuration is looked up.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      id = R.id.spnYearDuration;
      Spinner spnYearDuration = ViewBindings.findChildViewById(rootView, id);
      if (spnYearDuration == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ShareHoldingPatternBinding((LinearLayout) rootView, idCvYearDuration,
          binding_idNoDataExist, idRvFundaRatio, idTvResultType, idTvTime, idllInfo,
          binding_serverErrorView, spnYearDuration);
    }
    // getResourceName converts the ID left in id into the readable name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
