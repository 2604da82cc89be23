/*
 * Wraps the views of the fragment_funda_results layout in one object, so callers reach each child
 * through a typed final field instead of searching by id themselves. Control enters through
 * inflate, which builds the view tree from the layout, or through bind, which takes a tree that
 * already exists. bind looks up every required child id in a fixed order and gives the found views
 * to the constructor in one call. Two included sub-layouts are kept as their own NoDataBinding and
 * NoServerBinding objects rather than as plain views. If any required child is missing, bind
 * builds nothing and throws with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * The constructor is public and does no lookups of its own; bind is the path that finds each view
 * and guarantees every argument is non-null before the object exists, so building one by hand
 * skips that check.
 */
public final class FundaResultsBinding implements ViewBinding {
  /**
   * The same LinearLayout that getRoot returns. When built by bind it is the very view bind was
   * given, cast to LinearLayout, so the layout's root element has to be a LinearLayout or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field is assigned once, in the constructor, and is never looked up again; if a view is
   * later removed or swapped in the hierarchy, the field still points to the old instance.
   */
  @NonNull
  public final CardView idCvDuration;

  @NonNull
  public final CardView idCvYearDuration;

  /**
   * The binding only holds these ImageViews. It sets no drawable or click listener on them, so
   * they show what the layout declares until other code changes them.
   */
  @NonNull
  public final ImageView idIvAdjEpsPlusMinus;

  @NonNull
  public final ImageView idIvConsoPlusMinus;

  @NonNull
  public final ImageView idIvEbidtaPlusMinus;

  @NonNull
  public final ImageView idIvNetProfitPlusMinus;

  @NonNull
  public final ImageView idIvPATPlusMinus;

  @NonNull
  public final ImageView idIvPBTPlusMinus;

  @NonNull
  public final ImageView idIvSalePlusMinus;

  /**
   * Not a raw view but a nested binding: bind finds the included view by this id and hands it to
   * NoDataBinding.bind, so its children are reached through this object's own fields.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RelativeLayout idRlAdjEpsTop;

  @NonNull
  public final RelativeLayout idRlConsoTop;

  @NonNull
  public final RelativeLayout idRlEbidtaTop;

  @NonNull
  public final RelativeLayout idRlNetSalesGrowth;

  @NonNull
  public final RelativeLayout idRlNetSalesTop;

  @NonNull
  public final RelativeLayout idRlPATTop;

  /**
   * Only the reference is held here. A RecyclerView shows no items until it has both an adapter
   * and a layout manager, and this class sets neither.
   */
  @NonNull
  public final RecyclerView idRvFundaRatio;

  /**
   * The binding writes no text into any TextView; each one shows the text from the layout until
   * calling code sets a value.
   */
  @NonNull
  public final TextView idTvAdjEpsGrowthValue;

  @NonNull
  public final TextView idTvAdjEpsValue;

  @NonNull
  public final TextView idTvConsoGrowthValue;

  @NonNull
  public final TextView idTvConsoMarginValue;

  @NonNull
  public final TextView idTvConsoValue;

  @NonNull
  public final TextView idTvDepreciationValue;

  @NonNull
  public final TextView idTvEbidtaGrowthValue;

  @NonNull
  public final TextView idTvEbidtaMarginValue;

  @NonNull
  public final TextView idTvEbidtaValue;

  @NonNull
  public final TextView idTvExPendValue;

  @NonNull
  public final TextView idTvExceptItemsValue;

  @NonNull
  public final TextView idTvExtraOrdItemValue;

  @NonNull
  public final TextView idTvInterest;

  @NonNull
  public final TextView idTvInterestValue;

  @NonNull
  public final TextView idTvMinorityValue;

  @NonNull
  public final TextView idTvMiscExpWoValue;

  @NonNull
  public final TextView idTvNetProfitValue;

  @NonNull
  public final TextView idTvNetSalesGrowthValue;

  @NonNull
  public final TextView idTvNetSalesValue;

  @NonNull
  public final TextView idTvORelatedItemsValue;

  @NonNull
  public final TextView idTvOtherIncomeValue;

  @NonNull
  public final TextView idTvPATGrowthValue;

  @NonNull
  public final TextView idTvPATMarginValue;

  @NonNull
  public final TextView idTvPATValue;

  @NonNull
  public final TextView idTvPBTValue;

