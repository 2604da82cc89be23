/*
 * Receives the result of an interstitial ad load. A loaded ad is stored in WebViewActivity's
 * static interstitialAd field and in InterstitialAdHolder, where later screens can pick it up. A
 * failure clears both and logs the error text. The activity is used only for the analytics calls.
 */
package com.dalrotra.sipcalc.activity;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.InterstitialAdHolder;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public AdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        WebViewActivity.interstitialAd = interstitialAd;
        Log.i("WebViewActivity", "onAdLoaded");
        SIPCalc.logAdLoadedEvent(activity);
        if (WebViewActivity.interstitialAd != null)
            InterstitialAdHolder.setAd(WebViewActivity.interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        WebViewActivity.interstitialAd = null;
        // Falls back to an empty string when the error or its message is missing, so the logging
        // call always gets a non-null text.
        String error = loadAdError != null && loadAdError.getMessage() != null ? loadAdError.getMessage() : "";
        InterstitialAdHolder.clearAd();
        SIPCalc.logAdErrorEvent(activity, error);
    }
}
