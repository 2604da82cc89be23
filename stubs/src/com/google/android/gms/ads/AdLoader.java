// Stand-in for the Google Mobile Ads SDK, which no registry here serves. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads; as no ad is served, a load never reaches the native-ad listener. */
public final class AdLoader {
    private AdLoader() {
    }

    public void loadAd(AdRequest request) {
    }

    public static final class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
