/*
 * Holds one calculation's totals and plan rows, set once by the constructor and read back through
 * getters; nothing here derives one total from another.
 */
package com.dalrotra.sipcalc.model;

import java.util.ArrayList;

/**
 * Result of a SIP calculation: the expected amount, what was invested, the gain and the plan rows.
 */
public class CalcOutputModel {

    double principlePlusInterest, totalInvestedAmount, capitalGain;
    ArrayList<SipPlanModel> modelArrayList;

    public CalcOutputModel(double principlePlusInterest, double totalInvestedAmount, double capitalGain, ArrayList<SipPlanModel> modelArrayList) {
        this.principlePlusInterest = principlePlusInterest;
        this.totalInvestedAmount = totalInvestedAmount;
        this.capitalGain = capitalGain;
        // The list is stored by reference, so rows the caller adds or changes later also show
        // through getModelArrayList.
        this.modelArrayList = modelArrayList;
    }

    public double getPrinciplePlusInterest() {
        return principlePlusInterest;
    }

    public double getTotalInvestedAmount() {
        return totalInvestedAmount;
    }

    public double getCapitalGain() {
        return capitalGain;
    }

    public ArrayList<SipPlanModel> getModelArrayList() {
        return modelArrayList;
    }
}
