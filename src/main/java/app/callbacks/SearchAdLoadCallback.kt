/*
 * Receives the result of an interstitial ad load for the search screen, logs it as an event, and
 * keeps the activity's ad field and the shared InterstitialAdHolder in step.
 */
package app.callbacks

import android.app.Activity
import android.content.ContentValues
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.SearchActivity
import com.dalrotra.sipcalc.common.InterstitialAdHolder

class SearchAdLoadCallback(private val activity: SearchActivity,
                           private val context: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A missing message is logged as an empty string instead of null.
        val errorMessage = loadAdError.message ?: ""
        SIPCalc.logAdErrorEvent(context, errorMessage)

        // On failure both references are cleared, so neither one keeps an earlier ad.
        activity.interstitialAd = null
        InterstitialAdHolder.clearAd()
    }

    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        activity.interstitialAd = interstitialAds
        SIPCalc.logAdLoadedEvent(context)

        // The holder receives the same instance that was just stored on the activity.
        InterstitialAdHolder.setAd(activity.interstitialAd)
        Log.e(ContentValues.TAG, "onAdLoaded")
    }
}
