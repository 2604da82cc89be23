/*
 * Keeps the activity and InterstitialAdHolder in step with the latest interstitial load result. A
 * loaded ad is stored in both and logged as a loaded event, while a failure logs the error message
 * and clears both.
 */
package app.callbacks

import android.app.Activity
import android.content.ContentValues
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.SwpAdvanceCalcActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

class SwpAdvanceInterstitialCallback(
    private val activity: SwpAdvanceCalcActivity, private val hostActivity: Activity
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        activity.interstitialAd = interstitialAds
        SIPCalc.logAdLoadedEvent(hostActivity)
        // The holder receives the ad only after it is stored on the activity, so both refer to the
        // same ad.
        InterstitialAdHolder.setAd(activity.interstitialAd)
        Log.e(ContentValues.TAG, "onAdLoaded")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val errorMessage = loadAdError.message ?: ""
        SIPCalc.logAdErrorEvent(hostActivity, errorMessage)
        activity.interstitialAd = null
        InterstitialAdHolder.clearAd()
    }
}
