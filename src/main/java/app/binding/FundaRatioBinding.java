/*
 * Gives typed access to the views of the fragment_funda_ratio layout through public final fields.
 * Each inflate overload builds the view tree and passes its root to bind, and bind calls the
 * constructor only after every required child has been found under that root. Two children are
 * included layouts, so they are kept as NoDataBinding and NoServerBinding objects rather than as
 * plain views.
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

public final class FundaRatioBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it already typed as LinearLayout, and bind casts to that
   * type, so the layout's top element must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final CardView idCvRatio;

  public final CardView idCvRatioCat;

  public final CardView idCvYearDuration;

  /**
   * Holds the binding built from the view found under R.id.idNoDataExist, not that view itself;
   * reach its children through this object.
   */
  public final NoDataBinding idNoDataExist;

  public final RecyclerView idRvFundaRatio;

  public final TextView idTvResultType;

  public final TextView idTvTime;

  public final LinearLayout idllInfo;

  public final NoServerBinding serverErrorView;

  public final Spinner spnRatio;

  public final Spinner spnRatioCat;

  public final Spinner spnYearDuration;

  /**
   * Only stores the references and checks nothing, so calling it directly skips the lookups that
   * bind performs.
   */
  public FundaRatioBinding(LinearLayout rootView, CardView idCvRatio, CardView idCvRatioCat,
      CardView idCvYearDuration, NoDataBinding idNoDataExist, RecyclerView idRvFundaRatio,
      TextView idTvResultType, TextView idTvTime, LinearLayout idllInfo,
      NoServerBinding serverErrorView, Spinner spnRatio, Spinner spnRatioCat,
      Spinner spnYearDuration) {
    this.rootView = rootView;
    this.idCvRatio = idCvRatio;
    this.idCvRatioCat = idCvRatioCat;
    this.idCvYearDuration = idCvYearDuration;
    this.idNoDataExist = idNoDataExist;
    this.idRvFundaRatio = idRvFundaRatio;
    this.idTvResultType = idTvResultType;
    this.idTvTime = idTvTime;
    this.idllInfo = idllInfo;
    this.serverErrorView = serverErrorView;
    this.spnRatio = spnRatio;
    this.spnRatioCat = spnRatioCat;
    this.spnYearDuration = spnYearDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so no parent supplies layout params for
   * the root.
   */
  @NonNull
  public static FundaRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundaRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the new layout root rather than the
    // parent, which is what bind needs; parent still lends layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_funda_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundaRatioBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block; for example, if
    // spnRatioCat is absent, id stays R.id.spnRatioCat, the views already found are dropped, and
    // the code after the block reports that id.
    missingId: {
      id = R.id.idCvRatio;
      CardView idCvRatio = ViewBindings.findChildViewById(rootView, id);
      if (idCvRatio == null) {
        break missingId;
      }

      id = R.id.idCvRatioCat;
      CardView idCvRatioCat = ViewBindings.findChildViewById(rootView, id);
      if (idCvRatioCat == null) {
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
      // The included layout's root is bound separately, and the resulting NoDataBinding is what
      // the field keeps.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvFundaRatio;
      RecyclerView idRvFundaRatio = ViewBindings.findChildViewById(rootView, id);
      if (idRvFundaRatio == null) {
        break missingId;
      }

      id = R.id.idTvResultType;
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
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      id = R.id.spnRatio;
      Spinner spnRatio = ViewBindings.findChildViewById(rootView, id);
      if (spnRatio == null) {
        break missingId;
      }

      id = R.id.spnRatioCat;
      Spinner spnRatioCat = ViewBindings.findChildViewById(rootView, id);
      if (spnRatioCat == null) {
        break missingId;
      }

      id = R.id.spnYearDuration;
      Spinner spnYearDuration = ViewBindings.findChildViewById(rootView, id);
      if (spnYearDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FundaRatioBinding((LinearLayout) rootView, idCvRatio, idCvRatioCat,
          idCvYearDuration, binding_idNoDataExist, idRvFundaRatio, idTvResultType, idTvTime,
          idllInfo, binding_serverErrorView, spnRatio, spnRatioCat, spnYearDuration);
    }
    // The message ends with the full name from getResourceName, in the form package:id/name, for
    // example com.dalrotra.emi:id/spnRatio.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
