/*
 * Binds the layout R.layout.activity_webview_details: a RelativeLayout root with a nested
 * HeaderBinding, two FrameLayouts, a LinearLayout, eight TextViews, seven WebViews and a
 * TabLayout, each kept in a final field. The two inflate overloads build the tree and pass it on
 * to bind, and bind can also take a tree the caller inflated itself. bind walks the twenty child
 * ids in the constructor's parameter order, wrapping the header view as soon as it is found. It
 * constructs the object only after the last lookup, the TabLayout, succeeds. A missing id ends the
 * walk and produces a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalrotra.emi.R;

public final class WebViewDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot hands back this same reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Holds the HeaderBinding built from the header view during bind, not the header View.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final FrameLayout idFlBannerAds;

  @NonNull
  public final LinearLayout idLLStockCompanyData;

  @NonNull
  public final TextView idTvBookValue;

  @NonNull
  public final TextView idTvCurrentPrice;

  @NonNull
  public final TextView idTvDivededYield;

  @NonNull
  public final TextView idTvFaceValue;

  @NonNull
  public final TextView idTvMarketCap;

  @NonNull
  public final TextView idTvStockPe;

  @NonNull
  public final TextView idTvWeekHigh;

  @NonNull
  public final TextView idTvWeekLow;

  /**
   * One of seven WebView fields. This binding only finds them and does no loading, settings or
   * script setup on them.
   */
  @NonNull
  public final WebView idWebAnnouncements;

  @NonNull
  public final WebView idWebAnnualReport;

  @NonNull
  public final WebView idWebBalanceSheet;

  @NonNull
  public final WebView idWebCons;

  @NonNull
  public final WebView idWebProfitLoss;

  @NonNull
  public final WebView idWebPros;

  @NonNull
  public final WebView idWebQuarters;

  /**
   * Found last in bind, so its absence is reported only when every other child id is present.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Takes twenty-one references in a fixed order that bind repeats exactly. Adding a view means
   * changing the field list, this signature and the call at the end of bind together.
   */
  public WebViewDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull HeaderBinding header,
      @NonNull FrameLayout idFlBannerAds, @NonNull LinearLayout idLLStockCompanyData,
      @NonNull TextView idTvBookValue, @NonNull TextView idTvCurrentPrice,
      @NonNull TextView idTvDivededYield, @NonNull TextView idTvFaceValue,
      @NonNull TextView idTvMarketCap, @NonNull TextView idTvStockPe,
      @NonNull TextView idTvWeekHigh, @NonNull TextView idTvWeekLow,
      @NonNull WebView idWebAnnouncements, @NonNull WebView idWebAnnualReport,
      @NonNull WebView idWebBalanceSheet, @NonNull WebView idWebCons,
      @NonNull WebView idWebProfitLoss, @NonNull WebView idWebPros,
      @NonNull WebView idWebQuarters, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.header = header;
    this.idFlBannerAds = idFlBannerAds;
    this.idLLStockCompanyData = idLLStockCompanyData;
    this.idTvBookValue = idTvBookValue;
    this.idTvCurrentPrice = idTvCurrentPrice;
    this.idTvDivededYield = idTvDivededYield;
    this.idTvFaceValue = idTvFaceValue;
    this.idTvMarketCap = idTvMarketCap;
    this.idTvStockPe = idTvStockPe;
    this.idTvWeekHigh = idTvWeekHigh;
    this.idTvWeekLow = idTvWeekLow;
    this.idWebAnnouncements = idWebAnnouncements;
    this.idWebAnnualReport = idWebAnnualReport;
    this.idWebBalanceSheet = idWebBalanceSheet;
    this.idWebCons = idWebCons;
    this.idWebProfitLoss = idWebProfitLoss;
    this.idWebPros = idWebPros;
    this.idWebQuarters = idWebQuarters;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached root with no layout params taken from a parent, because parent is null and
   * attachToParent is false.
   */
  @NonNull
  public static WebViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind then
    // casts to RelativeLayout. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_webview_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The only lookup with a follow-up call: HeaderBinding.bind runs on the header view before
      // the next id is tried, so a later failure discards that header binding with the rest.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.idFlBannerAds;
      FrameLayout idFlBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (idFlBannerAds == null) {
        break missingId;
      }

      id = R.id.idLLStockCompanyData;
      LinearLayout idLLStockCompanyData = ViewBindings.findChildViewById(rootView, id);
      if (idLLStockCompanyData == null) {
        break missingId;
      }

      id = R.id.idTvBookValue;
      TextView idTvBookValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvBookValue == null) {
        break missingId;
      }

      id = R.id.idTvCurrentPrice;
      TextView idTvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.idTvDivededYield;
      TextView idTvDivededYield = ViewBindings.findChildViewById(rootView, id);
      if (idTvDivededYield == null) {
        break missingId;
      }

      id = R.id.idTvFaceValue;
      TextView idTvFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvFaceValue == null) {
        break missingId;
      }

      id = R.id.idTvMarketCap;
      TextView idTvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (idTvMarketCap == null) {
        break missingId;
      }

      id = R.id.idTvStockPe;
      TextView idTvStockPe = ViewBindings.findChildViewById(rootView, id);
      if (idTvStockPe == null) {
        break missingId;
      }

      id = R.id.idTvWeekHigh;
      TextView idTvWeekHigh = ViewBindings.findChildViewById(rootView, id);
      if (idTvWeekHigh == null) {
        break missingId;
      }

      id = R.id.idTvWeekLow;
      TextView idTvWeekLow = ViewBindings.findChildViewById(rootView, id);
      if (idTvWeekLow == null) {
        break missingId;
      }

      // From here to idWebQuarters the code finds seven WebViews. A missing one ends bind with its
      // own name in the message, for example idWebCons if that is the first absent id.
      id = R.id.idWebAnnouncements;
      WebView idWebAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (idWebAnnouncements == null) {
        break missingId;
      }

      id = R.id.idWebAnnualReport;
      WebView idWebAnnualReport = ViewBindings.findChildViewById(rootView, id);
      if (idWebAnnualReport == null) {
        break missingId;
      }

      id = R.id.idWebBalanceSheet;
      WebView idWebBalanceSheet = ViewBindings.findChildViewById(rootView, id);
      if (idWebBalanceSheet == null) {
        break missingId;
      }

      id = R.id.idWebCons;
      WebView idWebCons = ViewBindings.findChildViewById(rootView, id);
      if (idWebCons == null) {
        break missingId;
      }

      id = R.id.idWebProfitLoss;
      WebView idWebProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (idWebProfitLoss == null) {
        break missingId;
      }

      id = R.id.idWebPros;
      WebView idWebPros = ViewBindings.findChildViewById(rootView, id);
      if (idWebPros == null) {
        break missingId;
      }

      id = R.id.idWebQuarters;
      WebView idWebQuarters = ViewBindings.findChildViewById(rootView, id);
      if (idWebQuarters == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Since several share a type, such as
      // the eight TextViews, swapping two would still compile but put a view in the wrong field.
      return new WebViewDetailsBinding((RelativeLayout) rootView, adViewContainer, headerBinding,
          idFlBannerAds, idLLStockCompanyData, idTvBookValue, idTvCurrentPrice, idTvDivededYield,
          idTvFaceValue, idTvMarketCap, idTvStockPe, idTvWeekHigh, idTvWeekLow, idWebAnnouncements,
          idWebAnnualReport, idWebBalanceSheet, idWebCons, idWebProfitLoss, idWebPros, idWebQuarters,
          tabLayout);
    }
    // getResourceName reads the entry from rootView's resources, so the message shows the id's
    // resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
