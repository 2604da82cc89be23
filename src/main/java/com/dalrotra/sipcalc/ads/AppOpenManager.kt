/*
 * Each instance starts one app-open ad load as soon as it is built, and every outcome reaches the
 * static listener, from the load callbacks and the show callbacks alike. The listener is a
 * companion field shared by every instance, so each callback reaches whichever listener is set
 * when it fires. A listener set after the load has finished misses onAdLoaded.
 */
package com.dalrotra.sipcalc.ads

import android.app.Activity
import android.content.Context
import app.ads.AdLoadListener
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad of the splash screen. A new manager loads one ad; onShowAdCompleteListener hears
 * onAdLoaded when it is ready (the splash then calls showAdIfAvailable) and onShowAdComplete when
 * none came or the shown one was closed.
 */
class AppOpenManager(private val context: Context) {

    /**
     * Holds the loaded ad until a show is tried; set back to null before showing.
     */
    private var appOpenAd: AppOpenAd? = null

    init {
        SIPCalc.logAdRequestedEvent(context)
        // The request goes out from init, so constructing the manager is what asks for the ad.
        AppOpenAd.load(context, context.getString(R.string.appOpenId), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    SIPCalc.logAdLoadedEvent(context)
                    onShowAdCompleteListener?.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    SIPCalc.logAdErrorEvent(context, error.message)
                    // A failed load reports completion at once, so the waiting splash can go on
                    // without an ad.
                    onShowAdCompleteListener?.onShowAdComplete()
                }
            })
    }

    fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        // No ad held (still loading, failed, or already used) counts as complete at once.
        if (ad == null) {
            onShowAdCompleteListener?.onShowAdComplete()
            return
        }
        // Cleared before show, so a second call reports completion instead of showing the same ad
        // again.
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                SIPCalc.logAdImpressionEvent(activity)
                // The app opens counted since this ad start again.
                SharedPrefManager.getInstance(activity).clearFullScreenAdsCount("appOpenAdOpenCount")
            }

            override fun onAdDismissedFullScreenContent() {
                onShowAdCompleteListener?.onShowAdComplete()
            }

            // A failed show ends the wait just as closing the ad does, so the splash is never left
            // waiting after show.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                SIPCalc.logAdShowErrorEvent(activity, error.message)
                onShowAdCompleteListener?.onShowAdComplete()
            }
        }
        SIPCalc.logAdTryShowing(activity)
        ad.show(activity)
    }

    companion object {
        var onShowAdCompleteListener: AdLoadListener? = null
    }
}
