/*
 * Handles the outcome of an interstitial ad load for the web view detail screen. A loaded ad is
 * kept on the activity and in the shared InterstitialAdHolder, while a failure nulls both. Each
 * outcome is also reported through SIPCalc with the passed Activity.
 */
package app.callbacks

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.WebViewDetailActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

class WebViewAdLoadCallback(
        private val webViewActivity: WebViewDetailActivity,
        private val activity: Activity
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        SIPCalc.logAdErrorEvent(activity, loadAdError.message ?: "")
        webViewActivity.interstitialAd = null
        InterstitialAdHolder.clearAd()
    }

    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        webViewActivity.interstitialAd = interstitialAds
        SIPCalc.logAdLoadedEvent(activity)
        // Stores the callback's parameter directly, which is the same instance just assigned to
        // the activity.
        InterstitialAdHolder.setAd(interstitialAds)
        Log.e("ContentValues", "onAdLoaded")
    }
}
