/*
 * Opens the FD calculator from the drawer and runs 100000 for 5 years at a given rate. The tests
 * then check the maturity figures, the saved entry and the quarterly schedule. They also check the
 * yearly graph activity started from the result, the PDF share and the refusal of an unparseable
 * rate.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.DetailGraphActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The FD calculator from the drawer, its schedule, yearly graph and PDF share.
 */
public class FdScreenTest extends CalculatorScreenTest {

    private View fd() {
        return fd("7");
    }

    private View fd(String rate) {
        startMain();
        openDrawerItem(R.id.nav_fd);
        assertTrue(screen() instanceof FdFragment);
        View root = screen().getView();
        calculate(root, R.id.edtTotalInvest, "100000", "5", rate);
        return root;
    }

    @Test
    public void quarterlyDepositShowsMaturityScheduleAndIsSaved() {
        View root = fd();
        assertEquals("100,000", text(root, R.id.tvMonthlyAmount));
        assertEquals("41,478", text(root, R.id.tvInterestAmount));
        // Worked: 7% compounded quarterly is 1.75% a quarter over 20 quarters; 100000 × 1.0175^20
        // ≈ 141478, so 41,478 is interest.
        assertEquals("141,478", text(root, R.id.tvTotalPayment));
        assertEquals("FD", lastSaved().getLevel());
        assertEquals("5.0", lastSaved().getPeriod());

        tap(root, R.id.btnDetails);
        // Twenty rows, one per quarter over five years.
        assertEquals(20, rows(root, R.id.rvFdPlan));
        assertTrue(shown(root, R.id.rvFdPlan));
    }

    @Test
    public void yearlyGraphPlotsOnePointAYear() {
        View root = fd();
        tap(root, R.id.idllGraph);
        Intent graph = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailGraphActivity.class.getName(), graph.getComponent().getClassName());
        // The graph activity is built from the intent the tap started, so it gets the same extras.
        DetailGraphActivity activity = Robolectric.buildActivity(DetailGraphActivity.class, graph).setup().get();
        assertEquals("FD", text(activity.findViewById(R.id.header), R.id.tvCName));
        LineData data = ((LineChart) activity.findViewById(R.id.lineChart)).getData();
        assertEquals(2, data.getDataSetCount());
        // Set 1 has one entry a year, so index 4 is year five: 100000 in set 0 against the grown
        // 141478 in set 1.
        assertEquals(5, data.getDataSetByIndex(1).getEntryCount());
        assertEquals(100000f, data.getDataSetByIndex(0).getEntryForIndex(4).getY(), 0.5f);
        assertEquals(141478f, data.getDataSetByIndex(1).getEntryForIndex(4).getY(), 0.5f);
    }

    @Test
    public void shareOffersTheResultAsPdf() {
        View root = fd();
        tap(root, R.id.ivShare);
        assertSharesPdf(main, "FD");
    }

    @Test
    public void aRateThatDoesNotParseIsRefusedOnItsField() {
        // A lone dot is passed as the rate, which does not parse as a number.
        View root = fd(".");
        assertEquals("Please enter a valid number", ((TextView) root.findViewById(R.id.edtReturn)).getError().toString());
    }
}
