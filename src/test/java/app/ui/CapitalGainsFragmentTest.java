package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.binding.CapitalGainBinding;

/**
 * The capital gains calculator as the drawer opens it.
 */
public class CapitalGainsFragmentTest extends AppTestBase {

    private CapitalGainBinding screen;

    @Before
    public void openCapitalGains() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_capital_gain, 0);
        shadowOf(getMainLooper()).idle();
        screen = ((CapitalGainsFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).binding;
    }

    private void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void longTermGainAboveALakhIsTaxedAt10Percent() {
        assertEquals("1 year or more", screen.spnHoldingPeriod.getAdapter().getItem(1));
        pick(screen.spnHoldingPeriod, 1);
        screen.edtPurchaseValue.setText("1,00,000");
        screen.edtSaleValue.setText("3,00,000");
        screen.btnCalculate.performClick();

        assertEquals(View.VISIBLE, screen.cvDetails.getVisibility());
        assertEquals("LTCG", screen.tvTaxType.getText().toString());
        assertEquals("200000.0", screen.tvGrossProfit.getText().toString());
        assertEquals("20000.0", screen.tvTax.getText().toString());
        assertEquals("180000.0", screen.tvNetProfit.getText().toString());
    }

    @Test
    public void propertyHoldingPeriodsAreInTwoYearsAndShortTermPays15Percent() {
        pick(screen.spnCapitalAsset, 3);
        assertEquals("Less than 2 years", screen.spnHoldingPeriod.getAdapter().getItem(0));
        screen.edtPurchaseValue.setText("1,00,000");
        screen.edtSaleValue.setText("1,50,000");
        screen.btnCalculate.performClick();

        assertEquals("STCG", screen.tvTaxType.getText().toString());
        assertEquals("7500.0", screen.tvTax.getText().toString());
        assertEquals("42500.0", screen.tvNetProfit.getText().toString());
    }

    @Test
    public void anEmptyPurchaseValueIsRefused() {
        screen.edtSaleValue.setText("1,50,000");
        screen.btnCalculate.performClick();

        assertEquals("Please enter purchase value", screen.edtPurchaseValue.getError().toString());
        assertEquals(View.GONE, screen.cvDetails.getVisibility());
    }
}
