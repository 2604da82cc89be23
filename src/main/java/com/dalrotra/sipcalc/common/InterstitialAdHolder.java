/*
 * Keeps one interstitial ad in a static volatile field shared by the process; setAd and clearAd
 * write under a class lock, and getAd reads without one, relying on volatile for visibility.
 */
package com.dalrotra.sipcalc.common;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdHolder {
    public static volatile InterstitialAd interstitialAd;

    public static InterstitialAd getAd() {
        return interstitialAd;
    }

    public static void setAd(InterstitialAd ad) {
        synchronized (InterstitialAdHolder.class) {
            interstitialAd = ad;
        }
    }

    public static void clearAd() {
        synchronized (InterstitialAdHolder.class) {
            interstitialAd = null;
        }
    }
}
