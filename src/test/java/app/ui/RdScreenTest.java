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
        assertEquals("12,000", text(root, R.id.tvMonthlyAmount));
        assertEquals("496", text(root, R.id.tvInterestAmount));
        assertEquals("12,496", text(root, R.id.tvTotalPayment));
        assertEquals("RD", lastSaved().getLevel());
        assertEquals("1000", lastSaved().getAmount());
        tap(root, R.id.btnDetails);
        assertEquals(12, rows(root, R.id.rvRdPlan));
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
        RdAdvanceCalcActivity activity = Robolectric.buildActivity(RdAdvanceCalcActivity.class, advanced).setup().get();
        View screen = activity.binding.getRoot();
        assertEquals("1,000", text(screen, R.id.edtMonthlyInvest));
        tap(screen, R.id.btnCalculate);
        assertEquals("12,000", text(screen, R.id.tvInvestedAmount));
        assertEquals("496", text(screen, R.id.tvExpectedAmount));
        assertEquals("12,496", text(screen, R.id.tvGainAmount));
        assertEquals(activity.getString(R.string.advance_rd_calculation), lastSaved().getLevel());
        assertEquals("12", lastSaved().getTenureType());

        tap(screen, R.id.btnDetails);
        waitFor("the schedule", () -> rows(screen, R.id.rvRdAdvPlan) == 12);

        tap(screen, R.id.ivExtra);
        assertSharesPdf(activity, "RD");
    }
}
