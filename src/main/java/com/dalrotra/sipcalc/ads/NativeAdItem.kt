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

    fun loadAds(context: Context, adUnitId: String) {
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> nativeAd = ad }
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
