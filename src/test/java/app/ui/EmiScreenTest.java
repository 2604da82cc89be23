/*
 * Opens the start screen, checks that it is the EMI calculator and runs one loan through it. Each
 * test then checks the result figures, the saved history entry, the schedule, reset, PDF share or
 * the FAQ page.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.ModuleInfoActivity;
import com.dalrotra.sipcalc.model.HistoryModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start screen: the EMI calculator.
 */
public class EmiScreenTest extends CalculatorScreenTest {

    private View emi() {
        startMain();
        assertTrue(screen() instanceof EmiFragment);
        View root = screen().getView();
        // Worked: 100000 at 12% a year is 1% a month over 12 months; 100000 × 0.01 × 1.01^12 /
        // (1.01^12 − 1) ≈ 8884.88 a month and 106618.6 in all, so 6,619 is interest.
        calculate(root, R.id.edtMonthlyInvest, "100000", "1", "12");
        return root;
    }

    @Test
    public void loanShowsItsEmiScheduleAndIsSavedAndAnEmptyAmountIsRefused() {
        View root = emi();
        assertEquals("8,885", text(root, R.id.tvMonthlyAmount));
        assertEquals("6,619", text(root, R.id.tvInterestAmount));
        assertEquals("106,619", text(root, R.id.tvTotalPayment));
        assertTrue(shown(root, R.id.cvCalculate));
        HistoryModel saved = lastSaved();
        assertEquals("EMI", saved.getLevel());
        assertEquals("100000", saved.getAmount());
        // The period is kept as a decimal string, with its unit in a separate field.
        assertEquals("1.0", saved.getPeriod());
        assertEquals("yrs", saved.getPeriodType());

        tap(root, R.id.btnDetails);
        // One schedule row per month of the one-year loan.
        assertEquals(12, rows(root, R.id.rvEmiPlan));
        assertTrue(shown(root, R.id.rvEmiPlan));

        tap(root, R.id.btnReset);
        assertFalse(shown(root, R.id.cvCalculate));
        tap(root, R.id.btnCalculate);
        // After reset the amount field is empty, so calculate stops on its error and the result
        // card stays hidden.
        assertEquals("Please enter amount", ((EditText) root.findViewById(R.id.edtMonthlyInvest)).getError().toString());
        assertFalse(shown(root, R.id.cvCalculate));
    }

    @Test
    public void shareOffersTheResultAsPdf() {
        View root = emi();
        tap(root, R.id.ivShare);
        assertSharesPdf(main, "EMI");
    }

    @Test
    public void faqOpensTheEmiPage() throws Exception {
        View root = emi();
        tap(root, R.id.idIvFaq);
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(ModuleInfoActivity.class.getName(), faq.getComponent().getClassName());
        ModuleInfoActivity info = Robolectric.buildActivity(ModuleInfoActivity.class, faq).setup().get();
        WebView page = info.findViewById(R.id.idWebModule);
        assertEquals("file:///android_asset/emi.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset proves that emi.html is packaged, since the shadow only records the
        // URL it was given.
        info.getAssets().open("emi.html").close();
    }
}
