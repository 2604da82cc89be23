/*
 * Robolectric checks of the SAC screen, a pager whose page 0 is simple interest and page 1
 * compound interest. tab() opens the screen from the drawer, switches the pager, runs queued
 * main-thread work and returns the chosen page's root. The tests type inputs into that root, then
 * read the results, the pie chart, the saved history entry and the schedule. Sharing goes through
 * the icon in the SAC screen's own header, outside the page.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dalrotra.emi.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;

/**
 * Simple and compound interest, the two tabs of the SAC screen.
 */
public class SacScreenTest extends CalculatorScreenTest {

    private View tab(Class<? extends Fragment> type) {
        startMain();
        openDrawerItem(R.id.nav_sac);
        ((SacFragment) screen()).viewPager.setCurrentItem(type == SimpleInterestFragment.class ? 0 : 1);
        // Runs queued main-thread work so the page switch has taken effect before the page is
        // looked up.
        idle();
        return page(main, type);
    }

    @Test
    public void simpleInterestShowsInterestAndTotalAndIsSavedAndAnEmptyRateIsRefused() {
        View root = tab(SimpleInterestFragment.class);
        // The empty rate must stop the calculation: the rate field gets an error and the result
        // card stays hidden.
        calculate(root, R.id.edtPrincipalAmountInvest, "10000", "2", "");
        assertEquals("Please enter rate of return", ((EditText) root.findViewById(R.id.edtReturn)).getError().toString());
        assertFalse(shown(root, R.id.cvCalculate));

        type(root, R.id.edtReturn, "8");
        tap(root, R.id.btnCalculate);
        assertEquals("10,000", text(root, R.id.tvPrincipalAmount));
        // Simple interest is 10,000 × 8% × 2 years = 1,600, which added to the principal gives
        // 11,600.
        assertEquals("1,600", text(root, R.id.tvInterestAmount));
        assertEquals("11,600", text(root, R.id.tvTotalAmount));
        assertEquals("SIMPLE INTEREST", lastSaved().getLevel());
    }

    @Test
    public void simpleInterestShareOffersTheResultAsPdf() {
        View root = tab(SimpleInterestFragment.class);
        calculate(root, R.id.edtPrincipalAmountInvest, "10000", "2", "8");
        // The share icon sits in the SAC screen's header, so it is looked up from the screen's
        // view rather than from the tab page.
        tap(screen().getView().findViewById(R.id.header), R.id.ivShare);
        assertSharesPdf(main, "SimpleInterest");
    }

    @Test
    public void compoundInterestShowsMaturityWithThePrincipalInTheChartAndIsSaved() {
        View root = tab(CompoundInterestFragment.class);
        calculate(root, R.id.edtPrincipalAmountInvest, "100000", "2", "8");
        assertEquals("100,000", text(root, R.id.tvPrincipalAmount));
        // These figures fit quarterly compounding: 8% a year is 2% a quarter, and 100,000 × 1.02^8
        // ≈ 117,166 after 8 quarters. This also matches the saved tenure type "4" and the 8
        // schedule rows below.
        assertEquals("17,166", text(root, R.id.tvInterestAmount));
        assertEquals("117,166", text(root, R.id.tvTotalAmount));
        // Entry 0 of the pie's data set is the principal slice.
        PieEntry principal = ((PieChart) root.findViewById(R.id.pieChart)).getData().getDataSet().getEntryForIndex(0);
        assertEquals(main.getString(R.string.principal_amount), principal.getLabel());
        assertEquals(100000f, principal.getY(), 0f);
        assertEquals("COMPOUND INTEREST", lastSaved().getLevel());
        assertEquals("4", lastSaved().getTenureType());

        tap(root, R.id.btnDetails);
        assertEquals(8, rows(root, R.id.rvCompound));
    }

    @Test
    public void compoundInterestShareOffersTheResultAsPdf() {
        View root = tab(CompoundInterestFragment.class);
        calculate(root, R.id.edtPrincipalAmountInvest, "100000", "2", "8");
        tap(screen().getView().findViewById(R.id.header), R.id.ivShare);
        assertSharesPdf(main, "CompoundInterest");
    }
}
