/*
 * Sets the full-screen ad flag and puts the exit counter at SIPCalc.InterstitialAdsLoadCount. It
 * then opens DetailGraphActivity with a two-year chart model, presses back, and checks that the
 * activity finishes and the counter rose by exactly one.
 */
package com.dalrotra.sipcalc.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.model.InvestmentChartModel;

/**
 * Interstitial pacing on leaving a screen: with full-screen ads on and the exit count at the
 * threshold, an exit is counted and, with no ad to show, the screen closes at once.
 */
public class DetailGraphActivityTest extends AppTestBase {

    @Test
    public void backCountsTheExitAndLeavesWhenNoAdIsLoaded() {
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveStringPref("full_screen_ad", "1");
        // The counter key "fullScreenCount" here must match the key read back in the final
        // assertion.
        prefs.setFullScreenAdsCount(SIPCalc.InterstitialAdsLoadCount, "fullScreenCount");
        InvestmentChartModel model = new InvestmentChartModel();
        // The three lists run in parallel, one entry per year, so they must have equal lengths.
        model.setYearsList(Arrays.asList(1, 2));
        model.setInvestedAmountList(Arrays.asList(100000f, 100000f));
        model.setExpectedAmountList(Arrays.asList(107186f, 114888f));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailGraphActivity.class).putExtra("graph_data", model);
        DetailGraphActivity activity = Robolectric.buildActivity(DetailGraphActivity.class, intent).setup().get();
        // Runs the work posted to the main looper during setup, so back is pressed on a fully
        // started screen.
        shadowOf(getMainLooper()).idle();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        // The counter moves from the threshold to one past it, so the exit is counted even though
        // no ad was shown.
        assertEquals(SIPCalc.InterstitialAdsLoadCount + 1, prefs.getFullScreenAdsCount("fullScreenCount"));
    }
}
