/*
 * Starts the main activity with the extras a History entry sends, frgToLoad naming One-Time or
 * Plan plus the amount, period and rate. It then finds the matching page among the home screen's
 * child fragments. Each test taps calculate on that page and checks its results, the saved history
 * level and period type, and the detail rows. Other tests cover the month switch, the rate limit
 * and the header's PDF share.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;
import com.dalrotra.sipcalc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The One-time and Plan tabs of the Home screen, which a History entry of either kind opens with
 * its figures.
 */
public class HomeFragmentTest extends MainScreenTestBase {

    /**
     * Set by openFromHistory so tests can read the pager position and the header share icon.
     */
    private HomeFragment home;

    private <T extends Fragment> T openFromHistory(String level, String amount, String period, String rate, Class<T> tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("frgToLoad", level)
                .putExtra("Amount", amount)
                .putExtra("Period", period)
                .putExtra("Rate", rate);
        startMain(intent);
        // Idling lets the activity finish loading the home screen and its pager pages before they
        // are looked up.
        shadowOf(getMainLooper()).idle();
        home = (HomeFragment) screen();
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(page)) {
                return tab.cast(page);
            }
        }
        // Fails the test when no child fragment is of the requested page class.
        throw new AssertionError("no " + tab.getSimpleName() + " page");
    }

    @Test
    public void oneTimeInvestmentShowsItsGrowthYearRowsAndHistory() {
        OneTimeFragment oneTime = openFromHistory("One-Time", "100000.0", "2.0", "12.0", OneTimeFragment.class);
        assertEquals(1, home.pager.getCurrentItem());

        oneTime.calculateButton.performClick();
        // Worked: 100000 growing 12% a year for 2 years is 100000 × 1.12² = 125440, a gain of
        // 25440.
        assertEquals("125,440", oneTime.expectedAmountView.getText().toString());
        assertEquals("100,000", oneTime.investedAmountView.getText().toString());
        assertEquals("25,440", oneTime.gainAmountView.getText().toString());
        assertEquals("One-Time", lastSaved().getLevel());

        oneTime.detailsButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, oneTime.detailsCard.getVisibility());
        // One details row per year of the two-year period.
        assertEquals(2, oneTime.planRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void oneTimePeriodSwitchCountsMonths() {
        // Once the switch is on, a period of 24 is read as months, and 24 months give the same
        // 125,440 as 2 years.
        OneTimeFragment oneTime = openFromHistory("One-Time", "100000.0", "24", "12.0", OneTimeFragment.class);
        oneTime.periodSwitchCompat.setChecked(true);
        assertEquals("Months", oneTime.periodSwitchCompat.getText().toString());

        oneTime.calculateButton.performClick();
        assertEquals("125,440", oneTime.expectedAmountView.getText().toString());
        assertEquals("months", lastSaved().getPeriodType());
    }

    @Test
    public void planGivesTheMonthlyAmountForATarget() {
        PlanFragment plan = openFromHistory("Plan", "1000000.0", "10.0", "12.0", PlanFragment.class);
        assertEquals(2, home.pager.getCurrentItem());

        plan.calculateButton.performClick();
        // A 1,000,000 target over 10 years at 12% needs about 4304.06 a month; 120 payments of
        // that total 516,487, and the remaining 483,513 is the gain.
        assertEquals("4,304", plan.monthlyInvestmentText.getText().toString());
        assertEquals("1,000,000", plan.expectedAmountText.getText().toString());
        assertEquals("516,487", plan.totalInvestmentText.getText().toString());
        assertEquals("483,513", plan.gainAmountText.getText().toString());
        assertEquals("Plan", lastSaved().getLevel());

        plan.detailsButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Ten rows, one per year.
        assertEquals(10, plan.planRecycler.getAdapter().getItemCount());
    }

    @Test
    public void planPeriodSwitchCountsMonthsAndAReturnAbove100IsRefused() {
        // 120 months is the same 10-year span, so the monthly figure matches the yearly case.
        PlanFragment plan = openFromHistory("Plan", "1000000.0", "120", "12.0", PlanFragment.class);
        plan.periodSwitchCompat.setChecked(true);
        plan.calculateButton.performClick();
        assertEquals("4,304", plan.monthlyInvestmentText.getText().toString());
        assertEquals("months", lastSaved().getPeriodType());

        plan.rateInput.setText("120");
        plan.calculateButton.performClick();
        // A 120% rate is over the limit of 100 and is refused on the rate field.
        assertEquals(main.getString(R.string.enter_value_100), plan.rateInput.getError().toString());
    }

    @Test
    public void headerShareSendsTheOneTimeTabAsAPdf() {
        OneTimeFragment oneTime = openFromHistory("One-Time", "100000.0", "2.0", "12.0", OneTimeFragment.class);
        oneTime.calculateButton.performClick();
        // The header's share icon is visible after a calculation.
        assertEquals(View.VISIBLE, home.shareIcon.getVisibility());

        home.shareIcon.performClick();
        assertSharesPdf(main, "OneTime");
    }

    @Test
    public void headerShareSendsThePlanTabAsAPdf() {
        PlanFragment plan = openFromHistory("Plan", "1000000.0", "10.0", "12.0", PlanFragment.class);
        plan.calculateButton.performClick();

        home.shareIcon.performClick();
        // The Plan tab is shared under the SIP name.
        assertSharesPdf(main, "SIP");
    }
}
