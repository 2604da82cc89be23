/*
 * Takes the outcome of an interstitial ad load for RdAdvanceCalcActivity. A loaded ad is stored on
 * the activity and in the shared InterstitialAdHolder, a failure clears both, and each outcome is
 * logged through SIPCalc.
 */
package app.callbacks

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.RdAdvanceCalcActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

public class RdAdvanceInterstitialCallback(
    public val activity: RdAdvanceCalcActivity,
    public val context: Activity
) :
    InterstitialAdLoadCallback() {
    public override fun onAdFailedToLoad(adError: LoadAdError) {
        // A null message is logged as an empty string.
        val message = adError.message ?: ""
        SIPCalc.logAdErrorEvent(context, message)
        activity.interstitialAd = null
        InterstitialAdHolder.clearAd()
    }

    public override fun onAdLoaded(ad: InterstitialAd) {
        activity.interstitialAd = ad
        SIPCalc.logAdLoadedEvent(context)
        // Passes the field just set, so the holder and the activity refer to the same ad.
        InterstitialAdHolder.setAd(activity.interstitialAd)
        Log.e("ContentValues", "onAdLoaded")
    }
}
