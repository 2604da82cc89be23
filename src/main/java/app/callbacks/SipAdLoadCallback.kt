/*
 * Handles the result of an interstitial ad load for the advanced SIP calculator. It keeps the
 * activity's interstitialAd field and InterstitialAdHolder in step, setting both to the loaded ad
 * or clearing both on failure. Each outcome is reported through SIPCalc.
 */
package app.callbacks

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

class SipAdLoadCallback(private val sipActivity: SipAdvanceCalcActivity, private val activity: Activity):
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A null message is logged as an empty string.
        SIPCalc.logAdErrorEvent(activity,loadAdError.message ?: "")
        sipActivity.interstitialAd = null
        InterstitialAdHolder.clearAd()

    }

    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        sipActivity.interstitialAd = interstitialAds
        SIPCalc.logAdLoadedEvent(activity)
        InterstitialAdHolder.setAd(sipActivity.interstitialAd)
        Log.e("ContentValues", "onAdLoaded")
    }
}
