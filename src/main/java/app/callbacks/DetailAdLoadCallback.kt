/*
 * Stores the result of an interstitial ad load in two places, the detail activity's interstitialAd
 * field and the shared InterstitialAdHolder. A failure clears both and logs the error message
 * through SIPCalc, and a success stores the ad in both and logs a loaded event.
 */
package app.callbacks

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.DetailGraphActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

class DetailAdLoadCallback(
    val detailActivity: DetailGraphActivity,
    val hostActivity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A null message is logged as an empty string.
        val messageError = loadAdError.message ?: ""
        SIPCalc.logAdErrorEvent(hostActivity, messageError)
        detailActivity.interstitialAd = null
        InterstitialAdHolder.clearAd()
    }

    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        detailActivity.interstitialAd = interstitialAds;
        SIPCalc.logAdLoadedEvent(hostActivity)
        // This reads the ad back from the activity field set just above, so the holder and the
        // activity hold the same ad.
        InterstitialAdHolder.setAd(detailActivity.interstitialAd)
        Log.e("ContentValues", "onAdLoaded")
    }
}
