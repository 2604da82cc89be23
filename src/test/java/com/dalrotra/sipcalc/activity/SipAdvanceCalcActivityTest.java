/*
 * Robolectric tests drive the step-up SIP activity through its view binding. Before each test,
 * openScreen builds the activity with a 10,000 monthly amount, 10 years and a 12% return, all
 * passed as string extras. Each test then edits fields, clicks calculate and checks the shown
 * figures, the entry saved to the "history" list of SharedPrefManager, the field errors and
 * toasts, or the year-by-year plan. The activity and binding fields are rebuilt for every test, so
 * one test's typed values do not carry into the next.
 */
package com.dalrotra.sipcalc.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.binding.SipAdvCalcBinding;

/**
 * The step-up SIP screen as SipFragment opens it: the fields arrive filled, the user adds the
 * step-up and calculates.
 */
public class SipAdvanceCalcActivityTest extends AppTestBase {

    private SipAdvanceCalcActivity activity;
    private SipAdvCalcBinding screen;

    @Before
    public void openScreen() {
        // The extras are text as the opening screen passes them, with the amount still carrying
        // its grouping comma; the history entry later holds "10000", so the activity strips
        // separators before reading numbers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SipAdvanceCalcActivity.class)
                .putExtra("total_invest", "10,000")
                .putExtra("time_period", "10")
                .putExtra("expected_return", "12");
        // setup() takes the activity through create, start and resume, so the fields already hold
        // the extras when a test starts typing.
        activity = Robolectric.buildActivity(SipAdvanceCalcActivity.class, intent).setup().get();
        screen = activity.binding;
    }

    /**
     * Reads a view's current text so figures are compared as the formatted strings the user sees.
     */
    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void stepUpSipShowsItsFiguresYearRowsAndHistory() {
        screen.edtStepUp.setText("10");
        screen.btnCalculate.performClick();

        // The gain shown is the expected value less the invested total: 3,374,326 − 1,912,464 =
        // 1,461,862.
        assertEquals("3,374,326", text(screen.tvExpectedAmount));
        assertEquals("1,912,464", text(screen.tvInvestedAmount));
        assertEquals("1,461,862", text(screen.tvGainAmount));
        // The test reads index 0 of the saved history as the entry this calculation just added.
        HistoryModel saved = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getHistoryList("history").get(0);
        assertEquals("Advance SIP Calculation", saved.getLevel());
        // History keeps the amount without separators ("10000" against the shown "10,000") and the
        // step-up as decimal text.
        assertEquals("10000", saved.getAmount());
        assertEquals("10.0", saved.getStepUP());

        screen.btnDetails.performClick();
        // Idling the main looper runs the work the details click posted, so the card's visibility
        // and the adapter are settled before they are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.cvDetails.getVisibility());
        // One plan row for each year of the 10-year period.
        assertEquals(10, screen.rvSipAdvPlan.getAdapter().getItemCount());
    }

    @Test
    public void aReturnAbove100IsRefused() {
        screen.edtReturn.setText("120");
        screen.btnCalculate.performClick();

        // A return of 120 is over the limit of 100: the error sits on the return field and the
        // result card stays hidden.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_value_100), screen.edtReturn.getError().toString());
        assertEquals(View.GONE, screen.cvCalculate.getVisibility());
    }

    @Test
    public void monthsMustMakeWholeYearsAndCountAsYears() {
        // Turning the switch on relabels it "Months", so the period field is read as months.
        screen.swPeriod.setChecked(true);
        assertEquals("Months", text(screen.swPeriod));
        // 126 months is not a whole number of years, so calculate shows a toast and leaves the
        // result hidden.
        screen.edtPeriod.setText("126");
        screen.btnCalculate.performClick();
        assertEquals("Enter months in multiple of 12 for advance SIP calculation", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.cvCalculate.getVisibility());

        screen.edtPeriod.setText("120");
        screen.btnCalculate.performClick();
        // 120 months count as 10 years. No step-up is typed here, so the figure is lower than the
        // stepped-up one, and history stores the period converted to years under the type
        // "months".
        assertEquals("2,323,391", text(screen.tvExpectedAmount));
        HistoryModel saved = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getHistoryList("history").get(0);
        assertEquals("months", saved.getPeriodType());
        assertEquals("10.0", saved.getPeriod());

        // The graph leaves the months mode as it was.
        screen.idllGraph.performClick();
        screen.btnCalculate.performClick();
        assertEquals("2,323,391", text(screen.tvExpectedAmount));
    }

    @Test
    public void lumpSumGrowsWithTheSipAndInflationLowersTheReturn() {
        // A one-year period keeps the arithmetic small; the invested total is twelve payments of
        // 10,000 plus the 100,000 lump sum.
        screen.edtPeriod.setText("1");
        screen.edtLumpSum.setText("100000");
        screen.btnCalculate.performClick();
        // 128,093 from the monthly amounts and 112,683 from the lump sum compounded monthly.
        assertEquals("240,776", text(screen.tvExpectedAmount));
        assertEquals("220,000", text(screen.tvInvestedAmount));

        screen.edtLumpSum.setText("");
        // The lump sum is cleared so only the monthly payments count, and the period is still one
        // year.
        screen.edtROI.setText("6");
        screen.btnCalculate.performClick();
        // 12% less 6% inflation: the SIP at 6%.
        assertEquals("123,972", text(screen.tvExpectedAmount));
    }

    @Test
    public void shareSendsTheResultAsAPdf() {
        // Calculating first gives the header's share icon a result to put in the PDF.
        screen.btnCalculate.performClick();
        screen.header.ivExtra.performClick();

        assertSharesPdf(activity, "SIP");
    }

    @Test
    public void aReturnEqualToInflationGivesBackThePayments() {
        // Inflation of 12% cancels the 12% return and no step-up is typed, so ten years of 10,000
        // a month grow by nothing: 120 × 10,000 = 1,200,000.
        screen.edtROI.setText("12");
        screen.btnCalculate.performClick();

        assertEquals("1,200,000", text(screen.tvExpectedAmount));
    }
}
