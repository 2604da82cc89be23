/*
 * Receives the result of an interstitial ad load for the graph screen and records it in two
 * places: the activity's interstitialAd field and InterstitialAdHolder. On success both get the
 * loaded ad. On failure both are cleared, so neither keeps a stale ad. Each outcome is also
 * reported through SIPCalc using hostActivity, which is passed in separately from the graph
 * activity.
 */
package app.callbacks

import android.app.Activity
import android.content.ContentValues
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.GraphActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

class GraphInterstitialAdCallback(
    val activity: GraphActivity,
    val hostActivity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        SIPCalc.logAdErrorEvent(
            hostActivity,
            adError.message ?: ""
        )
        activity.interstitialAd = null
        InterstitialAdHolder.clearAd()
        // Domain, code and message go to the error log so the failure can be diagnosed.
        Log.e(
            ContentValues.TAG,
            String.format(
                "domain: %s, code: %d, message: %s",
                adError.domain,
                adError.code,
                adError.message
            )
        )
    }

    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        activity.interstitialAd = interstitialAds
        SIPCalc.logAdLoadedEvent(hostActivity)
        InterstitialAdHolder.setAd(interstitialAds)
        Log.e(ContentValues.TAG, "onAdLoaded")
    }
}
