/*
 * Holds typed references to the views of the capital_gain_fragment layout, so callers reach its
 * inputs, spinners, buttons and result fields without repeated lookups. Either inflate method
 * creates the layout and hands its root to bind. bind finds each child by id, binds the included
 * header through CustomHeaderBinding.bind and passes everything to the constructor. A missing view
 * stops binding with a NullPointerException that names that view's resource, so a returned
 * instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;

public final class CapitalGainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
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
  public final CardView cvDetails;

  @NonNull
  public final TextInputEditText edtPurchaseValue;

  @NonNull
  public final TextInputEditText edtSaleValue;

  /**
   * Nested binding for the included header layout, built by CustomHeaderBinding.bind from the view
   * with id header rather than held as a plain view reference.
   */
  @NonNull
  public final CustomHeaderBinding header;

  @NonNull
  public final Spinner spnCapitalAsset;

  @NonNull
  public final Spinner spnHoldingPeriod;

  @NonNull
  public final TextView tvGrossProfit;

  @NonNull
  public final TextView tvNetProfit;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxType;

  /**
   * Only stores the references without checking them; bind is the path that ensures each one was
   * found.
   */
  public CapitalGainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnAdvCalc, @NonNull Button btnCalculate, @NonNull Button btnDetails,
      @NonNull Button btnReset, @NonNull Button btnShare, @NonNull CardView cvDetails,
      @NonNull TextInputEditText edtPurchaseValue, @NonNull TextInputEditText edtSaleValue,
      @NonNull CustomHeaderBinding header, @NonNull Spinner spnCapitalAsset,
      @NonNull Spinner spnHoldingPeriod, @NonNull TextView tvGrossProfit,
      @NonNull TextView tvNetProfit, @NonNull TextView tvTax, @NonNull TextView tvTaxType) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAdvCalc = btnAdvCalc;
    this.btnCalculate = btnCalculate;
    this.btnDetails = btnDetails;
    this.btnReset = btnReset;
    this.btnShare = btnShare;
    this.cvDetails = cvDetails;
    this.edtPurchaseValue = edtPurchaseValue;
    this.edtSaleValue = edtSaleValue;
    this.header = header;
    this.spnCapitalAsset = spnCapitalAsset;
    this.spnHoldingPeriod = spnHoldingPeriod;
    this.tvGrossProfit = tvGrossProfit;
    this.tvNetProfit = tvNetProfit;
    this.tvTax = tvTax;
    this.tvTaxType = tvTaxType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same top-level layout that was passed to bind, which is the view a host adds or
    // returns as its content.
    return rootView;
  }

  @NonNull
  public static CapitalGainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapitalGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater can use parent to build the
    // root's layout parameters while returning the layout root itself; the add below does the
    // attaching.
    View root = inflater.inflate(R.layout.capital_gain_fragment, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapitalGainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up before searching, so a break leaves id naming
    // exactly the view that failed; views are checked in this order and only the first missing one
    // is reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView, so the root itself is never
      // matched for any of these ids.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnAdvCalc;
      Button btnAdvCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvCalc == null) {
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

      id = R.id.cvDetails;
      CardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.edtPurchaseValue;
      TextInputEditText edtPurchaseValue = ViewBindings.findChildViewById(rootView, id);
      if (edtPurchaseValue == null) {
        break missingId;
      }

      id = R.id.edtSaleValue;
      TextInputEditText edtSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSaleValue == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own views are checked inside CustomHeaderBinding.bind, which throws its own
      // missing-view exception before the remaining ids here are looked up.
      CustomHeaderBinding binding_header = CustomHeaderBinding.bind(header);

      id = R.id.spnCapitalAsset;
      Spinner spnCapitalAsset = ViewBindings.findChildViewById(rootView, id);
      if (spnCapitalAsset == null) {
        break missingId;
      }

      id = R.id.spnHoldingPeriod;
      Spinner spnHoldingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spnHoldingPeriod == null) {
        break missingId;
      }

      id = R.id.tvGrossProfit;
      TextView tvGrossProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossProfit == null) {
        break missingId;
      }

      id = R.id.tvNetProfit;
      TextView tvNetProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProfit == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTaxType;
      TextView tvTaxType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type fails here
      // with a ClassCastException even when every child exists.
      return new CapitalGainBinding((RelativeLayout) rootView, appbar, btnAdvCalc, btnCalculate,
          btnDetails, btnReset, btnShare, cvDetails, edtPurchaseValue, edtSaleValue,
          binding_header, spnCapitalAsset, spnHoldingPeriod, tvGrossProfit, tvNetProfit, tvTax,
          tvTaxType);
    }
    // Reached only through a break. For example, if btnAdvCalc is absent, id still holds
    // R.id.btnAdvCalc and the message ends with its full resource name, made of the package, id
    // and btnAdvCalc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
