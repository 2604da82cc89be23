/*
 * Handles the outcome of an interstitial ad load for the stock search screen. A loaded ad is
 * stored on the activity and in the shared InterstitialAdHolder, while a failure clears both. Each
 * outcome is also reported through SIPCalc, using the passed Activity.
 */
package app.callbacks

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.SearchStockNewActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

class SearchStockAdLoadCallback(
        private val searchActivity: SearchStockNewActivity,
        private val activity: Activity
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        SIPCalc.logAdErrorEvent(activity, loadAdError.message ?: "")
        searchActivity.interstitialAd = null
        InterstitialAdHolder.clearAd()
    }

    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        searchActivity.interstitialAd = interstitialAds
        SIPCalc.logAdLoadedEvent(activity)
        // Reads back the field just assigned, so the holder gets the same ad instance as the
        // activity.
        InterstitialAdHolder.setAd(searchActivity.interstitialAd)
        Log.e("ContentValues", "onAdLoaded")
    }
}
