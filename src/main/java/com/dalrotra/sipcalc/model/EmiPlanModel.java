/*
 * Holds one row of a loan repayment schedule as strings: the month, opening and closing principal,
 * EMI, its interest and principal parts. It also carries loan amount, rate and total period.
 */
package com.dalrotra.sipcalc.model;

public class EmiPlanModel {

    /**
     * When filled from calPrincipalOfEOM, the closing principal equals the opening principal minus
     * the principal repaid. Nothing here checks it.
     */
    String id,month,principalBOM,emi,interest,principalRepay,principalEOM,loanAmount, interestRate, totalPeriod;

    public String getEmi() {
        return emi;
    }

    public String getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getMonth() {
        return month;
    }

    public String getPrincipalBOM() {
        return principalBOM;
    }

    public String getPrincipalEOM() {
        return principalEOM;
    }

    public String getPrincipalRepay() {
        return principalRepay;
    }

    public String getTotalPeriod() {
        return totalPeriod;
    }

    public void setEmi(String emi) {
        this.emi = emi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPrincipalBOM(String principalBOM) {
        this.principalBOM = principalBOM;
    }

    public void setPrincipalEOM(String principalEOM) {
        this.principalEOM = principalEOM;
    }

    public void setPrincipalRepay(String principalRepay) {
        this.principalRepay = principalRepay;
    }

    public void setTotalPeriod(String totalPeriod) {
        this.totalPeriod = totalPeriod;
    }
}
