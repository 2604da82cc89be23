/*
 * Robolectric tests of the CalcUtils formulas for EMI, SIP, lump sum, FD, RD, SWP, simple interest
 * and capital gains tax, each checked against rounded figures the calculator screens show.
 */
package com.dalrotra.sipcalc.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The calculators' formulas, on the worked numbers of the calculator screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcUtilsTest {

    @Test
    public void emiOf100000At12PercentFor1YearIs8885AMonth() {
        // 12% a year becomes a monthly rate of 0.01, as the first row's interest of 1,000 on
        // 100,000 confirms, and one year becomes 12 months.
        float rate = CalcUtils.calInterest(12f);
        float months = CalcUtils.calMonth(1f);
        // 100,000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈ 8,884.9, which rounds to 8,885; twelve of
        // them total about 106,619, of which 6,619 is interest.
        float emi = CalcUtils.calEmiAmount(100000f, rate, months);
        float total = CalcUtils.calTotalAmount(emi, months);
        assertEquals(8885, Math.round(emi));
        assertEquals(106619, Math.round(total));
        assertEquals(6619, Math.round(CalcUtils.calTotalInterest(total, 100000f)));
        // First schedule row: interest on the whole loan, the rest of the EMI repays principal.
        float interest = CalcUtils.calInterestOfEmi(100000, rate);
        float principal = CalcUtils.calPrincipalOfEmi(interest, emi);
        assertEquals(1000, Math.round(interest));
        assertEquals(7885, Math.round(principal));
        // The balance after the first payment is 100,000 − 7,885 = 92,115.
        assertEquals(92115, Math.round(CalcUtils.calPrincipalOfEOM(100000, principal)));
    }

    @Test
    public void sipPlanAndOneTimeAmounts() {
        // Paying at the start of each month: 10,000 × ((1.01^12 − 1) / 0.01) × 1.01 ≈ 128,093,
        // against 120,000 paid in.
        double sip = CalcUtils.calculateAmount(10000, 12, 1, false);
        double invested = CalcUtils.investedAmount(10000, 1, false);
        assertEquals(128093, Math.round(sip));
        assertEquals(120000, Math.round(invested));
        assertEquals(8093, Math.round(CalcUtils.gainAmount(sip, invested)));
        // Months and years give the same result for the same span.
        assertEquals(sip, CalcUtils.calculateAmount(10000, 12, 12, true), 1e-6);

        // The monthly amount that reaches 1,000,000 in 10 years at 12% is about 4,304. The plan's
        // gain is the target less those 120 payments of about 516,487 in all.
        double monthly = CalcUtils.calculatePlanAmount(1000000, 12, 10, false);
        assertEquals(4304, Math.round(monthly));
        assertEquals(483513, Math.round(CalcUtils.gainAmountForPlan(1000000, monthly, 10, false)));

        // 100,000 × 1.12² = 125,440.
        assertEquals(125440, Math.round(CalcUtils.calculateOneTimeAmount(100000, 12, 2, false)));
    }

    @Test
    public void fdRdAndCompoundInterest() {
        // With quarterly compounding, 100,000 × 1.0175^20 ≈ 141,478, and one quarter's interest is
        // 100,000 × 7% × 0.25 = 1,750. At 8% for 2 years, 1.02^8 gives about 117,166.
        assertEquals(141478, Math.round(CalcUtils.calFdMaturityAmount(100000, 7, 5, 4)));
        assertEquals(1750, Math.round(CalcUtils.calFdInterest(100000, 7, 0.25)));
        assertEquals(117166, Math.round(CalcUtils.calFdMaturityAmount(100000, 8, 2, 4)));

        // RD: each monthly deposit compounds quarterly for the months it stays.
        assertEquals(1006.21, CalcUtils.calRDAmount(1000, 0.075, 1, 4), 0.005);
        // The first deposit gives 1,000 × 1.01875^(1/3) ≈ 1,006.21. The twelve deposits sum to
        // about 12,496, of which 496 is interest over the 12,000 deposited.
        double total = 0;
        for (int month = 1; month <= 12; month++) {
            total += CalcUtils.calRDAmount(1000, 0.075, month, 4);
        }
        assertEquals(12496, Math.round(total));
        assertEquals(496, Math.round(CalcUtils.calRDInterest(12000, total)));
    }

    @Test
    public void swpMonthAndSimpleInterest() {
        // One month's return is 1,000,000 × 8% / 12 ≈ 6,666.67; the remaining balance adds it and
        // takes off the 10,000 withdrawal.
        double interest = CalcUtils.calSWPROInterest(1000000, 8);
        assertEquals(6666.67, interest, 0.005);
        assertEquals(996666.67, CalcUtils.calRemainAmount(1000000, interest, 10000), 0.005);

        // 10,000 × 8% × 2 years = 1,600, and the total adds the principal back.
        double simple = CalcUtils.calSimpleInterest(10000, 8, 2);
        assertEquals(1600, simple, 1e-9);
        assertEquals(11600, CalcUtils.calSITotalAmount(10000, simple), 1e-9);
    }

    @Test
    public void capitalGainTaxIs15PercentShortTermAnd10PercentLongTermAbove100000() {
        // Type 0 taxes the whole gain at 15%. With type 1, 150,000 gives 15,000, which is 10% of
        // the whole gain, while exactly 100,000 gives 0.
        assertEquals(7500, CalcUtils.calCapitalGainTaxAmount(50000, 0), 1e-9);
        assertEquals(15000, CalcUtils.calCapitalGainTaxAmount(150000, 1), 1e-9);
        assertEquals(0, CalcUtils.calCapitalGainTaxAmount(100000, 1), 1e-9);
    }
}
