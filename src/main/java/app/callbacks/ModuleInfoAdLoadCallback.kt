/*
 * Receives the result of an interstitial ad load for the module info activity, keeping a loaded ad
 * both on that activity and in InterstitialAdHolder, and logging each outcome through SIPCalc.
 */
package app.callbacks

import android.app.Activity
import android.content.ContentValues
import android.util.Log

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.ModuleInfoActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

class ModuleInfoAdLoadCallback(
    private val moduleInfoActivity: ModuleInfoActivity,
    private val activity: Activity
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // An absent message is logged as an empty string.
        val errorMessage= loadAdError.message ?: ""
        SIPCalc.logAdErrorEvent(activity, errorMessage)
        // Both references are cleared, so neither keeps an ad from an earlier load after this one
        // fails.
        moduleInfoActivity.interstitialAd = null
        InterstitialAdHolder.clearAd()
    }

    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        moduleInfoActivity.interstitialAd = interstitialAds
        SIPCalc.logAdLoadedEvent(activity)
        InterstitialAdHolder.setAd(moduleInfoActivity.interstitialAd)
        Log.e(ContentValues.TAG, "onAdLoaded")
    }
}
