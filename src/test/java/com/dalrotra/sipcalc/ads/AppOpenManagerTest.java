package com.dalrotra.sipcalc.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.SharedPrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdLoadListener;

/**
 * The splash's app-open ad flow: app starts are counted for its pacing, and with no ad served the
 * flow ends at once.
 */
public class AppOpenManagerTest extends AppTestBase {

    private final StringBuilder heard = new StringBuilder();

    @Test
    public void eachStartCountsAnAppOpen() {
        SIPCalc app = (SIPCalc) RuntimeEnvironment.getApplication();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        int opens = prefs.getFullScreenAdsCount("appOpenAdOpenCount");
        app.onCreate();
        assertEquals(opens + 1, prefs.getFullScreenAdsCount("appOpenAdOpenCount"));
    }

    @Test
    public void noAdServedEndsTheFlowSoTheSplashMovesOn() {
        SIPCalc app = (SIPCalc) RuntimeEnvironment.getApplication();
        app.getAppOpenManager();
        // As SplashActivity does: the listener is set right after the manager is made.
        AppOpenManager.Companion.setOnShowAdCompleteListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                heard.append("loaded ");
            }

            @Override
            public void onShowAdComplete() {
                heard.append("complete ");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("complete ", heard.toString());
    }
}
