/*
 * Mutable row of a plan table, filled field by field through the setters and read back through the
 * getters. Values are kept as preformatted strings, so any arithmetic on them needs parsing first.
 */
package com.dalrotra.sipcalc.model;

/**
 * One row of a SIP or one-time plan; every value is text.
 */
public class SipPlanModel {

    /**
     * id is free text; nothing here keeps it unique or orders rows by it.
     */
    String id, period, sipAmount, investedAmount, expectedAmount;

    public String getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public String getSipAmount() {
        return sipAmount;
    }

    public String getInvestedAmount() {
        return investedAmount;
    }

    public String getExpectedAmount() {
        return expectedAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSipAmount(String sipAmount) {
        this.sipAmount = sipAmount;
    }

    public void setInvestedAmount(String investedAmount) {
        this.investedAmount = investedAmount;
    }

    public void setExpectedAmount(String expectedAmount) {
        this.expectedAmount = expectedAmount;
    }
}