  @NonNull
  public final TextView idTvPriorPeriodValue;

  @NonNull
  public final TextView idTvProvContiValue;

  @NonNull
  public final TextView idTvResultType;

  @NonNull
  public final TextView idTvSharesAssociateValue;

  @NonNull
  public final TextView idTvTaxValue;

  @NonNull
  public final TextView idTvTime;

  @NonNull
  public final LinearLayout idllAdjEps;

  @NonNull
  public final LinearLayout idllConso;

  @NonNull
  public final LinearLayout idllEbidta;

  @NonNull
  public final LinearLayout idllInfo;

  @NonNull
  public final LinearLayout idllPAT;

  @NonNull
  public final LinearLayout idllResultDataView;

  /**
   * Like idNoDataExist, a nested binding built by NoServerBinding.bind from the included view
   * found under the serverErrorView id.
   */
  @NonNull
  public final NoServerBinding serverErrorView;

  /**
   * The three Spinners get no adapter or selection listener from this class, so they have no
   * entries to pick until calling code supplies an adapter.
   */
  @NonNull
  public final Spinner spnDuration;

  @NonNull
  public final Spinner spnTime;

  @NonNull
  public final Spinner spnYearDuration;

  /**
   * Parameters come in the same order as the fields, and bind passes its found views in exactly
   * that order; adding or reordering a field means changing this signature and the call at the end
   * of bind together, or views land in the wrong fields.
   */
  public FundaResultsBinding(@NonNull LinearLayout rootView, @NonNull CardView idCvDuration,
      @NonNull CardView idCvYearDuration, @NonNull ImageView idIvAdjEpsPlusMinus,
      @NonNull ImageView idIvConsoPlusMinus, @NonNull ImageView idIvEbidtaPlusMinus,
      @NonNull ImageView idIvNetProfitPlusMinus, @NonNull ImageView idIvPATPlusMinus,
      @NonNull ImageView idIvPBTPlusMinus, @NonNull ImageView idIvSalePlusMinus,
      @NonNull NoDataBinding idNoDataExist, @NonNull RelativeLayout idRlAdjEpsTop,
      @NonNull RelativeLayout idRlConsoTop, @NonNull RelativeLayout idRlEbidtaTop,
      @NonNull RelativeLayout idRlNetSalesGrowth, @NonNull RelativeLayout idRlNetSalesTop,
      @NonNull RelativeLayout idRlPATTop, @NonNull RecyclerView idRvFundaRatio,
      @NonNull TextView idTvAdjEpsGrowthValue, @NonNull TextView idTvAdjEpsValue,
      @NonNull TextView idTvConsoGrowthValue, @NonNull TextView idTvConsoMarginValue,
      @NonNull TextView idTvConsoValue, @NonNull TextView idTvDepreciationValue,
      @NonNull TextView idTvEbidtaGrowthValue, @NonNull TextView idTvEbidtaMarginValue,
      @NonNull TextView idTvEbidtaValue, @NonNull TextView idTvExPendValue,
      @NonNull TextView idTvExceptItemsValue, @NonNull TextView idTvExtraOrdItemValue,
      @NonNull TextView idTvInterest, @NonNull TextView idTvInterestValue,
      @NonNull TextView idTvMinorityValue, @NonNull TextView idTvMiscExpWoValue,
      @NonNull TextView idTvNetProfitValue, @NonNull TextView idTvNetSalesGrowthValue,
      @NonNull TextView idTvNetSalesValue, @NonNull TextView idTvORelatedItemsValue,
      @NonNull TextView idTvOtherIncomeValue, @NonNull TextView idTvPATGrowthValue,
      @NonNull TextView idTvPATMarginValue, @NonNull TextView idTvPATValue,
      @NonNull TextView idTvPBTValue, @NonNull TextView idTvPriorPeriodValue,
      @NonNull TextView idTvProvContiValue, @NonNull TextView idTvResultType,
      @NonNull TextView idTvSharesAssociateValue, @NonNull TextView idTvTaxValue,
      @NonNull TextView idTvTime, @NonNull LinearLayout idllAdjEps, @NonNull LinearLayout idllConso,
      @NonNull LinearLayout idllEbidta, @NonNull LinearLayout idllInfo,
      @NonNull LinearLayout idllPAT, @NonNull LinearLayout idllResultDataView,
      @NonNull NoServerBinding serverErrorView, @NonNull Spinner spnDuration,
      @NonNull Spinner spnTime, @NonNull Spinner spnYearDuration) {
    // Plain copies with no null checks. The @NonNull marks are read by tools and are not enforced
    // at run time, so a null passed by a direct caller is stored as is and fails only when that
    // field is used.
    this.rootView = rootView;
    this.idCvDuration = idCvDuration;
    this.idCvYearDuration = idCvYearDuration;
    this.idIvAdjEpsPlusMinus = idIvAdjEpsPlusMinus;
    this.idIvConsoPlusMinus = idIvConsoPlusMinus;
    this.idIvEbidtaPlusMinus = idIvEbidtaPlusMinus;
    this.idIvNetProfitPlusMinus = idIvNetProfitPlusMinus;
    this.idIvPATPlusMinus = idIvPATPlusMinus;
    this.idIvPBTPlusMinus = idIvPBTPlusMinus;
    this.idIvSalePlusMinus = idIvSalePlusMinus;
    this.idNoDataExist = idNoDataExist;
    this.idRlAdjEpsTop = idRlAdjEpsTop;
    this.idRlConsoTop = idRlConsoTop;
    this.idRlEbidtaTop = idRlEbidtaTop;
    this.idRlNetSalesGrowth = idRlNetSalesGrowth;
    this.idRlNetSalesTop = idRlNetSalesTop;
    this.idRlPATTop = idRlPATTop;
    this.idRvFundaRatio = idRvFundaRatio;
    this.idTvAdjEpsGrowthValue = idTvAdjEpsGrowthValue;
    this.idTvAdjEpsValue = idTvAdjEpsValue;
    this.idTvConsoGrowthValue = idTvConsoGrowthValue;
    this.idTvConsoMarginValue = idTvConsoMarginValue;
    this.idTvConsoValue = idTvConsoValue;
    this.idTvDepreciationValue = idTvDepreciationValue;
    this.idTvEbidtaGrowthValue = idTvEbidtaGrowthValue;
    this.idTvEbidtaMarginValue = idTvEbidtaMarginValue;
    this.idTvEbidtaValue = idTvEbidtaValue;
    this.idTvExPendValue = idTvExPendValue;
    this.idTvExceptItemsValue = idTvExceptItemsValue;
    this.idTvExtraOrdItemValue = idTvExtraOrdItemValue;
    this.idTvInterest = idTvInterest;
    this.idTvInterestValue = idTvInterestValue;
    this.idTvMinorityValue = idTvMinorityValue;
    this.idTvMiscExpWoValue = idTvMiscExpWoValue;
    this.idTvNetProfitValue = idTvNetProfitValue;
    this.idTvNetSalesGrowthValue = idTvNetSalesGrowthValue;
    this.idTvNetSalesValue = idTvNetSalesValue;
    this.idTvORelatedItemsValue = idTvORelatedItemsValue;
    this.idTvOtherIncomeValue = idTvOtherIncomeValue;
    this.idTvPATGrowthValue = idTvPATGrowthValue;
    this.idTvPATMarginValue = idTvPATMarginValue;
    this.idTvPATValue = idTvPATValue;
    this.idTvPBTValue = idTvPBTValue;
    this.idTvPriorPeriodValue = idTvPriorPeriodValue;
    this.idTvProvContiValue = idTvProvContiValue;
    this.idTvResultType = idTvResultType;
    this.idTvSharesAssociateValue = idTvSharesAssociateValue;
    this.idTvTaxValue = idTvTaxValue;
    this.idTvTime = idTvTime;
    this.idllAdjEps = idllAdjEps;
    this.idllConso = idllConso;
    this.idllEbidta = idllEbidta;
    this.idllInfo = idllInfo;
    this.idllPAT = idllPAT;
    this.idllResultDataView = idllResultDataView;
    this.serverErrorView = serverErrorView;
    this.spnDuration = spnDuration;
    this.spnTime = spnTime;
    this.spnYearDuration = spnYearDuration;
  }

