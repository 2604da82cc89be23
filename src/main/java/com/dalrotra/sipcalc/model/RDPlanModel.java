/*
 * Holds one row of a recurring-deposit table as text: year and month of year, monthly and total
 * investment, interest, maturity and running total.
 */
package com.dalrotra.sipcalc.model;

public class RDPlanModel {

    /**
     * No values are checked or derived here. rdMaturityAmount and totalAmount are independent
     * fields, each set on its own.
     */
    String id,monthlyInvestAmount,totalInvestAmount,interest,rdMaturityAmount,totalAmount,year,monthOfYear;

    public String getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public String getMonthOfYear() {
        return monthOfYear;
    }

    public String getMonthlyInvestAmount() {
        return monthlyInvestAmount;
    }

    public String getRdMaturityAmount() {
        return rdMaturityAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalInvestAmount() {
        return totalInvestAmount;
    }

    public String getYear() {
        return year;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setMonthOfYear(String monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    public void setMonthlyInvestAmount(String monthlyInvestAmount) {
        this.monthlyInvestAmount = monthlyInvestAmount;
    }

    public void setRdMaturityAmount(String rdMaturityAmount) {
        this.rdMaturityAmount = rdMaturityAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalInvestAmount(String totalInvestAmount) {
        this.totalInvestAmount = totalInvestAmount;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
