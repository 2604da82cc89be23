/*
 * Robolectric checks of the SIP fragment. Before each test the main screen opens it from the
 * drawer and keeps it in sip, whose fields and result views the tests reach directly. calculate()
 * fills amount, years and rate, clicks Calculate and runs the main looper, so the results, month
 * rows, graph card and saved history entry can be asserted right after. Other tests follow the
 * fragment outward: a history row reopening it, the advanced button's intent, and the PDF share.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity;
import com.dalrotra.sipcalc.model.HistoryModel;

import org.junit.Before;
import org.junit.Test;

/**
 * The SIP calculator as the drawer opens it.
 */
public class SipFragmentTest extends MainScreenTestBase {

    private SipFragment sip;

    @Before
    public void openSip() {
        startMain();
        openDrawerItem(R.id.nav_sip);
        sip = (SipFragment) screen();
    }

    private void calculate(String amount, String years, String rate) {
        sip.monthlyInvestInput.setText(amount);
        sip.periodInput.setText(years);
        sip.returnInput.setText(rate);
        sip.calculateButton.performClick();
        // Runs the main-thread work the click queued, so the results are in place before the
        // assertions.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void monthlyInvestmentShowsItsFiguresMonthRowsAndHistory() {
        calculate("10,000", "1", "12");

        // This matches 10,000 paid at the start of each month at 1% a month: 10,000 × ((1.01^12 −
        // 1) / 0.01) × 1.01 = 128,093.28. Subtracting the 120,000 paid in gives the 8,093.28 gain.
        assertEquals("128,093.28", sip.expectedAmountText.getText().toString());
        assertEquals("120,000", sip.investedAmountText.getText().toString());
        assertEquals("8,093.28", sip.gainAmountText.getText().toString());
        assertEquals(12, sip.planRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, sip.graphCard.getVisibility());
        HistoryModel saved = lastSaved();
        assertEquals("SIP", saved.getLevel());
        // The separator is stripped from the inputs, so the entry typed as "10,000" is saved in
        // the form "10000.0".
        assertEquals("10000.0", saved.getAmount());
        assertEquals("1.0", saved.getPeriod());
        assertEquals("12.0", saved.getRate());
        // Each saved entry must carry a non-empty id.
        assertFalse(saved.getId().isEmpty());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        calculate("", "1", "12");

        assertEquals("Please enter amount", sip.monthlyInvestInput.getError().toString());
        // A refused input leaves the result at its placeholder dash.
        assertEquals("-", sip.expectedAmountText.getText().toString());
    }

    @Test
    public void historyEntryReopensTheSipScreenFilled() {
        calculate("10,000", "1", "12");
        openDrawerItem(R.id.nav_history);
        RecyclerView rows = view(R.id.rvHistory);
        // Measuring and laying out the list makes it bind rows; without that,
        // findViewHolderForAdapterPosition finds no holder to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent reopen = shadowOf(main).getNextStartedActivity();
        // The tapped entry restarts the main screen, with the calculator to load named in
        // "frgToLoad".
        assertEquals("SIP", reopen.getStringExtra("frgToLoad"));
        // Starting the main screen with that intent plays the launch the app asked for, after
        // which the SIP fields come back filled.
        startMain(reopen);
        shadowOf(getMainLooper()).idle();
        assertEquals("10000.0", ((SipFragment) screen()).monthlyInvestInput.getText().toString());
    }

    @Test
    public void advancedButtonOpensTheStepUpScreenWithTheFields() {
        sip.monthlyInvestInput.setText("10,000");
        sip.periodInput.setText("10");
        sip.returnInput.setText("12");
        sip.btnAdvCalc.performClick();

        Intent advanced = shadowOf(main).getNextStartedActivity();
        assertEquals(SipAdvanceCalcActivity.class.getName(), advanced.getComponent().getClassName());
        // The extras carry the fields' text as typed, separator included.
        assertEquals("10,000", advanced.getStringExtra("total_invest"));
        assertEquals("10", advanced.getStringExtra("time_period"));
    }

    @Test
    public void shareIconSendsTheResultAsAPdf() {
        calculate("10,000", "1", "12");
        main.findViewById(R.id.ivShare).performClick();

        assertSharesPdf(main, "SIP");
    }

    @Test
    public void aNumberThatDoesNotParseIsRefusedOnItsField() {
        // "." does not parse as a number, so the error lands on the years field and no result is
        // shown.
        calculate("10,000", ".", "12");

        assertEquals("Please enter a valid number", sip.periodInput.getError().toString());
        assertEquals("-", sip.expectedAmountText.getText().toString());
    }

    @Test
    public void aZeroRateGivesBackThePayments() {
        calculate("10,000", "1", "12");
        // Calculating once first means the zero-rate figures must replace a shown result, not the
        // initial dash.
        calculate("10,000", "1", "0");

        // With no interest, the maturity is just the 12 × 10,000 paid in.
        assertEquals("120,000", sip.expectedAmountText.getText().toString());
        assertEquals("0", sip.gainAmountText.getText().toString());
    }
}
