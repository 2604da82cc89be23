/*
 * Binds the layout R.layout.activity_swp_detail_calc to a single object whose RelativeLayout root
 * and seventeen resolved children are stored in final fields, one of them a nested HeaderBinding.
 * The inflate overloads create the view tree and hand it to bind, and bind can also be called on a
 * tree inflated elsewhere. bind resolves the children one at a time in the same order as the
 * constructor parameters, so the first missing id in that order is the one reported. Construction
 * happens once, at the end, so a caller either gets a binding with every field set or an
 * exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class SwpDetailCalcBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so that view must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final CardView cvCalculate;

  @NonNull
  public final CardView cvDetails;

  /**
   * A binding of the included header layout rather than a View, so code reaches the header's views
   * through HeaderBinding instead of a raw View.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout idBaseView;

  @NonNull
  public final FrameLayout idFlBannerAds;

  @NonNull
  public final TextView idTvIAmount;

  @NonNull
  public final TextView idTvInterest;

  @NonNull
  public final TextView idTvParamInfo;

  @NonNull
  public final TextView idTvPeriodType;

  @NonNull
  public final TextView idTvRAmount;

  @NonNull
  public final TextView idTvWithAmount;

  @NonNull
  public final LinearLayout idllBaseTag;

  @NonNull
  public final RecyclerView rvSwpDetailPlan;

  @NonNull
  public final TextView tvFinalValue;

  @NonNull
  public final TextView tvTotalInvestments;

  @NonNull
  public final TextView tvWithDrawlAmount;

  public SwpDetailCalcBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull CardView cvCalculate, @NonNull CardView cvDetails, @NonNull HeaderBinding header,
      @NonNull LinearLayout idBaseView, @NonNull FrameLayout idFlBannerAds,
      @NonNull TextView idTvIAmount, @NonNull TextView idTvInterest, @NonNull TextView idTvParamInfo,
      @NonNull TextView idTvPeriodType, @NonNull TextView idTvRAmount,
      @NonNull TextView idTvWithAmount, @NonNull LinearLayout idllBaseTag,
      @NonNull RecyclerView rvSwpDetailPlan, @NonNull TextView tvFinalValue,
      @NonNull TextView tvTotalInvestments, @NonNull TextView tvWithDrawlAmount) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cvCalculate = cvCalculate;
    this.cvDetails = cvDetails;
    this.header = header;
    this.idBaseView = idBaseView;
    this.idFlBannerAds = idFlBannerAds;
    this.idTvIAmount = idTvIAmount;
    this.idTvInterest = idTvInterest;
    this.idTvParamInfo = idTvParamInfo;
    this.idTvPeriodType = idTvPeriodType;
    this.idTvRAmount = idTvRAmount;
    this.idTvWithAmount = idTvWithAmount;
    this.idllBaseTag = idllBaseTag;
    this.rvSwpDetailPlan = rvSwpDetailPlan;
    this.tvFinalValue = tvFinalValue;
    this.tvTotalInvestments = tvTotalInvestments;
    this.tvWithDrawlAmount = tvWithDrawlAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: the result is detached, and its root has no
   * parent-derived layout params.
   */
  @NonNull
  public static SwpDetailCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwpDetailCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root whichever way
    // attachToParent is set. With attachToParent true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_swp_detail_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwpDetailCalcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order starts with ad_view_container. If both it and cvDetails were missing, the
      // message would name ad_view_container, because the block is left at the first null.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cvCalculate;
      CardView cvCalculate = ViewBindings.findChildViewById(rootView, id);
      if (cvCalculate == null) {
        break missingId;
      }

      id = R.id.cvDetails;
      CardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      // The header view is found as a plain View and then handed to HeaderBinding.bind, which runs
      // before the remaining lookups. If a later id is missing, that header binding is simply
      // dropped along with the exception.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.idBaseView;
      LinearLayout idBaseView = ViewBindings.findChildViewById(rootView, id);
      if (idBaseView == null) {
        break missingId;
      }

      id = R.id.idFlBannerAds;
      FrameLayout idFlBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (idFlBannerAds == null) {
        break missingId;
      }

      id = R.id.idTvIAmount;
      TextView idTvIAmount = ViewBindings.findChildViewById(rootView, id);
      if (idTvIAmount == null) {
        break missingId;
      }

      id = R.id.idTvInterest;
      TextView idTvInterest = ViewBindings.findChildViewById(rootView, id);
      if (idTvInterest == null) {
        break missingId;
      }

      id = R.id.idTvParamInfo;
      TextView idTvParamInfo = ViewBindings.findChildViewById(rootView, id);
      if (idTvParamInfo == null) {
        break missingId;
      }

      id = R.id.idTvPeriodType;
      TextView idTvPeriodType = ViewBindings.findChildViewById(rootView, id);
      if (idTvPeriodType == null) {
        break missingId;
      }

      id = R.id.idTvRAmount;
      TextView idTvRAmount = ViewBindings.findChildViewById(rootView, id);
      if (idTvRAmount == null) {
        break missingId;
      }

      id = R.id.idTvWithAmount;
      TextView idTvWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (idTvWithAmount == null) {
        break missingId;
      }

      id = R.id.idllBaseTag;
      LinearLayout idllBaseTag = ViewBindings.findChildViewById(rootView, id);
      if (idllBaseTag == null) {
        break missingId;
      }

      // The RecyclerView is found like any other child here, and this binding sets no adapter or
      // layout manager on it.
      id = R.id.rvSwpDetailPlan;
      RecyclerView rvSwpDetailPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvSwpDetailPlan == null) {
        break missingId;
      }

      id = R.id.tvFinalValue;
      TextView tvFinalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalValue == null) {
        break missingId;
      }

      id = R.id.tvTotalInvestments;
      TextView tvTotalInvestments = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestments == null) {
        break missingId;
      }

      id = R.id.tvWithDrawlAmount;
      TextView tvWithDrawlAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawlAmount == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null, so every argument passed here
      // is a real view or binding.
      return new SwpDetailCalcBinding((RelativeLayout) rootView, adViewContainer, cvCalculate,
          cvDetails, headerBinding, idBaseView, idFlBannerAds, idTvIAmount, idTvInterest,
          idTvParamInfo, idTvPeriodType, idTvRAmount, idTvWithAmount, idllBaseTag, rvSwpDetailPlan,
          tvFinalValue, tvTotalInvestments, tvWithDrawlAmount);
    }
    // id still holds the value set just before the failing lookup, and getResourceName gives it a
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
