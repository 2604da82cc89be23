package com.dalrotra.sipcalc.common;

import com.dalrotra.sipcalc.model.CalcOutputModel;
import com.dalrotra.sipcalc.model.SipPlanModel;

import java.util.ArrayList;

/**
 * SIP figures for a monthly investment over a period in years, with one plan row a month.
 */
public final class Calculator {

    /**
     * Example: 10000 a month at 12% for 1 year gives about 128093 expected, 120000 invested and
     * 12 rows.
     */
    public static CalcOutputModel calcSIP(double period, double monthlyAmount, double rate) {
        ArrayList<SipPlanModel> rows = new ArrayList<>();
        int months = (int) (period * 12);
        for (int month = 1; month <= months; month++) {
            SipPlanModel row = new SipPlanModel();
            row.setId(String.valueOf(month));
            row.setPeriod(String.valueOf(month));
            row.setSipAmount(String.valueOf(monthlyAmount));
            row.setInvestedAmount(String.valueOf(CalcUtils.investedAmount(month, monthlyAmount, true)));
            row.setExpectedAmount(String.valueOf(CalcUtils.calculateAmount(monthlyAmount, rate, month, true)));
            rows.add(row);
        }
        double expected = CalcUtils.calculateAmount(monthlyAmount, rate, period, false);
        double invested = CalcUtils.investedAmount(period, monthlyAmount, false);
        return new CalcOutputModel(expected, invested, CalcUtils.gainAmount(expected, invested), rows);
    }
}
