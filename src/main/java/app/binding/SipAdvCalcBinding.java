/*
 * Binds the activity_sip_adv_calc layout, whose root must be a RelativeLayout, to typed fields.
 * Both inflate overloads inflate the layout and call bind, which walks the ids in field order.
 * bind treats every view as required except btnAdvCalc, swPeriod and switchPeriod, and wraps the
 * view found under header in HeaderBinding. A missing required view ends binding with a
 * NullPointerException naming its id. The three optional fields may be null, so code using them
 * must check first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;

/**
 * @noinspection ALL
 */
public final class SipAdvCalcBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the resource id ad_view_container, whose name differs from this field's name.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * May be null: bind looks it up but does not require it, so callers must test it before use.
   */
  @Nullable
  public final Button btnAdvCalc;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cvCalculate;

  @NonNull
  public final CardView cvDetails;

  @NonNull
  public final CardView cvGraph;

  @NonNull
  public final TextInputEditText edtLumpSum;

  @NonNull
  public final TextInputEditText edtMonthlyInvest;

  @NonNull
  public final TextInputEditText edtPeriod;

  @NonNull
  public final TextInputEditText edtROI;

  @NonNull
  public final TextInputEditText edtReturn;

  @NonNull
  public final TextInputEditText edtStepUp;

  /**
   * The HeaderBinding built from the included view under the header id, not that view itself.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout idBaseView;

  @NonNull
  public final FrameLayout idFlBannerAds;

  @NonNull
  public final TextView idTvExpectedAmount;

  @NonNull
  public final TextView idTvInvestedAmount;

  @NonNull
  public final TextView idTvParamInfo;

  @NonNull
  public final TextView idTvPeriodType;

  @NonNull
  public final TextView idTvSipAmt;

  @NonNull
  public final LinearLayout idllGraph;

  @NonNull
  public final LinearLayout idllTagView;

  @NonNull
  public final LinearLayout idllTopView;

  @NonNull
  public final LinearLayout llPdf;

  /**
   * Chart view from the imported charting library; bind requires it like any other non-optional
   * view.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvSipAdvPlan;

  /**
   * Nullable like switchPeriod; bind accepts the layout whether either, both or neither of the two
   * switch views is present.
   */
  @Nullable
  public final SwitchCompat swPeriod;

  /**
   * The plain Switch counterpart of swPeriod; it may be null independently of swPeriod.
   */
  @Nullable
  public final Switch switchPeriod;

  @NonNull
  public final TextView tvExpectedAmount;

  @NonNull
  public final TextView tvGainAmount;

  @NonNull
  public final TextView tvInvestedAmount;

  public SipAdvCalcBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @Nullable Button btnAdvCalc,
      @NonNull Button btnCalculate, @NonNull Button btnDetails, @NonNull Button btnReset,
      @NonNull Button btnShare, @NonNull CardView cvCalculate, @NonNull CardView cvDetails,
      @NonNull CardView cvGraph, @NonNull TextInputEditText edtLumpSum,
      @NonNull TextInputEditText edtMonthlyInvest, @NonNull TextInputEditText edtPeriod,
      @NonNull TextInputEditText edtROI, @NonNull TextInputEditText edtReturn,
      @NonNull TextInputEditText edtStepUp, @NonNull HeaderBinding header,
      @NonNull LinearLayout idBaseView, @NonNull FrameLayout idFlBannerAds,
      @NonNull TextView idTvExpectedAmount, @NonNull TextView idTvInvestedAmount,
      @NonNull TextView idTvParamInfo, @NonNull TextView idTvPeriodType,
      @NonNull TextView idTvSipAmt, @NonNull LinearLayout idllGraph,
      @NonNull LinearLayout idllTagView, @NonNull LinearLayout idllTopView,
      @NonNull LinearLayout llPdf, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvSipAdvPlan, @Nullable SwitchCompat swPeriod,
      @Nullable Switch switchPeriod, @NonNull TextView tvExpectedAmount,
      @NonNull TextView tvGainAmount, @NonNull TextView tvInvestedAmount) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnAdvCalc = btnAdvCalc;
    this.btnCalculate = btnCalculate;
    this.btnDetails = btnDetails;
    this.btnReset = btnReset;
    this.btnShare = btnShare;
    this.cvCalculate = cvCalculate;
    this.cvDetails = cvDetails;
    this.cvGraph = cvGraph;
    this.edtLumpSum = edtLumpSum;
    this.edtMonthlyInvest = edtMonthlyInvest;
    this.edtPeriod = edtPeriod;
    this.edtROI = edtROI;
    this.edtReturn = edtReturn;
    this.edtStepUp = edtStepUp;
    this.header = header;
    this.idBaseView = idBaseView;
    this.idFlBannerAds = idFlBannerAds;
    this.idTvExpectedAmount = idTvExpectedAmount;
    this.idTvInvestedAmount = idTvInvestedAmount;
    this.idTvParamInfo = idTvParamInfo;
    this.idTvPeriodType = idTvPeriodType;
    this.idTvSipAmt = idTvSipAmt;
    this.idllGraph = idllGraph;
    this.idllTagView = idllTagView;
    this.idllTopView = idllTopView;
    this.llPdf = llPdf;
    this.pieChart = pieChart;
    this.rvSipAdvPlan = rvSipAdvPlan;
    this.swPeriod = swPeriod;
    this.switchPeriod = switchPeriod;
    this.tvExpectedAmount = tvExpectedAmount;
    this.tvGainAmount = tvGainAmount;
    this.tvInvestedAmount = tvInvestedAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SipAdvCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SipAdvCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent generate the root's layout params; the
    // explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_sip_adv_calc, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SipAdvCalcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // btnAdvCalc, swPeriod and switchPeriod are optional.
    int id;
    missingId: {
      // id is reassigned before every required lookup, so at a break it names exactly the view
      // that was null.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Looked up with the id inline, leaving id untouched; a null result is kept and passed on
      // instead of ending the block.
      Button btnAdvCalc = ViewBindings.findChildViewById(rootView, R.id.btnAdvCalc);

      // Until this assignment id still held R.id.ad_view_container, because the optional lookup
      // above skipped it; reassigning here makes a missing btnCalculate report its own id.
      id = R.id.btnCalculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.cvGraph;
      CardView cvGraph = ViewBindings.findChildViewById(rootView, id);
      if (cvGraph == null) {
        break missingId;
      }

      id = R.id.edtLumpSum;
      TextInputEditText edtLumpSum = ViewBindings.findChildViewById(rootView, id);
      if (edtLumpSum == null) {
        break missingId;
      }

      id = R.id.edtMonthlyInvest;
      TextInputEditText edtMonthlyInvest = ViewBindings.findChildViewById(rootView, id);
      if (edtMonthlyInvest == null) {
        break missingId;
      }

      id = R.id.edtPeriod;
      TextInputEditText edtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (edtPeriod == null) {
        break missingId;
      }

      id = R.id.edtROI;
      TextInputEditText edtROI = ViewBindings.findChildViewById(rootView, id);
      if (edtROI == null) {
        break missingId;
      }

      id = R.id.edtReturn;
      TextInputEditText edtReturn = ViewBindings.findChildViewById(rootView, id);
      if (edtReturn == null) {
        break missingId;
      }

      id = R.id.edtStepUp;
      TextInputEditText edtStepUp = ViewBindings.findChildViewById(rootView, id);
      if (edtStepUp == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header view is bound here, before the remaining lookups, so the header field
      // holds a HeaderBinding rather than a bare View.
      HeaderBinding binding_header = HeaderBinding.bind(header);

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

      id = R.id.idTvExpectedAmount;
      TextView idTvExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (idTvExpectedAmount == null) {
        break missingId;
      }

      id = R.id.idTvInvestedAmount;
      TextView idTvInvestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (idTvInvestedAmount == null) {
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

      id = R.id.idTvSipAmt;
      TextView idTvSipAmt = ViewBindings.findChildViewById(rootView, id);
      if (idTvSipAmt == null) {
        break missingId;
      }

      id = R.id.idllGraph;
      LinearLayout idllGraph = ViewBindings.findChildViewById(rootView, id);
      if (idllGraph == null) {
        break missingId;
      }

      id = R.id.idllTagView;
      LinearLayout idllTagView = ViewBindings.findChildViewById(rootView, id);
      if (idllTagView == null) {
        break missingId;
      }

      id = R.id.idllTopView;
      LinearLayout idllTopView = ViewBindings.findChildViewById(rootView, id);
      if (idllTopView == null) {
        break missingId;
      }

      id = R.id.llPdf;
      LinearLayout llPdf = ViewBindings.findChildViewById(rootView, id);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvSipAdvPlan;
      RecyclerView rvSipAdvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvSipAdvPlan == null) {
        break missingId;
      }

      // Neither switch is checked for null; both results go straight into the constructor, so a
      // layout may carry one switch type, the other, or none.
      SwitchCompat swPeriod = ViewBindings.findChildViewById(rootView, R.id.swPeriod);

      Switch switchPeriod = ViewBindings.findChildViewById(rootView, R.id.switchPeriod);

      // Required lookups resume after the optional switches; if tvExpectedAmount is missing, id is
      // R.id.tvExpectedAmount even though swPeriod and switchPeriod were searched in between.
      id = R.id.tvExpectedAmount;
      TextView tvExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedAmount == null) {
        break missingId;
      }

      id = R.id.tvGainAmount;
      TextView tvGainAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGainAmount == null) {
        break missingId;
      }

      id = R.id.tvInvestedAmount;
      TextView tvInvestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedAmount == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all required views are found; a root of another
      // type throws ClassCastException here.
      return new SipAdvCalcBinding((RelativeLayout) rootView, adViewContainer, btnAdvCalc,
          btnCalculate, btnDetails, btnReset, btnShare, cvCalculate, cvDetails, cvGraph, edtLumpSum,
          edtMonthlyInvest, edtPeriod, edtROI, edtReturn, edtStepUp, binding_header, idBaseView,
          idFlBannerAds, idTvExpectedAmount, idTvInvestedAmount, idTvParamInfo, idTvPeriodType,
          idTvSipAmt, idllGraph, idllTagView, idllTopView, llPdf, pieChart, rvSipAdvPlan, swPeriod,
          switchPeriod, tvExpectedAmount, tvGainAmount, tvInvestedAmount);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, so a
    // missing edtROI yields a message ending in id/edtROI.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
