/*
 * Robolectric tests drive the advanced SWP activity through its binding. Before each test,
 * openScreen builds it with 10,00,000 invested, 10,000 withdrawn a month, one year and an 8%
 * return, all as text extras. Each test edits fields, clicks calculate and checks the totals, the
 * saved history entry, the monthly plan rows, the graph intent or the share. The amount extra uses
 * lakh grouping, yet the screen shows 1,000,000, so the figures are regrouped in thousands.
 */
package com.dalrotra.sipcalc.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.binding.SwpAdvCalcBinding;
import app.model.InvestmentChartModel;

/**
 * The advanced SWP screen as SwpFragment opens it, with the fields of the SWP screen.
 */
public class SwpAdvanceCalcActivityTest extends AppTestBase {

    private SwpAdvanceCalcActivity activity;
    private SwpAdvCalcBinding screen;

    @Before
    public void openScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwpAdvanceCalcActivity.class)
                .putExtra("total_invest", "10,00,000")
                .putExtra("withdraw_month", "10,000")
                .putExtra("time_period", "1")
                .putExtra("expected_return", "8");
        activity = Robolectric.buildActivity(SwpAdvanceCalcActivity.class, intent).setup().get();
        screen = activity.binding;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void withdrawalPlanShowsTotalsMonthRowsAndHistory() {
        screen.btnCalculate.performClick();

        // Twelve withdrawals of 10,000 make 120,000, and 958,494 is what remains after a year at
        // 8%.
        assertEquals("1,000,000", text(screen.tvTotalInvestments));
        assertEquals("120,000", text(screen.tvWithDrawlAmount));
        assertEquals("958,494", text(screen.tvFinalValue));
        HistoryModel saved = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getHistoryList("history").get(0);
        assertEquals("Advance SWP Calculation", saved.getLevel());
        // History keeps the withdrawal as decimal text without separators.
        assertEquals("10000.0", saved.getWithdrawalAmount());

        screen.btnDetails.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.cvDetails.getVisibility());
        // One plan row for each month of the one-year period.
        assertEquals(12, screen.rvSwpAdvPlan.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyWithdrawalIsRefused() {
        // An emptied withdrawal field puts the error on that field and keeps the result card
        // hidden.
        screen.edtWithdrawPerMonth.setText("");
        screen.btnCalculate.performClick();

        assertEquals("Please enter withdrawal amount", screen.edtWithdrawPerMonth.getError().toString());
        assertEquals(View.GONE, screen.cvCalculate.getVisibility());
    }

    @Test
    public void stepUpRaisesTheWithdrawalEveryTwelfthMonthAndTheGraphHasAPointAYear() {
        screen.edtPeriod.setText("2");
        screen.edtStepUp.setText("10");
        screen.btnCalculate.performClick();
        // 11 months of 10,000, 12 of 11,000 from month 12 and 12,100 in month 24.
        assertEquals("254,100", text(screen.tvWithDrawlAmount));
        // After two years of rising withdrawals at 8%, the balance ends at 898,911.
        assertEquals("898,911", text(screen.tvFinalValue));

        screen.idllGraph.performClick();
        // The graph click starts the chart activity with the chart model as a serializable extra.
        Intent graph = shadowOf(activity).getNextStartedActivity();
        InvestmentChartModel model = (InvestmentChartModel) graph.getSerializableExtra("graph_data");
        // The graph has one point per year, and the invested line holds the starting 1,000,000 in
        // year two as well.
        assertEquals(2, model.getYearsList().size());
        assertEquals(1000000f, model.getInvestedAmountList().get(1), 0f);
    }

    @Test
    public void shareSendsTheResultAsAPdf() {
        screen.btnCalculate.performClick();
        screen.header.ivExtra.performClick();

        assertSharesPdf(activity, "SWP");
    }

    @Test
    public void aStepUpBeyondTheBalanceWithdrawsOnlyWhatIsLeft() {
        // A 50% step-up on 8,500 a month empties a balance of 1,00,000 within two years.
        // Withdrawals stop at what is left, so the final value is 0, and they total 104,468, more
        // than was invested, because returns accrue meanwhile.
        screen.edtMonthlyInvest.setText("1,00,000");
        screen.edtWithdrawPerMonth.setText("8,500");
        screen.edtPeriod.setText("2");
        screen.edtStepUp.setText("50");
        screen.btnCalculate.performClick();

        assertEquals("104,468", text(screen.tvWithDrawlAmount));
        assertEquals("0", text(screen.tvFinalValue));
    }
}
