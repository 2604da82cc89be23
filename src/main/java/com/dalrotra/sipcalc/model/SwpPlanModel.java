/*
 * Mutable per-month row of a withdrawal plan, filled through the setters and read through the
 * getters, with every figure held as a preformatted string.
 */
package com.dalrotra.sipcalc.model;

import java.io.Serializable;

/**
 * One month of a SWP plan; every value is text. Serializable, as the list goes to the details
 * screen as an intent extra.
 */
public class SwpPlanModel implements Serializable {

    /**
     * All seven fields are Strings, which are themselves Serializable, so Java serialization can
     * write a whole row with no custom code.
     */
    String id, month, investAmount, withdrawalAmount, expectedReturn, remainAmount, totalPeriod;

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public String getExpectedReturn() {
        return expectedReturn;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public String getTotalPeriod() {
        return totalPeriod;
    }

    /**
     * Setters neither parse nor check, so any text, null included, is stored and later returned by
     * the getters unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public void setExpectedReturn(String expectedReturn) {
        this.expectedReturn = expectedReturn;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setTotalPeriod(String totalPeriod) {
        this.totalPeriod = totalPeriod;
    }
}
