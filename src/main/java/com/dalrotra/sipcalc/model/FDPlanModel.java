/*
 * Holds one year of a fixed-deposit table as text: year, opening amount, interest and total.
 */
package com.dalrotra.sipcalc.model;

public class FDPlanModel {

    /**
     * All values stay null until set, with no parsing or validation.
     */
    String id, interest, totalAmount, year, openingAmount;

    public String getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public String getOpeningAmount() {
        return openingAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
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

    public void setOpeningAmount(String openingAmount) {
        this.openingAmount = openingAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
