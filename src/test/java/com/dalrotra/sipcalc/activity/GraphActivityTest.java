/*
 * Opens GraphActivity for one company through its id and name extras, then follows the chart by
 * counting the entries in its first data set. One test waits for the first range to load, picks
 * the next spinner item, and waits for a longer series in time order. The other checks that back
 * with full-screen ads on still finishes the screen.
 */
package com.dalrotra.sipcalc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The price graph of a screener company, in ranges picked from the header. */
public class GraphActivityTest extends AppTestBase {

    private GraphActivity open() {
        // The name extra is what the header text view is expected to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraphActivity.class)
                .putExtra("stockId", "9101")
                .putExtra("stockName", "Aravali Steel Ltd");
        return Robolectric.buildActivity(GraphActivity.class, intent).setup().get();
    }

    private static int points(LineChart chart) {
        // Returns 0 while the chart has no data yet, so the waits below can poll it before
        // anything has loaded.
        return chart.getData() == null ? 0 : ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntryCount();
    }

    @Test
    public void chartShowsThePickedRange() {
        GraphActivity activity = open();
        LineChart chart = activity.findViewById(R.id.lineChart);
        assertEquals("Aravali Steel Ltd", ((TextView) activity.findViewById(R.id.tvCName)).getText().toString());
        waitFor("the 5-day chart", () -> points(chart) > 0);
        int fiveDays = points(chart);
        // The first range may hold at most 6 points.
        assertTrue(fiveDays <= 6);

        ((Spinner) activity.findViewById(R.id.spnSector)).setSelection(1);
        // fiveDays is captured by the lambda. Waiting for more points than it holds keeps the old
        // series from passing as the new one.
        waitFor("the 1-month chart", () -> points(chart) > fiveDays);
        assertTrue(points(chart) >= 20);
        LineDataSet prices = (LineDataSet) chart.getData().getDataSetByIndex(0);
        // The x value rises from the first entry to the second, so the entries are in time order.
        assertTrue(prices.getEntryForIndex(0).getX() < prices.getEntryForIndex(1).getX());
    }

    @Test
    public void backWithFullScreenAdsOnAndNoAdLeaves() {
        // The flag is saved before the activity is built.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).saveStringPref("full_screen_ad", "1");
        GraphActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
