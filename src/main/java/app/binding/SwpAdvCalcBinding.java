/*
 * Holds typed references to the views of the activity_swp_adv_calc layout, including a nested
 * HeaderBinding for its header section. Either inflate method produces a root that is detached or
 * attached by hand, then passes it to bind; bind can also be called on a root inflated elsewhere.
 * bind looks up each required child by ID in a fixed sequence and hands the header subtree to
 * HeaderBinding.bind. It builds the instance only when every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first absent ID. All fields are final and set once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwpAdvCalcBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the supplied root to RelativeLayout after all lookups
   * succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under the ID ad_view_container, whose spelling differs from this field's name, so
   * renaming either one does not rename the other.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnShare;

  /**
   * The generic lookup returns whatever view carries this ID, and assigning it to a PieChart local
   * variable casts it. A view of another class under R.id.chart therefore fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final CardView cvCalculate;

  @NonNull
  public final CardView cvDetails;

  @NonNull
  public final CardView cvGraph;

  /**
   * First of six TextInputEditText fields. bind requires all six, so removing any one from the
   * layout makes bind throw.
   */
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

  @NonNull
  public final TextInputEditText edtWithdrawPerMonth;

  /**
   * Holds a nested HeaderBinding, not a view. Its root is the view found under R.id.header, and
   * the individual header views are reached through this object.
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
  public final LinearLayout idllGraph;

  @NonNull
  public final LinearLayout idllTagView;

  @NonNull
  public final LinearLayout idllTopView;

  @NonNull
  public final LinearLayout llPdf;

  /**
   * bind only locates this RecyclerView. Its adapter and layout manager are left for the caller to
   * set.
   */
  @NonNull
  public final RecyclerView rvSwpAdvPlan;

  @NonNull
  public final TextView tvFinalValue;

  @NonNull
  public final TextView tvTotalInvestments;

  @NonNull
  public final TextView tvWithDrawlAmount;

  /**
   * Takes thirty-three references in field order. Many neighbouring parameters share a type, so
   * swapping two of them still compiles but wires the wrong views; there are no checks here.
   */
  public SwpAdvCalcBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull Button btnCalculate, @NonNull Button btnDetails, @NonNull Button btnReset,
      @NonNull Button btnShare, @NonNull PieChart chart, @NonNull CardView cvCalculate,
      @NonNull CardView cvDetails, @NonNull CardView cvGraph,
      @NonNull TextInputEditText edtMonthlyInvest, @NonNull TextInputEditText edtPeriod,
      @NonNull TextInputEditText edtROI, @NonNull TextInputEditText edtReturn,
      @NonNull TextInputEditText edtStepUp, @NonNull TextInputEditText edtWithdrawPerMonth,
      @NonNull HeaderBinding header, @NonNull LinearLayout idBaseView,
      @NonNull FrameLayout idFlBannerAds, @NonNull TextView idTvIAmount,
      @NonNull TextView idTvInterest, @NonNull TextView idTvParamInfo,
      @NonNull TextView idTvPeriodType, @NonNull TextView idTvRAmount, @NonNull TextView idTvWithAmount,
      @NonNull LinearLayout idllGraph, @NonNull LinearLayout idllTagView,
      @NonNull LinearLayout idllTopView, @NonNull LinearLayout llPdf,
      @NonNull RecyclerView rvSwpAdvPlan, @NonNull TextView tvFinalValue,
      @NonNull TextView tvTotalInvestments, @NonNull TextView tvWithDrawlAmount) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnCalculate = btnCalculate;
    this.btnDetails = btnDetails;
    this.btnReset = btnReset;
    this.btnShare = btnShare;
    this.chart = chart;
    this.cvCalculate = cvCalculate;
    this.cvDetails = cvDetails;
    this.cvGraph = cvGraph;
    this.edtMonthlyInvest = edtMonthlyInvest;
    this.edtPeriod = edtPeriod;
    this.edtROI = edtROI;
    this.edtReturn = edtReturn;
    this.edtStepUp = edtStepUp;
    this.edtWithdrawPerMonth = edtWithdrawPerMonth;
    this.header = header;
    this.idBaseView = idBaseView;
    this.idFlBannerAds = idFlBannerAds;
    this.idTvIAmount = idTvIAmount;
    this.idTvInterest = idTvInterest;
    this.idTvParamInfo = idTvParamInfo;
    this.idTvPeriodType = idTvPeriodType;
    this.idTvRAmount = idTvRAmount;
    this.idTvWithAmount = idTvWithAmount;
    this.idllGraph = idllGraph;
    this.idllTagView = idllTagView;
    this.idllTopView = idllTopView;
    this.llPdf = llPdf;
    this.rvSwpAdvPlan = rvSwpAdvPlan;
    this.tvFinalValue = tvFinalValue;
    this.tvTotalInvestments = tvTotalInvestments;
    this.tvWithDrawlAmount = tvWithDrawlAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static SwpAdvCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot resolve the root's layout_ attributes against
    // one, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwpAdvCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the call returns the layout's own root; a given
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_swp_adv_calc, parent, false);
    // Attaching is done by hand after inflation. Passing true needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwpAdvCalcBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump to the error path below while id still names
    // the ID that was being searched for.
    missingId: {
      // Lookups run in this fixed order. When several views are absent, only the earliest,
      // starting with ad_view_container, is reported.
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

      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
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

      id = R.id.edtWithdrawPerMonth;
      TextInputEditText edtWithdrawPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtWithdrawPerMonth == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; the typed lookups
      // inside the header are left to HeaderBinding.bind.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is known to be non-null. Whatever HeaderBinding.bind does
      // with an incomplete header is not routed through the missingId path below.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // The remaining lookups come after the header step, so a missing header stops bind before
      // any of them run.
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

      id = R.id.rvSwpAdvPlan;
      RecyclerView rvSwpAdvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvSwpAdvPlan == null) {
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

      // Reached only when all thirty-two child lookups, header included, returned non-null views.
      return new SwpAdvCalcBinding((RelativeLayout) rootView, adViewContainer, btnCalculate,
          btnDetails, btnReset, btnShare, chart, cvCalculate, cvDetails, cvGraph, edtMonthlyInvest,
          edtPeriod, edtROI, edtReturn, edtStepUp, edtWithdrawPerMonth, binding_header, idBaseView,
          idFlBannerAds, idTvIAmount, idTvInterest, idTvParamInfo, idTvPeriodType, idTvRAmount,
          idTvWithAmount, idllGraph, idllTagView, idllTopView, llPdf, rvSwpAdvPlan, tvFinalValue,
          tvTotalInvestments, tvWithDrawlAmount);
    }
    // getResourceName gives the full package:type/entry form. For example, if btnReset were absent
    // after ad_view_container, btnCalculate and btnDetails were found, id would be R.id.btnReset
    // and the message would end in btnReset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
