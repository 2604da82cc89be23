/*
 * Binds the activity_rd_adv_calc layout to one final field per view: a RelativeLayout root with a
 * header, input fields, period radio buttons, result text views, a pie chart, a list and action
 * buttons. inflate builds the tree detached, optionally attaches it, and hands the root to bind.
 * bind resolves thirty-four required ids, one of them the header that is wrapped in a
 * HeaderBinding, plus two optional switches. Required lookups stop at the first absent id and
 * throw with its resource name. The switches are fetched without any check, so they are the only
 * fields that may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class RdAdvCalcActivityBinding implements ViewBinding {
  /**
   * Top view of activity_rd_adv_calc, returned by getRoot; bind casts to RelativeLayout, so the
   * layout's root element must be that type.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Resolved from the resource id ad_view_container, not from an id matching this field's name.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Each of the four buttons is required; a layout missing any one of them makes bind throw before
   * any later view is looked up.
   */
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

  /**
   * Five TextInputEditText fields, all required; this binding only exposes them and holds no text
   * or parsing state.
   */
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

  /**
   * Nested binding for the included header, so its inner views are reached as the fields of header
   * rather than directly on this class.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout idBaseView;

  @NonNull
  public final FrameLayout idFlBannerAds;

  /**
   * The group and the three RadioButtons are looked up separately under rootView, so each must
   * carry its own id in the layout.
   */
  @NonNull
  public final RadioGroup idPeriodGroup;

  @NonNull
  public final RadioButton idRbMonthly;

  @NonNull
  public final RadioButton idRbQuarterly;

  @NonNull
  public final RadioButton idRbYearly;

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
   * Chart view from the charting library imported above; it is required like the other views.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvRdAdvPlan;

  /**
   * May be null: bind fetches it without a null check, so code reading it must test for null
   * first.
   */
  @Nullable
  public final SwitchCompat swPeriod;

  /**
   * A framework Switch, separate from the SwitchCompat above and also nullable; either one, both
   * or neither may be present in the bound tree.
   */
  @Nullable
  public final Switch switchPeriod;

  @NonNull
  public final TextView tvExpectedAmount;

  @NonNull
  public final TextView tvGainAmount;

  @NonNull
  public final TextView tvInvestedAmount;

  /**
   * Takes the root plus thirty-six view or binding arguments in field order, thirty-seven
   * parameters in all. It stores them as given and does no checks, so bind is what enforces the
   * non-null contract on the required fields.
   */
  public RdAdvCalcActivityBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout adViewContainer, @NonNull Button btnCalculate,
      @NonNull Button btnDetails, @NonNull Button btnReset, @NonNull Button btnShare,
      @NonNull CardView cvCalculate, @NonNull CardView cvDetails, @NonNull CardView cvGraph,
      @NonNull TextInputEditText edtLumpSum, @NonNull TextInputEditText edtMonthlyInvest,
      @NonNull TextInputEditText edtPeriod, @NonNull TextInputEditText edtROI,
      @NonNull TextInputEditText edtReturn, @NonNull HeaderBinding header,
      @NonNull LinearLayout idBaseView, @NonNull FrameLayout idFlBannerAds,
      @NonNull RadioGroup idPeriodGroup, @NonNull RadioButton idRbMonthly,
      @NonNull RadioButton idRbQuarterly, @NonNull RadioButton idRbYearly,
      @NonNull TextView idTvExpectedAmount, @NonNull TextView idTvInvestedAmount,
      @NonNull TextView idTvParamInfo, @NonNull TextView idTvPeriodType, @NonNull TextView idTvSipAmt,
      @NonNull LinearLayout idllGraph, @NonNull LinearLayout idllTagView,
      @NonNull LinearLayout idllTopView, @NonNull LinearLayout llPdf, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvRdAdvPlan, @Nullable SwitchCompat swPeriod,
      @Nullable Switch switchPeriod, @NonNull TextView tvExpectedAmount,
      @NonNull TextView tvGainAmount, @NonNull TextView tvInvestedAmount) {
    this.root = root;
    this.adViewContainer = adViewContainer;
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
    this.header = header;
    this.idBaseView = idBaseView;
    this.idFlBannerAds = idFlBannerAds;
    this.idPeriodGroup = idPeriodGroup;
    this.idRbMonthly = idRbMonthly;
    this.idRbQuarterly = idRbQuarterly;
    this.idRbYearly = idRbYearly;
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
    this.rvRdAdvPlan = rvRdAdvPlan;
    this.swPeriod = swPeriod;
    this.switchPeriod = switchPeriod;
    this.tvExpectedAmount = tvExpectedAmount;
    this.tvGainAmount = tvGainAmount;
    this.tvInvestedAmount = tvInvestedAmount;
  }

  /**
   * Returns RelativeLayout, a narrower type than the View declared by the ViewBinding interface,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RdAdvCalcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which gives a tree with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdAdvCalcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's own root; with true the inflater
    // would return parent, and bind's cast and lookups would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_rd_adv_calc, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is found among rootView's descendants by id; the result is an instance with
   * every required field set, or an exception naming the first id that had no match.
   */
  @NonNull
  public static RdAdvCalcActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every required lookup assigns id before searching and breaks out of this block on a null
    // result, so after the block id identifies exactly the missing view; success leaves only
    // through the return at the end of the block.
    missingId: {
      // Lookup order matches field order; when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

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

      // The header is fetched as a plain View and only then wrapped in its own binding.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from HeaderBinding.bind propagates straight out and does not pass through
      // the missingId handling below.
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

      id = R.id.idPeriodGroup;
      RadioGroup idPeriodGroup = ViewBindings.findChildViewById(rootView, id);
      if (idPeriodGroup == null) {
        break missingId;
      }

      id = R.id.idRbMonthly;
      RadioButton idRbMonthly = ViewBindings.findChildViewById(rootView, id);
      if (idRbMonthly == null) {
        break missingId;
      }

      id = R.id.idRbQuarterly;
      RadioButton idRbQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (idRbQuarterly == null) {
        break missingId;
      }

      id = R.id.idRbYearly;
      RadioButton idRbYearly = ViewBindings.findChildViewById(rootView, id);
      if (idRbYearly == null) {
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

      id = R.id.rvRdAdvPlan;
      RecyclerView rvRdAdvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvRdAdvPlan == null) {
        break missingId;
      }

      // Optional views: left null when absent.
      SwitchCompat swPeriod = ViewBindings.findChildViewById(rootView, R.id.swPeriod);

      // Neither optional lookup updates id, which does not affect the error message, because a
      // break can only follow a required lookup that has just set id.
      Switch switchPeriod = ViewBindings.findChildViewById(rootView, R.id.switchPeriod);

      id = R.id.tvExpectedAmount;
      TextView tvExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedAmount == null) {
        break missingId;
      }

      // Example: if tvGainAmount is absent, id was set to R.id.tvGainAmount before its lookup and
      // the break fires, so the message names that view even if swPeriod above was also null.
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

      // Arguments are positional and follow the constructor's parameter order; several neighbours
      // share a type, such as the TextViews, so a swap would still compile and put a view in the
      // wrong field.
      return new RdAdvCalcActivityBinding((RelativeLayout) rootView, adViewContainer, btnCalculate,
          btnDetails, btnReset, btnShare, cvCalculate, cvDetails, cvGraph, edtLumpSum,
          edtMonthlyInvest, edtPeriod, edtROI, edtReturn, binding_header, idBaseView, idFlBannerAds,
          idPeriodGroup, idRbMonthly, idRbQuarterly, idRbYearly, idTvExpectedAmount,
          idTvInvestedAmount, idTvParamInfo, idTvPeriodType, idTvSipAmt, idllGraph, idllTagView,
          idllTopView, llPdf, pieChart, rvRdAdvPlan, swPeriod, switchPeriod, tvExpectedAmount,
          tvGainAmount, tvInvestedAmount);
    }
    // getResourceName returns the id's full name in package:type/entry form, and that string is
    // appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
