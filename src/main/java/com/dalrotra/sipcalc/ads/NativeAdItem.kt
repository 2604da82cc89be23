package com.dalrotra.sipcalc.ads

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

/**
 * An ad slot in a list: it holds the native ad once one has loaded for it.
 */
class NativeAdItem {
    var nativeAd: NativeAd? = null

    /** onLoaded runs once the ad is held, so that a row already bound can be bound again. */
    fun loadAds(context: Context, adUnitId: String, onLoaded: () -> Unit = {}) {
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> nativeAd = ad; onLoaded() }
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
