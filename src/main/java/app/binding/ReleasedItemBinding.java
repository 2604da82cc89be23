/*
 * Holds typed references to the views of the rv_released layout, so callers can reach them without
 * repeated ID lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated view straight to bind. bind resolves every
 * child by ID and fails with a NullPointerException naming the first absent ID. Otherwise it hands
 * all references to the constructor, which keeps them in final fields that are never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dalrotra.emi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReleasedItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the supplied root to LinearLayout, so a root of any other
   * type fails with ClassCastException, but only after all child lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvSME;

  @NonNull
  public final LinearLayout idLLTime;

  @NonNull
  public final TextView idTvDate;

  @NonNull
  public final TextView idTvEbidta;

  @NonNull
  public final TextView idTvEbidtaValue;

  @NonNull
  public final TextView idTvMarketCap;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvNetProfit;

  @NonNull
  public final TextView idTvNetProfitValue;

  @NonNull
  public final TextView idTvRate;

  @NonNull
  public final TextView idTvSaleValue;

  @NonNull
  public final TextView idTvSales;

  @NonNull
  public final TextView idTvStatement;

  @NonNull
  public final LinearLayout idllDateState;

  /**
   * Stores the references as given and performs no lookup or null check of its own, so a caller
   * other than bind must supply the matching views itself.
   */
  public ReleasedItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSME,
      @NonNull LinearLayout idLLTime, @NonNull TextView idTvDate, @NonNull TextView idTvEbidta,
      @NonNull TextView idTvEbidtaValue, @NonNull TextView idTvMarketCap,
      @NonNull TextView idTvName, @NonNull TextView idTvNetProfit,
      @NonNull TextView idTvNetProfitValue, @NonNull TextView idTvRate,
      @NonNull TextView idTvSaleValue, @NonNull TextView idTvSales,
      @NonNull TextView idTvStatement, @NonNull LinearLayout idllDateState) {
    this.rootView = rootView;
    this.cvSME = cvSME;
    this.idLLTime = idLLTime;
    this.idTvDate = idTvDate;
    this.idTvEbidta = idTvEbidta;
    this.idTvEbidtaValue = idTvEbidtaValue;
    this.idTvMarketCap = idTvMarketCap;
    this.idTvName = idTvName;
    this.idTvNetProfit = idTvNetProfit;
    this.idTvNetProfitValue = idTvNetProfitValue;
    this.idTvRate = idTvRate;
    this.idTvSaleValue = idTvSaleValue;
    this.idTvSales = idTvSales;
    this.idTvStatement = idTvStatement;
    this.idllDateState = idllDateState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ReleasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot resolve the root's layout_ attributes against
    // one, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the call returns the layout's own root rather than
    // the parent. A parent, when given, still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.rv_released, parent, false);
    // Attaching is done by hand afterwards. Passing true needs a non-null parent, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleasedItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump to the error path below while id still holds
    // the ID that was being searched for.
    missingId: {
      // Because the sequence is fixed, when several views are absent the exception names the one
      // earliest in it, starting with cvSME.
      id = R.id.cvSME;
      CardView cvSME = ViewBindings.findChildViewById(rootView, id);
      if (cvSME == null) {
        break missingId;
      }

      id = R.id.idLLTime;
      LinearLayout idLLTime = ViewBindings.findChildViewById(rootView, id);
      if (idLLTime == null) {
        break missingId;
      }

      id = R.id.idTvDate;
      TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDate == null) {
        break missingId;
      }

      id = R.id.idTvEbidta;
      TextView idTvEbidta = ViewBindings.findChildViewById(rootView, id);
      if (idTvEbidta == null) {
        break missingId;
      }

      id = R.id.idTvEbidtaValue;
      TextView idTvEbidtaValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvEbidtaValue == null) {
        break missingId;
      }

      id = R.id.idTvMarketCap;
      TextView idTvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (idTvMarketCap == null) {
        break missingId;
      }

      id = R.id.idTvName;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.idTvNetProfit;
      TextView idTvNetProfit = ViewBindings.findChildViewById(rootView, id);
      if (idTvNetProfit == null) {
        break missingId;
      }

      id = R.id.idTvNetProfitValue;
      TextView idTvNetProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvNetProfitValue == null) {
        break missingId;
      }

      id = R.id.idTvRate;
      TextView idTvRate = ViewBindings.findChildViewById(rootView, id);
      if (idTvRate == null) {
        break missingId;
      }

      id = R.id.idTvSaleValue;
      TextView idTvSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvSaleValue == null) {
        break missingId;
      }

      id = R.id.idTvSales;
      TextView idTvSales = ViewBindings.findChildViewById(rootView, id);
      if (idTvSales == null) {
        break missingId;
      }

      id = R.id.idTvStatement;
      TextView idTvStatement = ViewBindings.findChildViewById(rootView, id);
      if (idTvStatement == null) {
        break missingId;
      }

      id = R.id.idllDateState;
      LinearLayout idllDateState = ViewBindings.findChildViewById(rootView, id);
      if (idllDateState == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the root cast happens
      // here, last.
      return new ReleasedItemBinding((LinearLayout) rootView, cvSME, idLLTime, idTvDate, idTvEbidta,
          idTvEbidtaValue, idTvMarketCap, idTvName, idTvNetProfit, idTvNetProfitValue, idTvRate,
          idTvSaleValue, idTvSales, idTvStatement, idllDateState);
    }
    // getResourceName gives the full package:type/entry form. For example, if idTvRate were absent
    // after the nine views before it were found, id would be R.id.idTvRate and the message would
    // end in idTvRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