  /**
   * Fulfils the ViewBinding contract by returning the stored root, narrowed to LinearLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the result's root has no parent, so
   * the caller must add it to a hierarchy or hand it to something that does.
   */
  @NonNull
  public static FundaResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to take layout params from, so the root's own
    // layout_width and layout_height from the layout file are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FundaResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true. With a
    // non-null parent and false, the inflater still uses the parent to build the root's
    // LayoutParams but returns the layout root itself; attaching inside the inflater would return
    // the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_funda_results, parent, false);
    // Attaching happens here instead, after inflation, so root is always the layout's own root
    // whatever the flag says; with attachToParent true and a null parent this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the inflated tree surfaces here as the NullPointerException
    // thrown by bind, and by then the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Takes a tree that already exists, for example from setContentView or a fragment's
   * onCreateView, and builds the binding without inflating anything.
   */
  @NonNull
  public static FundaResultsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception below.
    int id;
    // A labeled block: the success path returns from inside it, so the code after the closing
    // brace runs only when a break left the block early, and id then holds the id that was not
    // found.
    missingId: {
      // id is set before each lookup, not after, so at the moment of a break it names the view
      // just searched for; the first missing view in this order is the one reported, even if later
      // ones are missing too.
      id = R.id.idCvDuration;
      // findChildViewById searches the descendants of rootView and returns null when no view there
      // has the id. Its result is generic, so a view with the right id but a different class fails
      // with ClassCastException on this assignment rather than with the missing-view exception.
      CardView idCvDuration = ViewBindings.findChildViewById(rootView, id);
      if (idCvDuration == null) {
        break missingId;
      }

      id = R.id.idCvYearDuration;
      CardView idCvYearDuration = ViewBindings.findChildViewById(rootView, id);
      if (idCvYearDuration == null) {
        break missingId;
      }

      id = R.id.idIvAdjEpsPlusMinus;
      ImageView idIvAdjEpsPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvAdjEpsPlusMinus == null) {
        break missingId;
      }

