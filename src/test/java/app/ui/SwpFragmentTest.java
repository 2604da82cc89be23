/*
 * Robolectric checks of the SWP fragment. Before each test the drawer opens it and it is kept in
 * swp, whose inputs, result views, pie chart and plan list the tests read directly. calculate()
 * fills corpus, monthly withdrawal, years and rate, then clicks Calculate. Tapping Details shows
 * the month table on the fragment, and tapping its card starts SwpDetailCalcActivity, built here
 * from the recorded intent and expected to repeat the same figures. Sharing is checked both from
 * the fragment's icon and from the detail screen's header.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;
import com.dalrotra.sipcalc.activity.SwpDetailCalcActivity;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The SWP calculator as the drawer opens it, and the month table it opens on its own screen.
 */
public class SwpFragmentTest extends MainScreenTestBase {

    private SwpFragment swp;

    @Before
    public void openSwp() {
        startMain();
        openDrawerItem(R.id.nav_swp);
        swp = (SwpFragment) screen();
    }

    private void calculate(String corpus, String withdrawal, String years, String rate) {
        swp.investEdit.setText(corpus);
        swp.withdrawEdit.setText(withdrawal);
        swp.periodEdit.setText(years);
        swp.returnEdit.setText(rate);
        swp.calculateButton.performClick();
    }

    @Test
    public void withdrawalsShowTheirTotalsPieMonthTableAndHistory() {
        // "10,00,000" in Indian digit grouping is one million, shown back below as 1,000,000.
        calculate("10,00,000", "10,000", "1", "8");

        assertEquals("1,000,000", swp.totalInvestmentsView.getText().toString());
        // 12 monthly withdrawals of 10,000 total 120,000.
        assertEquals("120,000", swp.withdrawalView.getText().toString());
        assertEquals("958,494", swp.finalValueView.getText().toString());
        PieDataSet slices = ((PieData) swp.pieChart.getData()).getDataSet();
        // The slices are keyed by label, so the check does not depend on their order.
        Map<String, Float> pie = new HashMap<>();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            pie.put(slices.getEntryForIndex(i).getLabel(), slices.getEntryForIndex(i).getY());
        }
        assertEquals(1000000f, pie.get("Invested"), 0f);
        assertEquals(958494f, pie.get("Final Value"), 0f);
        assertEquals(120000f, pie.get("Withdraw"), 0f);
        HistoryModel saved = lastSaved();
        assertEquals("SWP", saved.getLevel());
        // The withdrawal typed as "10,000" is saved in the form "10000.0".
        assertEquals("10000.0", saved.getWithdrawalAmount());

        swp.detailsButton.performClick();
        // Runs queued main-thread work before checking that the details card has appeared with one
        // row per month.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, swp.detailsCard.getVisibility());
        assertEquals(12, swp.planRecycler.getAdapter().getItemCount());

        swp.detailsCard.performClick();
        Intent table = shadowOf(main).getNextStartedActivity();
        // The detail screen is built from the intent the card started, so it shows what the
        // fragment passed in that intent.
        SwpDetailCalcActivity detail = Robolectric.buildActivity(SwpDetailCalcActivity.class, table).setup().get();
        assertEquals("958,494", detail.binding.tvFinalValue.getText().toString());
        assertEquals("120,000", detail.binding.tvWithDrawlAmount.getText().toString());
        assertEquals(12, detail.binding.rvSwpDetailPlan.getAdapter().getItemCount());
    }

    @Test
    public void aCorpusThatRunsOutCutsTheLastWithdrawalAndEndsThePlan() {
        // At 12%, the 50,000 corpus covers five full withdrawals of 10,000, and the sixth is cut
        // to the 1,555 left. The plan stops there with a final value of 0 and 5 × 10,000 + 1,555 =
        // 51,555 withdrawn in all.
        calculate("50,000", "10,000", "1", "12");

        assertEquals("0", swp.finalValueView.getText().toString());
        assertEquals("51,555", swp.withdrawalView.getText().toString());
        assertEquals(6, swp.planList.size());
        assertEquals("1555.0", swp.planList.get(5).getWithdrawalAmount());
    }

    @Test
    public void anEmptyWithdrawalIsRefused() {
        calculate("10,00,000", "", "1", "8");

        assertEquals("Please enter withdrawal amount", swp.withdrawEdit.getError().toString());
        // Refused input keeps the result card hidden.
        assertEquals(View.GONE, swp.calculateCard.getVisibility());
    }

    @Test
    public void theScreenAndTheMonthTableShareAsPdf() {
        calculate("10,00,000", "10,000", "1", "8");
        swp.shareIcon.performClick();
        assertSharesPdf(main, "SWP");

        swp.detailsButton.performClick();
        swp.detailsCard.performClick();
        SwpDetailCalcActivity detail = Robolectric.buildActivity(SwpDetailCalcActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The detail screen shares through its header's extra icon.
        detail.binding.header.ivExtra.performClick();
        assertSharesPdf(detail, "SWP");
    }
}
