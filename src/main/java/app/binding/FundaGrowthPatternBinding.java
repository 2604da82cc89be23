/*
 * Holds typed references to the views of the fragment_funda_growth_pattern layout. Callers start
 * with either inflate overload, which inflates the layout and passes its root to bind. bind looks
 * up each required id under that root, wraps the two included sub-layouts in NoDataBinding and
 * NoServerBinding, and hands everything to the constructor. A missing required view stops binding
 * with a NullPointerException naming its id, and a root that is not a LinearLayout fails the cast
 * in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * @noinspection ALL
 */
public final class FundaGrowthPatternBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which getRoot returns; bind only produces an instance when
   * that root is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView idCvRatio;

  @NonNull
  public final CardView idCvRatioCat;

  @NonNull
  public final CardView idCvYearDuration;

  @NonNull
  public final ImageView idIvPlusMinus;

  /**
   * Holds the NoDataBinding built from the view found under idNoDataExist, not the raw included
   * view.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final LinearLayout idRlGrowthParent;

  @NonNull
  public final RecyclerView idRvFundaGrowth;

  @NonNull
  public final TextView idTvResultType;

  @NonNull
  public final TextView idTvTime;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final LinearLayout idllInfo;

  /**
   * Holds the NoServerBinding built from the view found under serverErrorView, so the field name
   * refers to a binding and not a View.
   */
  @NonNull
  public final NoServerBinding serverErrorView;

  @NonNull
  public final Spinner spnRatio;

  @NonNull
  public final Spinner spnRatioCat;

  @NonNull
  public final Spinner spnYearDuration;

  public FundaGrowthPatternBinding(@NonNull LinearLayout rootView,
      @NonNull CardView idCvRatio, @NonNull CardView idCvRatioCat,
      @NonNull CardView idCvYearDuration, @NonNull ImageView idIvPlusMinus,
      @NonNull NoDataBinding idNoDataExist, @NonNull LinearLayout idRlGrowthParent,
      @NonNull RecyclerView idRvFundaGrowth, @NonNull TextView idTvResultType,
      @NonNull TextView idTvTime, @NonNull TextView idTvTitle, @NonNull LinearLayout idllInfo,
      @NonNull NoServerBinding serverErrorView, @NonNull Spinner spnRatio,
      @NonNull Spinner spnRatioCat, @NonNull Spinner spnYearDuration) {
    this.rootView = rootView;
    this.idCvRatio = idCvRatio;
    this.idCvRatioCat = idCvRatioCat;
    this.idCvYearDuration = idCvYearDuration;
    this.idIvPlusMinus = idIvPlusMinus;
    this.idNoDataExist = idNoDataExist;
    this.idRlGrowthParent = idRlGrowthParent;
    this.idRvFundaGrowth = idRvFundaGrowth;
    this.idTvResultType = idTvResultType;
    this.idTvTime = idTvTime;
    this.idTvTitle = idTvTitle;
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

  @NonNull
  public static FundaGrowthPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundaGrowthPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root receive layout params
    // generated from parent; the attach itself is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_funda_growth_pattern, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundaGrowthPatternBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id first, so a break leaves id on the view that failed; for
    // example, if idCvRatio is found but idCvRatioCat is not, id holds R.id.idCvRatioCat.
    missingId: {
      id = R.id.idCvRatio;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id.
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

      id = R.id.idIvPlusMinus;
      ImageView idIvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvPlusMinus == null) {
        break missingId;
      }

      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before the remaining lookups
      // continue.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRlGrowthParent;
      LinearLayout idRlGrowthParent = ViewBindings.findChildViewById(rootView, id);
      if (idRlGrowthParent == null) {
        break missingId;
      }

      id = R.id.idRvFundaGrowth;
      RecyclerView idRvFundaGrowth = ViewBindings.findChildViewById(rootView, id);
      if (idRvFundaGrowth == null) {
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

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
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

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new FundaGrowthPatternBinding((LinearLayout) rootView, idCvRatio, idCvRatioCat,
          idCvYearDuration, idIvPlusMinus, binding_idNoDataExist, idRlGrowthParent, idRvFundaGrowth,
          idTvResultType, idTvTime, idTvTitle, idllInfo, binding_serverErrorView, spnRatio,
          spnRatioCat, spnYearDuration);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing idTvTime gives a message ending in id/idTvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
