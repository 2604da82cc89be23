/*
 * Opens the capital gains screen through the drawer and keeps its view binding. Each test then
 * picks spinner items, fills purchase and sale values and taps calculate. It checks the tax type,
 * profits and tax shown, or the error on an empty field.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;

import org.junit.Before;
import org.junit.Test;

import app.binding.CapitalGainBinding;

/**
 * The capital gains calculator as the drawer opens it.
 */
public class CapitalGainsFragmentTest extends MainScreenTestBase {

    private CapitalGainBinding binding;

    @Before
    public void openCapitalGains() {
        startMain();
        openDrawerItem(R.id.nav_capital_gain);
        binding = ((CapitalGainsFragment) screen()).binding;
    }

    private void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling the main looper lets the selection's listener run, which can change the
        // holding-period choices, as picking the asset at index 3 does in the property test.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void longTermGainAboveALakhIsTaxedAt10Percent() {
        assertEquals("1 year or more", binding.spnHoldingPeriod.getAdapter().getItem(1));
        pick(binding.spnHoldingPeriod, 1);
        // Values are typed with lakh-style digit grouping, commas included.
        binding.edtPurchaseValue.setText("1,00,000");
        binding.edtSaleValue.setText("3,00,000");
        binding.btnCalculate.performClick();

        assertEquals(View.VISIBLE, binding.cvDetails.getVisibility());
        assertEquals("LTCG", binding.tvTaxType.getText().toString());
        // Worked: a 300000 sale minus a 100000 purchase gives 200000, and 10% of that is the 20000
        // tax, leaving 180000.
        assertEquals("200000.0", binding.tvGrossProfit.getText().toString());
        assertEquals("20000.0", binding.tvTax.getText().toString());
        assertEquals("180000.0", binding.tvNetProfit.getText().toString());
    }

    @Test
    public void propertyHoldingPeriodsAreInTwoYearsAndShortTermPays15Percent() {
        pick(binding.spnCapitalAsset, 3);
        assertEquals("Less than 2 years", binding.spnHoldingPeriod.getAdapter().getItem(0));
        binding.edtPurchaseValue.setText("1,00,000");
        binding.edtSaleValue.setText("1,50,000");
        binding.btnCalculate.performClick();

        assertEquals("STCG", binding.tvTaxType.getText().toString());
        // A 50000 short-term gain at 15% gives 7500 tax and 42500 net.
        assertEquals("7500.0", binding.tvTax.getText().toString());
        assertEquals("42500.0", binding.tvNetProfit.getText().toString());
    }

    @Test
    public void anEmptyPurchaseValueIsRefused() {
        binding.edtSaleValue.setText("1,50,000");
        binding.btnCalculate.performClick();

        assertEquals("Please enter purchase value", binding.edtPurchaseValue.getError().toString());
        // No result card appears when the check fails.
        assertEquals(View.GONE, binding.cvDetails.getVisibility());
    }
}