      id = R.id.idIvConsoPlusMinus;
      ImageView idIvConsoPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvConsoPlusMinus == null) {
        break missingId;
      }

      id = R.id.idIvEbidtaPlusMinus;
      ImageView idIvEbidtaPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvEbidtaPlusMinus == null) {
        break missingId;
      }

      id = R.id.idIvNetProfitPlusMinus;
      ImageView idIvNetProfitPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvNetProfitPlusMinus == null) {
        break missingId;
      }

      id = R.id.idIvPATPlusMinus;
      ImageView idIvPATPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvPATPlusMinus == null) {
        break missingId;
      }

      id = R.id.idIvPBTPlusMinus;
      ImageView idIvPBTPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvPBTPlusMinus == null) {
        break missingId;
      }

      id = R.id.idIvSalePlusMinus;
      ImageView idIvSalePlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvSalePlusMinus == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View because their type depends on the included
      // file's root element; the wrapping binding is built only after the null check passes.
      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      // NoDataBinding.bind runs its own lookups on the included view, so a child missing inside
      // the included layout fails there, before any later id in this method is checked.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRlAdjEpsTop;
      RelativeLayout idRlAdjEpsTop = ViewBindings.findChildViewById(rootView, id);
      if (idRlAdjEpsTop == null) {
        break missingId;
      }

      id = R.id.idRlConsoTop;
      RelativeLayout idRlConsoTop = ViewBindings.findChildViewById(rootView, id);
      if (idRlConsoTop == null) {
        break missingId;
      }

      id = R.id.idRlEbidtaTop;
      RelativeLayout idRlEbidtaTop = ViewBindings.findChildViewById(rootView, id);
      if (idRlEbidtaTop == null) {
        break missingId;
      }

      id = R.id.idRlNetSalesGrowth;
      RelativeLayout idRlNetSalesGrowth = ViewBindings.findChildViewById(rootView, id);
      if (idRlNetSalesGrowth == null) {
        break missingId;
      }

      id = R.id.idRlNetSalesTop;
      RelativeLayout idRlNetSalesTop = ViewBindings.findChildViewById(rootView, id);
      if (idRlNetSalesTop == null) {
        break missingId;
      }

      id = R.id.idRlPATTop;
      RelativeLayout idRlPATTop = ViewBindings.findChildViewById(rootView, id);
      if (idRlPATTop == null) {
        break missingId;
      }

      // The RecyclerView must really be a RecyclerView from this library; a platform or other list
      // view with the same id would fail the assignment's implicit cast.
      id = R.id.idRvFundaRatio;
      RecyclerView idRvFundaRatio = ViewBindings.findChildViewById(rootView, id);
      if (idRvFundaRatio == null) {
        break missingId;
      }

      id = R.id.idTvAdjEpsGrowthValue;
      TextView idTvAdjEpsGrowthValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvAdjEpsGrowthValue == null) {
        break missingId;
      }

      id = R.id.idTvAdjEpsValue;
      TextView idTvAdjEpsValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvAdjEpsValue == null) {
        break missingId;
      }

      id = R.id.idTvConsoGrowthValue;
      TextView idTvConsoGrowthValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvConsoGrowthValue == null) {
        break missingId;
      }

      id = R.id.idTvConsoMarginValue;
      TextView idTvConsoMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvConsoMarginValue == null) {
        break missingId;
      }

      id = R.id.idTvConsoValue;
      TextView idTvConsoValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvConsoValue == null) {
        break missingId;
      }

      id = R.id.idTvDepreciationValue;
      TextView idTvDepreciationValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvDepreciationValue == null) {
        break missingId;
      }

      id = R.id.idTvEbidtaGrowthValue;
      TextView idTvEbidtaGrowthValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvEbidtaGrowthValue == null) {
        break missingId;
      }

      id = R.id.idTvEbidtaMarginValue;
      TextView idTvEbidtaMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvEbidtaMarginValue == null) {
        break missingId;
      }

      id = R.id.idTvEbidtaValue;
      TextView idTvEbidtaValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvEbidtaValue == null) {
        break missingId;
      }

      id = R.id.idTvExPendValue;
      TextView idTvExPendValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvExPendValue == null) {
        break missingId;
      }

      id = R.id.idTvExceptItemsValue;
      TextView idTvExceptItemsValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvExceptItemsValue == null) {
        break missingId;
      }

      id = R.id.idTvExtraOrdItemValue;
      TextView idTvExtraOrdItemValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvExtraOrdItemValue == null) {
        break missingId;
      }

      id = R.id.idTvInterest;
      TextView idTvInterest = ViewBindings.findChildViewById(rootView, id);
      if (idTvInterest == null) {
        break missingId;
      }

      id = R.id.idTvInterestValue;
      TextView idTvInterestValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvInterestValue == null) {
        break missingId;
      }

      id = R.id.idTvMinorityValue;
      TextView idTvMinorityValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvMinorityValue == null) {
        break missingId;
      }

      id = R.id.idTvMiscExpWoValue;
      TextView idTvMiscExpWoValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvMiscExpWoValue == null) {
        break missingId;
      }

      id = R.id.idTvNetProfitValue;
      TextView idTvNetProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvNetProfitValue == null) {
        break missingId;
      }

      id = R.id.idTvNetSalesGrowthValue;
      TextView idTvNetSalesGrowthValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvNetSalesGrowthValue == null) {
        break missingId;
      }

      id = R.id.idTvNetSalesValue;
      TextView idTvNetSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvNetSalesValue == null) {
        break missingId;
      }

      id = R.id.idTvORelatedItemsValue;
      TextView idTvORelatedItemsValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvORelatedItemsValue == null) {
        break missingId;
      }

      id = R.id.idTvOtherIncomeValue;
      TextView idTvOtherIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvOtherIncomeValue == null) {
        break missingId;
      }

      id = R.id.idTvPATGrowthValue;
      TextView idTvPATGrowthValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvPATGrowthValue == null) {
        break missingId;
      }

      id = R.id.idTvPATMarginValue;
      TextView idTvPATMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvPATMarginValue == null) {
        break missingId;
      }

      id = R.id.idTvPATValue;
      TextView idTvPATValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvPATValue == null) {
        break missingId;
      }

      id = R.id.idTvPBTValue;
      TextView idTvPBTValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvPBTValue == null) {
        break missingId;
      }

      id = R.id.idTvPriorPeriodValue;
      TextView idTvPriorPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvPriorPeriodValue == null) {
        break missingId;
      }

      id = R.id.idTvProvContiValue;
      TextView idTvProvContiValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvProvContiValue == null) {
        break missingId;
      }

      id = R.id.idTvResultType;
      TextView idTvResultType = ViewBindings.findChildViewById(rootView, id);
      if (idTvResultType == null) {
        break missingId;
      }

      id = R.id.idTvSharesAssociateValue;
      TextView idTvSharesAssociateValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvSharesAssociateValue == null) {
        break missingId;
      }

      id = R.id.idTvTaxValue;
      TextView idTvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvTaxValue == null) {
        break missingId;
      }

      id = R.id.idTvTime;
      TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvTime == null) {
        break missingId;
      }

      id = R.id.idllAdjEps;
      LinearLayout idllAdjEps = ViewBindings.findChildViewById(rootView, id);
      if (idllAdjEps == null) {
        break missingId;
      }

      id = R.id.idllConso;
      LinearLayout idllConso = ViewBindings.findChildViewById(rootView, id);
      if (idllConso == null) {
        break missingId;
      }

      id = R.id.idllEbidta;
      LinearLayout idllEbidta = ViewBindings.findChildViewById(rootView, id);
      if (idllEbidta == null) {
        break missingId;
      }

      id = R.id.idllInfo;
      LinearLayout idllInfo = ViewBindings.findChildViewById(rootView, id);
      if (idllInfo == null) {
        break missingId;
      }

      id = R.id.idllPAT;
      LinearLayout idllPAT = ViewBindings.findChildViewById(rootView, id);
      if (idllPAT == null) {
        break missingId;
      }

      id = R.id.idllResultDataView;
      LinearLayout idllResultDataView = ViewBindings.findChildViewById(rootView, id);
      if (idllResultDataView == null) {
        break missingId;
      }

      // Second included layout, handled the same way as idNoDataExist: found as a plain View,
      // checked for null, then wrapped.
      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // If NoServerBinding.bind throws, the exception passes straight through this method; the
      // labeled block only catches the null results of lookups made in this method.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      id = R.id.spnDuration;
      Spinner spnDuration = ViewBindings.findChildViewById(rootView, id);
      if (spnDuration == null) {
        break missingId;
      }

      id = R.id.spnTime;
      Spinner spnTime = ViewBindings.findChildViewById(rootView, id);
      if (spnTime == null) {
        break missingId;
      }

      // Last lookup; reaching the line after its check means every required view in this layout
      // and in both included layouts was found.
      id = R.id.spnYearDuration;
      Spinner spnYearDuration = ViewBindings.findChildViewById(rootView, id);
      if (spnYearDuration == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has succeeded, so a wrong
      // root type shows up as a ClassCastException and not as a missing-view error. The nested
      // bindings, not the raw included views, fill the NoDataBinding and NoServerBinding slots.
      return new FundaResultsBinding((LinearLayout) rootView, idCvDuration, idCvYearDuration,
          idIvAdjEpsPlusMinus, idIvConsoPlusMinus, idIvEbidtaPlusMinus, idIvNetProfitPlusMinus,
          idIvPATPlusMinus, idIvPBTPlusMinus, idIvSalePlusMinus, binding_idNoDataExist, idRlAdjEpsTop,
          idRlConsoTop, idRlEbidtaTop, idRlNetSalesGrowth, idRlNetSalesTop, idRlPATTop,
          idRvFundaRatio, idTvAdjEpsGrowthValue, idTvAdjEpsValue, idTvConsoGrowthValue,
          idTvConsoMarginValue, idTvConsoValue, idTvDepreciationValue, idTvEbidtaGrowthValue,
          idTvEbidtaMarginValue, idTvEbidtaValue, idTvExPendValue, idTvExceptItemsValue,
          idTvExtraOrdItemValue, idTvInterest, idTvInterestValue, idTvMinorityValue,
          idTvMiscExpWoValue, idTvNetProfitValue, idTvNetSalesGrowthValue, idTvNetSalesValue,
          idTvORelatedItemsValue, idTvOtherIncomeValue, idTvPATGrowthValue, idTvPATMarginValue,
          idTvPATValue, idTvPBTValue, idTvPriorPeriodValue, idTvProvContiValue, idTvResultType,
          idTvSharesAssociateValue, idTvTaxValue, idTvTime, idllAdjEps, idllConso, idllEbidta,
          idllInfo, idllPAT, idllResultDataView, binding_serverErrorView, spnDuration, spnTime,
          spnYearDuration);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/idTvTime when that view was absent; it throws
    // Resources.NotFoundException if the number has no name in the given resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a checked exception, so
    // callers need no try block, but a layout that lacks a required id fails at binding time
    // instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
