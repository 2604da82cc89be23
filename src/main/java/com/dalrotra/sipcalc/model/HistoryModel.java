/*
 * Holds one saved calculator input set: amount, rate, period, date and id, plus optional
 * inflation, step-up, lump-sum and withdrawal values. All are strings. Gson maps each field to a
 * single-letter key, "a" through "l", so the JSON stays compact.
 */
package com.dalrotra.sipcalc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryModel implements Serializable {

    /**
     * Renaming a Java field is harmless, but changing a key means JSON that uses the current key
     * no longer maps to the field.
     */
    @SerializedName("a")
    String amount;

    @SerializedName("b")
    String rate;

    @SerializedName("c")
    String period;

    @SerializedName("d")
    String level;

    @SerializedName("e")
    String date;

    @SerializedName("f")
    String id;

    /**
     * periodType and tenureType are free text with no fixed set of values enforced here.
     */
    @SerializedName("g")
    String periodType;

    @SerializedName("h")
    String tenureType;

    @SerializedName("i")
    String inflationRate;

    /**
     * Like the other optional fields, this stays null when its key is absent.
     */
    @SerializedName("j")
    String stepUP;

    @SerializedName("k")
    String lumpSumAmount;

    @SerializedName("l")
    String withdrawalAmount;


    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getInflationRate() {
        return inflationRate;
    }

    public String getLevel() {
        return level;
    }

    public String getLumpSumAmount() {
        return lumpSumAmount;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getRate() {
        return rate;
    }

    public String getStepUP() {
        return stepUP;
    }

    public String getTenureType() {
        return tenureType;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInflationRate(String inflationRate) {
        this.inflationRate = inflationRate;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLumpSumAmount(String lumpSumAmount) {
        this.lumpSumAmount = lumpSumAmount;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setStepUP(String stepUP) {
        this.stepUP = stepUP;
    }

    public void setTenureType(String tenureType) {
        this.tenureType = tenureType;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }
}
