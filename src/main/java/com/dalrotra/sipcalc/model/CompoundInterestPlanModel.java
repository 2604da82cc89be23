/*
 * Holds one row of a compound-interest table: period, invested amount, interest and total. Every
 * value is stored as text with no checks.
 */
package com.dalrotra.sipcalc.model;

public class CompoundInterestPlanModel {

    /**
     * Each field stays null until its setter is called, and amounts arrive already formatted as
     * strings.
     */
    String id, period, investedAmount, interestAmount, totalAmount;

    public String getId() {
        return id;
    }

    public String getInterestAmount() {
        return interestAmount;
    }

    public String getInvestedAmount() {
        return investedAmount;
    }

    public String getPeriod() {
        return period;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterestAmount(String interestAmount) {
        this.interestAmount = interestAmount;
    }

    public void setInvestedAmount(String investedAmount) {
        this.investedAmount = investedAmount;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
