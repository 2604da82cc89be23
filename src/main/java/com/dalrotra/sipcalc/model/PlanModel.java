/*
 * Holds one row of a plan table as text: period, invested amount and expected amount.
 */
package com.dalrotra.sipcalc.model;

public class PlanModel {

    /**
     * Fields stay null until set, and nothing here relates expectedAmount to investedAmount.
     */
    String id, period, investedAmount, expectedAmount;

    public String getExpectedAmount() {
        return expectedAmount;
    }

    public String getId() {
        return id;
    }

    public String getInvestedAmount() {
        return investedAmount;
    }

    public String getPeriod() {
        return period;
    }

    public void setExpectedAmount(String expectedAmount) {
        this.expectedAmount = expectedAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestedAmount(String investedAmount) {
        this.investedAmount = investedAmount;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
