/*
 * Robolectric checks of the RD calculator reached from the drawer, and of the advanced RD activity
 * it starts. Each test begins with rd(), which enters a 1000 monthly deposit for 1 year at 7.5%
 * and returns the fragment's root view. The advanced tests then build RdAdvanceCalcActivity from
 * the intent the main screen recorded, so the activity receives that same intent. Results, saved
 * history entries, schedules, graph data and PDF sharing are asserted through helpers of the base
 * classes.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.RdAdvanceCalcActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import app.model.InvestmentChartModel;

/**
 * The RD calculator from the drawer, and the advanced RD screen it opens.
 */
public class RdScreenTest extends CalculatorScreenTest {

    private View rd() {
        startMain();
        openDrawerItem(R.id.nav_rd);
        assertTrue(screen() instanceof RdFragment);
        View root = screen().getView();
        calculate(root, R.id.edtTotalInvest, "1000", "1", "7.5");
        return root;
    }

    @Test
    public void monthlyDepositShowsMaturityAndIsSaved() {
        View root = rd();
        // 12 deposits of 1000 give 12,000 invested, and adding the 496 interest gives the 12,496
        // maturity below.
        assertEquals("12,000", text(root, R.id.tvMonthlyAmount));
        assertEquals("496", text(root, R.id.tvInterestAmount));
        assertEquals("12,496", text(root, R.id.tvTotalPayment));
        assertEquals("RD", lastSaved().getLevel());
        assertEquals("1000", lastSaved().getAmount());
        tap(root, R.id.btnDetails);
        // There is one schedule row per monthly deposit, so a one-year term has 12.
        assertEquals(12, rows(root, R.id.rvRdPlan));
        // Each row invests the same monthly deposit.
        assertEquals(1000.0, Double.parseDouble(((RdFragment) screen()).rdPlanList.get(1).getMonthlyInvestAmount()), 0.0);
    }

    @Test
    public void shareOffersTheResultAsPdf() {
        View root = rd();
        tap(root, R.id.ivShare);
        assertSharesPdf(main, "RD");
    }

    @Test
    public void advancedScreenTakesTheInputsCalculatesSavesAndShares() {
        View root = rd();
        tap(root, R.id.btnAdvCalc);
        Intent advanced = shadowOf(main).getNextStartedActivity();
        assertEquals(RdAdvanceCalcActivity.class.getName(), advanced.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the recorded intent, so
        // its fields arrive prefilled.
        RdAdvanceCalcActivity activity = Robolectric.buildActivity(RdAdvanceCalcActivity.class, advanced).setup().get();
        View screen = activity.binding.getRoot();
        // The amount arrives formatted with a thousands separator.
        assertEquals("1,000", text(screen, R.id.edtMonthlyInvest));
        tap(screen, R.id.btnCalculate);
        assertEquals("12,000", text(screen, R.id.tvInvestedAmount));
        assertEquals("496", text(screen, R.id.tvExpectedAmount));
        assertEquals("12,496", text(screen, R.id.tvGainAmount));
        assertEquals(activity.getString(R.string.advance_rd_calculation), lastSaved().getLevel());
        // With the default deposit frequency, the saved tenure type is "12".
        assertEquals("12", lastSaved().getTenureType());

        tap(screen, R.id.btnDetails);
        // The schedule does not fill in within the tap, so waitFor polls until all 12 rows are
        // there instead of asserting at once.
        waitFor("the schedule", () -> rows(screen, R.id.rvRdAdvPlan) == 12);

        tap(screen, R.id.ivExtra);
        assertSharesPdf(activity, "RD");
    }

    @Test
    public void advancedLumpSumGrowsOnceAndTheQuarterlyGraphHasAPointAYear() {
        View root = rd();
        tap(root, R.id.btnAdvCalc);
        RdAdvanceCalcActivity activity = Robolectric.buildActivity(RdAdvanceCalcActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View screen = activity.binding.getRoot();
        // Two years of quarterly deposits is 8 deposits of 1000. That 8,000 plus the 10,000 lump
        // sum makes the 18,000 invested asserted below.
        type(screen, R.id.edtPeriod, "2");
        type(screen, R.id.edtLumpSum, "10000");
        tap(screen, R.id.idRbQuarterly);
        tap(screen, R.id.btnCalculate);
        // Eight deposits of 1000 grow to 8,705 and the lump sum to 11,602.
        assertEquals("18,000", text(screen, R.id.tvInvestedAmount));
        // The two grown parts are shown rounded, so their sum 8,705 + 11,602 = 20,307 can be one
        // short of the 20,308 total.
        assertEquals("20,308", text(screen, R.id.tvGainAmount));

        tap(screen, R.id.idllGraph);
        // Tapping the graph area starts the chart activity, which receives its data as the
        // serializable extra "graph_data".
        InvestmentChartModel graph = (InvestmentChartModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("graph_data");
        assertEquals(Arrays.asList(1, 2), graph.getYearsList());
        // The second point, at year 2, is the total maturity, checked to within 1 to allow for
        // float rounding.
        assertEquals(20308f, graph.getExpectedAmountList().get(1), 1f);
    }
}
