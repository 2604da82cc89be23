/*
 * Handles the interstitial load result for the stock news details screen and keeps the activity's
 * interstitialAd field and InterstitialAdHolder in step. Both receive the loaded ad, or both are
 * cleared on failure. SIPCalc is told of each outcome through hostActivity. Unlike the graph
 * screen's callback, this one does not write failure details to the log.
 */
package app.callbacks

import android.app.Activity
import android.content.ContentValues
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.StockNewsWebDetailsActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

class StockNewsInterstitialAdCallback(
    val activity: StockNewsWebDetailsActivity,
    val hostActivity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        SIPCalc.logAdErrorEvent(
            hostActivity,
            adError.message ?: ""
        )
        activity.interstitialAd = null
        InterstitialAdHolder.clearAd()
    }

    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        activity.interstitialAd = interstitialAds
        InterstitialAdHolder.setAd(interstitialAds)
        SIPCalc.logAdLoadedEvent(hostActivity)
        Log.e(ContentValues.TAG, "onAdLoaded")
    }
}
