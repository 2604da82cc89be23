package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.google.android.material.navigation.NavigationView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The SIP calculator as the drawer opens it.
 */
public class SipFragmentTest extends AppTestBase {

    private MainActivity main;
    private SipFragment sip;

    @Before
    public void openSip() {
        SharedPrefManager.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_sip, 0);
        shadowOf(getMainLooper()).idle();
        sip = (SipFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private void calculate(String amount, String years, String rate) {
        sip.monthlyInvestInput.setText(amount);
        sip.periodInput.setText(years);
        sip.returnInput.setText(rate);
        sip.calculateButton.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void monthlyInvestmentShowsItsFiguresMonthRowsAndHistory() {
        calculate("10,000", "1", "12");

        assertEquals("128,093.28", sip.expectedAmountText.getText().toString());
        assertEquals("120,000", sip.investedAmountText.getText().toString());
        assertEquals("8,093.28", sip.gainAmountText.getText().toString());
        assertEquals(12, sip.planRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, sip.graphCard.getVisibility());
        HistoryModel saved = SharedPrefManager.getInstance(main).getHistoryList("history").get(0);
        assertEquals("SIP", saved.getLevel());
        assertEquals("10000.0", saved.getAmount());
        assertEquals("1.0", saved.getPeriod());
        assertEquals("12.0", saved.getRate());
        assertFalse(saved.getId().isEmpty());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        calculate("", "1", "12");

        assertEquals("Please enter amount", sip.monthlyInvestInput.getError().toString());
        assertEquals("-", sip.expectedAmountText.getText().toString());
    }

    @Test
    public void historyEntryReopensTheSipScreenFilled() {
        calculate("10,000", "1", "12");
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_history, 0);
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = main.findViewById(R.id.rvHistory);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent reopen = shadowOf(main).getNextStartedActivity();
        assertEquals("SIP", reopen.getStringExtra("frgToLoad"));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, reopen).setup().get();
        shadowOf(getMainLooper()).idle();
        Fragment shown = again.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertEquals("10000.0", ((SipFragment) shown).monthlyInvestInput.getText().toString());
    }

    @Test
    public void advancedButtonOpensTheStepUpScreenWithTheFields() {
        sip.monthlyInvestInput.setText("10,000");
        sip.periodInput.setText("10");
        sip.returnInput.setText("12");
        sip.btnAdvCalc.performClick();

        Intent advanced = shadowOf(main).getNextStartedActivity();
        assertEquals(SipAdvanceCalcActivity.class.getName(), advanced.getComponent().getClassName());
        assertEquals("10,000", advanced.getStringExtra("total_invest"));
        assertEquals("10", advanced.getStringExtra("time_period"));
    }

    @Test
    public void shareIconSendsTheResultAsAPdf() {
        calculate("10,000", "1", "12");
        main.findViewById(R.id.ivShare).performClick();

        waitFor("the share", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertTrue(new File(main.getFilesDir(), "Calc").listFiles()[0].getName().startsWith("SIP_"));
    }
}
