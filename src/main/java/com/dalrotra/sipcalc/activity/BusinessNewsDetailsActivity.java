/*
 * Shows one business news item from the launching intent: title, HTML details, an optional image
 * and an optional source credit, plus an optional adaptive banner and an interstitial on leaving.
 * Each onResume calls loadInterstitialAds, which reads the "full_screen_ad" preference into
 * fullScreenAdFlag. It then reuses an ad from InterstitialAdHolder, or requests one once the
 * stored "fullScreenCount" has reached SIPCalc.InterstitialAdsLoadCount. When that flag is "1",
 * back presses go through showAdThenFinish. It raises the stored count and shows the ad when both
 * count and ad are ready, then navigates back after the ad closes, or at once if no ad is shown.
 */
package com.dalrotra.sipcalc.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.common.InterstitialAdHolder;
import com.dalrotra.sipcalc.model.BusinessNewsResModel;

import app.callbacks.BusinessNewsAdListener;
import app.callbacks.BusinessNewsClickListener;

import com.squareup.picasso.Picasso;

import base.BaseActivity;

public class BusinessNewsDetailsActivity extends BaseActivity {
    /**
     * Position handed to BusinessNewsClickListener for the read-more button; the header back
     * button is given 1 instead.
     */
    public static final int DEFAULT_POSITION    = 0;
    public LinearLayout photosLayout;
    public TextView                    titleView, descriptionView, authorView;
    public Button readMoreButton;
    public ImageView                   newsImage;
    public BusinessNewsResModel.BusinessNewsModel newsModel;
    public AdView bannerAdView;
    public FrameLayout                 adViewContainer;
    public String                      fullScreenAdFlag;
    /**
     * Filled from InterstitialAdHolder or by the load callback in loadInterstitialAds, and set to
     * null once an ad is dismissed or fails to show; showAdThenFinish shows nothing while this is
     * null.
     */
    public InterstitialAd interstitialAd   = null;
    /**
     * Holds the last value read from or written to the persisted "fullScreenCount" preference; -1
     * only until the first read.
     */
    public int                         adCount             = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        View headerBinding = findViewById(R.id.header);
        ImageView ivShareNews = headerBinding.findViewById(R.id.ivExtra);
        LinearLayout llBack = headerBinding.findViewById(R.id.ivBack);
        TextView tvName = headerBinding.findViewById(R.id.tvCName);
        ivShareNews.setVisibility(View.GONE);
        tvName.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new BusinessNewsClickListener(this, 1));
        tvName.setText(getString(R.string.news_details));
        readMoreButton = findViewById(R.id.idBtnReadMore);
        titleView = findViewById(R.id.idTvTitle);
        descriptionView = findViewById(R.id.idTvDesc);
        authorView = findViewById(R.id.idTvAuthor);
        newsImage = findViewById(R.id.ivNews);
        adViewContainer = findViewById(R.id.ad_view_container);
        photosLayout = findViewById(R.id.idLLPhotos);
        // The item arrives as a Serializable extra; when it is missing, the title, details, image
        // and credit are left as laid out, and only the buttons and ads are set up.
        newsModel = (BusinessNewsResModel.BusinessNewsModel) getIntent().getSerializableExtra(AppConstants.BUSINESS_NEWS_DATA);
        if (newsModel != null) {
            titleView.setText(newsModel.getTitle());
            // The details are HTML, parsed in legacy mode so tags become styled text instead of
            // showing literally.
            descriptionView.setText(Html.fromHtml(newsModel.getDetails(), Html.FROM_HTML_MODE_LEGACY));
            // The photo area is shown only for a non-empty image URL, which Picasso loads
            // asynchronously into newsImage; otherwise the whole area is hidden.
            if (newsModel.getImage() != null && newsModel.getImage().length() > 0) {
                photosLayout.setVisibility(View.VISIBLE);
                Picasso.get().load(newsModel.getImage()).into(newsImage);
            } else {
                photosLayout.setVisibility(View.GONE);
            }

            // The credit line is set only when a source exists, so a missing or empty source
            // leaves the author view as laid out.
            if (newsModel.getSource() != null && newsModel.getSource().length() > 0) {
                authorView.setText("Source credit: " + newsModel.getSource());
            }
        }

        readMoreButton.setOnClickListener(new BusinessNewsClickListener(this, BusinessNewsDetailsActivity.DEFAULT_POSITION));
        // A global flag switches banners on; setAdaptiveBannerAd may return null, and the listener
        // and the later pause, resume and destroy calls all skip a null banner.
        if (AppConstants.bannerAd) {
            adViewContainer.setVisibility(View.VISIBLE);
            bannerAdView = SIPCalc.setAdaptiveBannerAd(adViewContainer, this);
            if (bannerAdView != null) {
                bannerAdView.setAdListener(new BusinessNewsAdListener(this));
            }
        } else {
            adViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same "fullScreenCount" key as WebViewActivity, so back presses on both screens add
     * to one count. Example: with a stored count of 2 and a threshold of 3, the count becomes 3
     * and is saved; if an ad is held it is shown, otherwise the next back press reaches 4.
     */
    public final void showAdThenFinish() {
        adCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount");
        Log.e("BusinessNewsDetailsActivity", "AddCount" + adCount);
        adCount++;
        Log.e("BusinessNewsDetailsActivity", "AddCount ++ " + adCount);
        // The raised count is saved before the check, so a back press that shows no ad still
        // counts toward the next one.
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(adCount, "fullScreenCount");

        if (adCount >= SIPCalc.InterstitialAdsLoadCount && interstitialAd != null) {
            SIPCalc.logAdTryShowing(this);
            // Back navigation for this branch happens in the callback below, when the ad is
            // dismissed or fails to show, not at this point.
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitialAd = null;
                            // Clearing the shared holder as well as the field keeps the next
                            // screen's loadInterstitialAds from adopting this already shown ad.
                            InterstitialAdHolder.clearAd();
                            // Completes the back action that the ad interrupted, through the
                            // activity's back-pressed dispatcher.
                            getOnBackPressedDispatcher().onBackPressed();
                            Log.e("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            String error = adError.getMessage();
                            // Only the error message is passed to the analytics call before the ad
                            // is dropped.
                            SIPCalc.logAdShowErrorEvent(BusinessNewsDetailsActivity.this, error);
                            InterstitialAdHolder.clearAd();
                            getOnBackPressedDispatcher().onBackPressed();
                            interstitialAd = null;
                            Log.e("TAG", "The ad failed to show. : " + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            SIPCalc.logAdImpressionEvent(BusinessNewsDetailsActivity.this);
                            Log.e("TAG", "The ad was shown.");
                        }
                    });
            // The persisted count is cleared as soon as an ad has been shown, so the next
            // interstitial again needs the count to climb to the threshold.
            SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount");
        } else {
            // Count below the threshold or no ad held: leave at once.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Returns early when the flag is not "1" or the holder already has an ad, which is then
     * adopted into the field. It also returns early while the stored count is below the threshold,
     * so a new ad is requested only once back presses have raised the count far enough.
     */
    public void loadInterstitialAds(Activity activity) {
        fullScreenAdFlag = SharedPrefManager.getInstance(activity).getStringPref("full_screen_ad");
        if (!fullScreenAdFlag.equalsIgnoreCase("1")) {
            Log.e("BusinessNewsDetailsActivity", "isShowInterstitialAds is not 1, returning");
            return;
        }
        // Assigns even a null result, so the field always reflects the holder's current ad.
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
        // The load is asynchronous; the callback below stores the ad here and in the holder, or
        // clears both on failure.
        InterstitialAd.load(
                activity,
                activity.getString(R.string.interstialId),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The parameter shadows the field, so the outer-class qualifier is needed
                        // to store the ad on the activity.
                        BusinessNewsDetailsActivity.this.interstitialAd = interstitialAd;
                                Log.i("BusinessNewsDetailsActivity", "onAdLoaded");
                                SIPCalc.logAdLoadedEvent(activity);
                                if (BusinessNewsDetailsActivity.this.interstitialAd != null)
                                    InterstitialAdHolder.setAd(BusinessNewsDetailsActivity.this.interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        String error = loadAdError != null && loadAdError.getMessage() != null ? loadAdError.getMessage() : "";
                        SIPCalc.logAdErrorEvent(activity, error);
                        // No parameter has this name here, so this clears the activity's field.
                        interstitialAd = null;
                        InterstitialAdHolder.clearAd();
                    }
                });
    }


    /**
     * fullScreenAdFlag is assigned only in loadInterstitialAds, so this relies on onResume having
     * run before a back press.
     */
    @Override
    public void onBackPressed() {
        if (fullScreenAdFlag.equals("1")) {
            showAdThenFinish();
            return;
        }
        super.onBackPressed();
        Log.e("BusinessNewsDetailsActivity", "onBackPressed");
    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            // The banner is released before the activity's own teardown runs.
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
        // Runs on every resume, so returning to this screen refreshes the flag and may adopt or
        // request an ad.
        loadInterstitialAds(this);
    }
}
