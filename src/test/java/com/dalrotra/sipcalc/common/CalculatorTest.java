package com.dalrotra.sipcalc.common;

import static org.junit.Assert.assertEquals;

import com.dalrotra.sipcalc.model.CalcOutputModel;
import com.dalrotra.sipcalc.model.SipPlanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SIP figures of the SIP screen: a period in years, one plan row a month.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Test
    public void twoYearsGive24MonthRowsEndingOnTheTotals() {
        CalcOutputModel out = Calculator.calcSIP(2, 10000, 12);

        assertEquals(272432, Math.round(out.getPrinciplePlusInterest()));
        assertEquals(240000, out.getTotalInvestedAmount(), 1e-9);
        assertEquals(32432, Math.round(out.getCapitalGain()));
        assertEquals(24, out.getModelArrayList().size());
        SipPlanModel month12 = out.getModelArrayList().get(11);
        assertEquals("12", month12.getPeriod());
        assertEquals(128093, Math.round(Double.parseDouble(month12.getExpectedAmount())));
        assertEquals(120000, Double.parseDouble(month12.getInvestedAmount()), 1e-9);
        SipPlanModel month24 = out.getModelArrayList().get(23);
        assertEquals(out.getPrinciplePlusInterest(), Double.parseDouble(month24.getExpectedAmount()), 1e-6);
    }
}
