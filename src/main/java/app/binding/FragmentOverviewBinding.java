/*
 * Gives typed access to the cards, list, text views, chart and included error view of the
 * fragment_overview layout. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up thirty children one by one, wraps the included serverErrorView in a
 * NoServerBinding, and passes everything to the constructor in field order. If any child is
 * absent, bind throws a NullPointerException that names the first missing id, and nothing is
 * built. After construction the instance only hands out the same references; it never looks views
 * up again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dalrotra.emi.R;

public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView idCvAbout;

  @NonNull
  public final CardView idCvOverView;

  @NonNull
  public final CardView idCvReturns;

  /**
   * Exposed as found. Nothing here sets an adapter or layout manager on it; that is left to
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView idRvReturns;

  @NonNull
  public final TextView idTvAboutCompany;

  @NonNull
  public final TextView idTvBSE;

  @NonNull
  public final TextView idTvBookvalue;

  @NonNull
  public final TextView idTvCategory;

  @NonNull
  public final TextView idTvDividedYield;

  @NonNull
  public final TextView idTvEarningRatio;

  @NonNull
  public final TextView idTvEnterPrise;

  @NonNull
  public final TextView idTvExchange;

  @NonNull
  public final TextView idTvFiveYear;

  @NonNull
  public final TextView idTvIndustry;

  @NonNull
  public final TextView idTvMarketCap;

  @NonNull
  public final TextView idTvNSE;

  @NonNull
  public final TextView idTvOneDay;

  @NonNull
  public final TextView idTvOneMonth;

  @NonNull
  public final TextView idTvOneYear;

  @NonNull
  public final TextView idTvPegRatio;

  @NonNull
  public final TextView idTvPrice;

  @NonNull
  public final TextView idTvSector;

  @NonNull
  public final TextView idTvSixMonth;

  @NonNull
  public final TextView idTvTenYear;

  @NonNull
  public final TextView idTvThreeMonth;

  @NonNull
  public final TextView idTvTwoYear;

  @NonNull
  public final TextView idTvWeek;

  @NonNull
  public final LinearLayout idllNseBseView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final NoServerBinding serverErrorView;

  public FragmentOverviewBinding(@NonNull LinearLayout rootView, @NonNull CardView idCvAbout,
      @NonNull CardView idCvOverView, @NonNull CardView idCvReturns,
      @NonNull RecyclerView idRvReturns, @NonNull TextView idTvAboutCompany,
      @NonNull TextView idTvBSE, @NonNull TextView idTvBookvalue, @NonNull TextView idTvCategory,
      @NonNull TextView idTvDividedYield, @NonNull TextView idTvEarningRatio,
      @NonNull TextView idTvEnterPrise, @NonNull TextView idTvExchange,
      @NonNull TextView idTvFiveYear, @NonNull TextView idTvIndustry,
      @NonNull TextView idTvMarketCap, @NonNull TextView idTvNSE, @NonNull TextView idTvOneDay,
      @NonNull TextView idTvOneMonth, @NonNull TextView idTvOneYear, @NonNull TextView idTvPegRatio,
      @NonNull TextView idTvPrice, @NonNull TextView idTvSector, @NonNull TextView idTvSixMonth,
      @NonNull TextView idTvTenYear, @NonNull TextView idTvThreeMonth,
      @NonNull TextView idTvTwoYear, @NonNull TextView idTvWeek,
      @NonNull LinearLayout idllNseBseView, @NonNull LineChart lineChart,
      @NonNull NoServerBinding serverErrorView) {
    this.rootView = rootView;
    this.idCvAbout = idCvAbout;
    this.idCvOverView = idCvOverView;
    this.idCvReturns = idCvReturns;
    this.idRvReturns = idRvReturns;
    this.idTvAboutCompany = idTvAboutCompany;
    this.idTvBSE = idTvBSE;
    this.idTvBookvalue = idTvBookvalue;
    this.idTvCategory = idTvCategory;
    this.idTvDividedYield = idTvDividedYield;
    this.idTvEarningRatio = idTvEarningRatio;
    this.idTvEnterPrise = idTvEnterPrise;
    this.idTvExchange = idTvExchange;
    this.idTvFiveYear = idTvFiveYear;
    this.idTvIndustry = idTvIndustry;
    this.idTvMarketCap = idTvMarketCap;
    this.idTvNSE = idTvNSE;
    this.idTvOneDay = idTvOneDay;
    this.idTvOneMonth = idTvOneMonth;
    this.idTvOneYear = idTvOneYear;
    this.idTvPegRatio = idTvPegRatio;
    this.idTvPrice = idTvPrice;
    this.idTvSector = idTvSector;
    this.idTvSixMonth = idTvSixMonth;
    this.idTvTenYear = idTvTenYear;
    this.idTvThreeMonth = idTvThreeMonth;
    this.idTvTwoYear = idTvTwoYear;
    this.idTvWeek = idTvWeek;
    this.idllNseBseView = idllNseBseView;
    this.lineChart = lineChart;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view to add to a hierarchy or return from a fragment; every field is a
    // descendant of it found by bind.
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout parameters, and
    // the optional add is done separately below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so if a required child is missing the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below. Lookups run in
    // ASCII order of the id names: the cards, then idRvReturns, the idTv views, idllNseBseView,
    // lineChart and finally serverErrorView. This order decides which id is reported when several
    // are missing; for example, with both idTvWeek and lineChart absent, the message names
    // idTvWeek.
    missingId: {
      // id is updated before each lookup so that, after a break, it holds the id that was not
      // found.
      id = R.id.idCvAbout;
      // findChildViewById is generic, so the cast to CardView happens on this assignment, and a
      // view of another type under this id throws ClassCastException instead of reaching the
      // constructor.
      CardView idCvAbout = ViewBindings.findChildViewById(rootView, id);
      if (idCvAbout == null) {
        break missingId;
      }

      id = R.id.idCvOverView;
      CardView idCvOverView = ViewBindings.findChildViewById(rootView, id);
      if (idCvOverView == null) {
        break missingId;
      }

      id = R.id.idCvReturns;
      CardView idCvReturns = ViewBindings.findChildViewById(rootView, id);
      if (idCvReturns == null) {
        break missingId;
      }

      id = R.id.idRvReturns;
      RecyclerView idRvReturns = ViewBindings.findChildViewById(rootView, id);
      if (idRvReturns == null) {
        break missingId;
      }

      id = R.id.idTvAboutCompany;
      TextView idTvAboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (idTvAboutCompany == null) {
        break missingId;
      }

      // Because upper-case letters sort before lower-case ones in ASCII, idTvBSE is looked up
      // before idTvBookvalue.
      id = R.id.idTvBSE;
      TextView idTvBSE = ViewBindings.findChildViewById(rootView, id);
      if (idTvBSE == null) {
        break missingId;
      }

      id = R.id.idTvBookvalue;
      TextView idTvBookvalue = ViewBindings.findChildViewById(rootView, id);
      if (idTvBookvalue == null) {
        break missingId;
      }

      id = R.id.idTvCategory;
      TextView idTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (idTvCategory == null) {
        break missingId;
      }

      id = R.id.idTvDividedYield;
      TextView idTvDividedYield = ViewBindings.findChildViewById(rootView, id);
      if (idTvDividedYield == null) {
        break missingId;
      }

      id = R.id.idTvEarningRatio;
      TextView idTvEarningRatio = ViewBindings.findChildViewById(rootView, id);
      if (idTvEarningRatio == null) {
        break missingId;
      }

      id = R.id.idTvEnterPrise;
      TextView idTvEnterPrise = ViewBindings.findChildViewById(rootView, id);
      if (idTvEnterPrise == null) {
        break missingId;
      }

      id = R.id.idTvExchange;
      TextView idTvExchange = ViewBindings.findChildViewById(rootView, id);
      if (idTvExchange == null) {
        break missingId;
      }

      id = R.id.idTvFiveYear;
      TextView idTvFiveYear = ViewBindings.findChildViewById(rootView, id);
      if (idTvFiveYear == null) {
        break missingId;
      }

      id = R.id.idTvIndustry;
      TextView idTvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (idTvIndustry == null) {
        break missingId;
      }

      id = R.id.idTvMarketCap;
      TextView idTvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (idTvMarketCap == null) {
        break missingId;
      }

      id = R.id.idTvNSE;
      TextView idTvNSE = ViewBindings.findChildViewById(rootView, id);
      if (idTvNSE == null) {
        break missingId;
      }

      id = R.id.idTvOneDay;
      TextView idTvOneDay = ViewBindings.findChildViewById(rootView, id);
      if (idTvOneDay == null) {
        break missingId;
      }

      id = R.id.idTvOneMonth;
      TextView idTvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (idTvOneMonth == null) {
        break missingId;
      }

      id = R.id.idTvOneYear;
      TextView idTvOneYear = ViewBindings.findChildViewById(rootView, id);
      if (idTvOneYear == null) {
        break missingId;
      }

      id = R.id.idTvPegRatio;
      TextView idTvPegRatio = ViewBindings.findChildViewById(rootView, id);
      if (idTvPegRatio == null) {
        break missingId;
      }

      id = R.id.idTvPrice;
      TextView idTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTvPrice == null) {
        break missingId;
      }

      id = R.id.idTvSector;
      TextView idTvSector = ViewBindings.findChildViewById(rootView, id);
      if (idTvSector == null) {
        break missingId;
      }

      id = R.id.idTvSixMonth;
      TextView idTvSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (idTvSixMonth == null) {
        break missingId;
      }

      id = R.id.idTvTenYear;
      TextView idTvTenYear = ViewBindings.findChildViewById(rootView, id);
      if (idTvTenYear == null) {
        break missingId;
      }

      id = R.id.idTvThreeMonth;
      TextView idTvThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (idTvThreeMonth == null) {
        break missingId;
      }

      id = R.id.idTvTwoYear;
      TextView idTvTwoYear = ViewBindings.findChildViewById(rootView, id);
      if (idTvTwoYear == null) {
        break missingId;
      }

      id = R.id.idTvWeek;
      TextView idTvWeek = ViewBindings.findChildViewById(rootView, id);
      if (idTvWeek == null) {
        break missingId;
      }

      // idll sorts after every idTv id because a lower-case l comes after an upper-case T in
      // ASCII.
      id = R.id.idllNseBseView;
      LinearLayout idllNseBseView = ViewBindings.findChildViewById(rootView, id);
      if (idllNseBseView == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      // Kept as a plain View, because only NoServerBinding.bind needs its concrete structure.
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // This runs only after every other lookup has succeeded, so the nested binding is created
      // last, just before the constructor call.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      // Reached only when all thirty lookups returned a view; the arguments follow the
      // constructor's parameter order.
      return new FragmentOverviewBinding((LinearLayout) rootView, idCvAbout, idCvOverView,
          idCvReturns, idRvReturns, idTvAboutCompany, idTvBSE, idTvBookvalue, idTvCategory,
          idTvDividedYield, idTvEarningRatio, idTvEnterPrise, idTvExchange, idTvFiveYear,
          idTvIndustry, idTvMarketCap, idTvNSE, idTvOneDay, idTvOneMonth, idTvOneYear, idTvPegRatio,
          idTvPrice, idTvSector, idTvSixMonth, idTvTenYear, idTvThreeMonth, idTvTwoYear, idTvWeek,
          idllNseBseView, lineChart, binding_serverErrorView);
    }
    // getResourceName gives the full resource name of the failing id, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name and leaves the block without creating a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
