/*
 * Opens a news item's read-more link in an in-app WebView under a header titled with the item's
 * title, with an optional banner and an interstitial on leaving. Its interstitial handling matches
 * the news details screen, but the ad sits in a static field that AdLoadCallback fills after an
 * asynchronous load. The header back button calls showAdThenFinish directly. onResume calls
 * loadInterstitialAds, which sets the fullScreenAdFlag that onBackPressed reads, so that order
 * matters.
 */
package com.dalrotra.sipcalc.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.common.InterstitialAdHolder;
import com.dalrotra.sipcalc.model.BusinessNewsResModel;

import app.callbacks.WebViewAdListener;

import base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    public BusinessNewsResModel.BusinessNewsModel newsModel;
    public String  readMoreLink;

    /**
     * Static so that AdLoadCallback, which holds no reference to this instance, can store the
     * loaded ad; the value outlives any one WebViewActivity.
     */
    public static InterstitialAd interstitialAd;
    public AdView bannerAdView;
    public WebView webView;

    public    FrameLayout                 adViewContainer;
    public String fullScreenAdFlag;
    /**
     * Holds the last value read from or written to the persisted "fullScreenCount" preference; -1
     * only until the first read.
     */
    public int                         adCount = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webView);
        adViewContainer = findViewById(R.id.ad_view_container);

        newsModel = (BusinessNewsResModel.BusinessNewsModel) getIntent().getSerializableExtra(AppConstants.BUSINESS_NEWS_DATA);
        // The page is loaded only for a non-empty link; otherwise the WebView is left blank.
        if (newsModel != null && newsModel.getReadMoreLink() != null && newsModel.getReadMoreLink().length() > 0) {
            readMoreLink = newsModel.getReadMoreLink();
            WebSettings webSettings = webView.getSettings();
            // JavaScript and DOM storage let the page run its scripts and local storage, while
            // wide viewport with overview mode opens the page zoomed out to the screen width.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(readMoreLink);
        }

        if (AppConstants.bannerAd) {
            adViewContainer.setVisibility(View.VISIBLE);
            bannerAdView = SIPCalc.setAdaptiveBannerAd(adViewContainer, this);
            if (bannerAdView != null) {
                bannerAdView.setAdListener(new WebViewAdListener(this));
            }
        } else {
            adViewContainer.setVisibility(View.GONE);
        }

        View headerBinding = findViewById(R.id.header);
        ImageView ivShareNews = headerBinding.findViewById(R.id.ivExtra);
        LinearLayout llBack = headerBinding.findViewById(R.id.ivBack);
        TextView tvName = headerBinding.findViewById(R.id.tvCName);
        ivShareNews.setVisibility(View.GONE);
        tvName.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        // The header back button goes through showAdThenFinish whatever fullScreenAdFlag holds,
        // unlike the system back press, which checks the flag first.
        llBack.setOnClickListener(v -> showAdThenFinish());
        // Falls back to the generic business news title when the item or its title is missing.
        tvName.setText((newsModel != null && newsModel.getTitle() != null) ? newsModel.getTitle() : getString(R.string.business_news));
    }


    /**
     * Raises the shared "fullScreenCount" and saves it before the check. Example: a stored 4
     * becomes 5, and with a threshold of 5 and an ad held the ad is shown; otherwise the screen is
     * left at once.
     */
    public final void showAdThenFinish() {
        adCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount");
        Log.e("WebViewActivity", "AddCount" + adCount);
        adCount++;
        Log.e("WebViewActivity", "AddCount ++ " + adCount);
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(adCount, "fullScreenCount");

        if (adCount >= SIPCalc.InterstitialAdsLoadCount && interstitialAd != null) {
            SIPCalc.logAdTryShowing(this);
            // Back navigation for this branch happens in the callback below, once the ad is
            // dismissed or fails to show.
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitialAd = null;
                            // Clearing both the static field and the holder keeps this shown ad
                            // from being picked up again by either screen.
                            InterstitialAdHolder.clearAd();
                            getOnBackPressedDispatcher().onBackPressed();
                            Log.e("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            String error = adError.getMessage();
                            SIPCalc.logAdShowErrorEvent( WebViewActivity.this, error);
                            InterstitialAdHolder.clearAd();
                            getOnBackPressedDispatcher().onBackPressed();
                            interstitialAd = null;
                            Log.e("TAG", "The ad failed to show. : " + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            SIPCalc.logAdImpressionEvent(WebViewActivity.this);
                            Log.e("TAG", "The ad was shown.");
                        }
                    });
            // The persisted count is cleared once an ad has been shown, so the next interstitial
            // waits for the count to climb again.
            SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount");
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Returns early when the flag is not "1", when the holder already has an ad, or while the
     * stored count is below the threshold; only then is a new load started.
     */
    public void loadInterstitialAds(Activity activity) {
        fullScreenAdFlag = SharedPrefManager.getInstance(activity).getStringPref("full_screen_ad");
        if (!fullScreenAdFlag.equalsIgnoreCase("1")) {
            Log.e("WebViewActivity", "isShowInterstitialAds is not 1, returning");
            return;
        }
        // Assigns even a null result, so the static field always reflects the holder's current ad.
        interstitialAd = InterstitialAdHolder.getAd();
        if (interstitialAd != null) {
            return;
        }
        adCount = SharedPrefManager.getInstance(activity).getFullScreenAdsCount("fullScreenCount");
        if (adCount < SIPCalc.InterstitialAdsLoadCount) {
            return;
        }
        SIPCalc.logAdRequestedEvent(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                activity,
                activity.getString(R.string.interstialId),
                adRequest,
                new AdLoadCallback(activity));
    }


    @Override
    public void onBackPressed() {
        // fullScreenAdFlag is assigned only in loadInterstitialAds, so this relies on onResume
        // having run first.
        if (fullScreenAdFlag.equals("1")) {
            showAdThenFinish();
            return;
        }
        super.onBackPressed();
        Log.e("WebViewActivity", "onBackPressed");
    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        // Runs on every resume, refreshing the flag and possibly adopting or requesting an ad.
        loadInterstitialAds(this);
    }
}
