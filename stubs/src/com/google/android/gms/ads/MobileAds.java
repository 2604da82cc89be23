// Stand-in for the Google Mobile Ads SDK, which no registry here serves. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /** There is no ad service to start: every load answers no fill. */
    public static void initialize(Context context) {
    }
}
