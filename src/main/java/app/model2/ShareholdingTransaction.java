/*
 * Holds one shareholding transaction as Gson decodes it, binding every private String field to its
 * JSON key through @SerializedName. Buy and sell quantities, prices, percentages and dates all
 * stay raw text, so arithmetic or date handling must parse them first. Getters and setters read
 * and write the fields directly. Gson itself bypasses the setters and fills the fields by
 * reflection, leaving any absent key as null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ShareholdingTransaction implements Serializable {
    @Expose
    @SerializedName("ID")
    private String ID;

    @Expose
    @SerializedName("AccordRegulatoryCode")
    private String accordRegulatoryCode;

    /**
     * ClientID and ParentClientID are both plain id strings. Nothing here checks that the parent
     * exists or that it differs from the client.
     */
    @Expose
    @SerializedName("ClientID")
    private String clientID;

    @Expose
    @SerializedName("ClientName")
    private String clientName;

    @Expose
    @SerializedName("CompanyName")
    private String companyName;

    /**
     * HoldingBuySell and PercentBuySell are keys separate from HoldingPercent, and the class keeps
     * all three without relating them.
     */
    @Expose
    @SerializedName("HoldingBuySell")
    private String holdingBuySell;

    @Expose
    @SerializedName("HoldingPercent")
    private String holdingPercent;

    @Expose
    @SerializedName("ParentClientID")
    private String parentClientID;

    @Expose
    @SerializedName("PercentBuySell")
    private String percentBuySell;

    @Expose
    @SerializedName("ProcessDate")
    private String processDate;

    /**
     * Buy and sell amounts are two fields. A net figure needs both parsed, for example "500"
     * bought and "200" sold gives 300, and a null in either must be handled by the caller.
     */
    @Expose
    @SerializedName("QuantityBuy")
    private String quantityBuy;

    @Expose
    @SerializedName("QuantitySell")
    private String quantitySell;

    /**
     * QuantityType is stored as text, and its meaning comes only from the payload.
     */
    @Expose
    @SerializedName("QuantityType")
    private String quantityType;

    @Expose
    @SerializedName("SecurityID")
    private String securityID;

    /**
     * SerialNumber is text too, so a string comparison puts "10" before "9".
     */
    @Expose
    @SerializedName("SerialNumber")
    private String serialNumber;

    @Expose
    @SerializedName("Slug")
    private String slug;

    @Expose
    @SerializedName("Trader")
    private String trader;

    /**
     * TransactionFromDate and TransactionToDate are two separate strings in whatever format the
     * JSON carries. Nothing here checks that the first is not after the second.
     */
    @Expose
    @SerializedName("TransactionFromDate")
    private String transactionFromDate;

    /**
     * Kept as a String, so its precision is whatever the payload sent. Parsing it with BigDecimal
     * rather than double preserves exact decimals such as "101.35".
     */
    @Expose
    @SerializedName("TransactionPrice")
    private String transactionPrice;

    @Expose
    @SerializedName("TransactionToDate")
    private String transactionToDate;

    @Expose
    @SerializedName("TransactionType")
    private String transactionType;

    /**
     * Getters hand back the stored reference unchanged, with no parsing or defaulting.
     */
    public final String getAccordRegulatoryCode() {
        return this.accordRegulatoryCode;
    }

    public final String getClientID() {
        return this.clientID;
    }

    public final String getClientName() {
        return this.clientName;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getHoldingBuySell() {
        return this.holdingBuySell;
    }

    public final String getHoldingPercent() {
        return this.holdingPercent;
    }

    public final String getID() {
        return this.ID;
    }

    public final String getParentClientID() {
        return this.parentClientID;
    }

    public final String getPercentBuySell() {
        return this.percentBuySell;
    }

    public final String getProcessDate() {
        return this.processDate;
    }

    public final String getQuantityBuy() {
        return this.quantityBuy;
    }

    public final String getQuantitySell() {
        return this.quantitySell;
    }

    public final String getQuantityType() {
        return this.quantityType;
    }

    public final String getSecurityID() {
        return this.securityID;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getTrader() {
        return this.trader;
    }

    public final String getTransactionFromDate() {
        return this.transactionFromDate;
    }

    public final String getTransactionPrice() {
        return this.transactionPrice;
    }

    public final String getTransactionToDate() {
        return this.transactionToDate;
    }

    public final String getTransactionType() {
        return this.transactionType;
    }

    /**
     * Setters replace the field with no validation, so they accept null and any text.
     */
    public final void setAccordRegulatoryCode(String accordRegulatoryCode) {
        this.accordRegulatoryCode = accordRegulatoryCode;
    }

    public final void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public final void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final void setHoldingBuySell(String holdingBuySell) {
        this.holdingBuySell = holdingBuySell;
    }

    public final void setHoldingPercent(String holdingPercent) {
        this.holdingPercent = holdingPercent;
    }

    public final void setID(String id) {
        this.ID = id;
    }

    public final void setParentClientID(String parentClientID) {
        this.parentClientID = parentClientID;
    }

    public final void setPercentBuySell(String percentBuySell) {
        this.percentBuySell = percentBuySell;
    }

    public final void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    public final void setQuantityBuy(String quantityBuy) {
        this.quantityBuy = quantityBuy;
    }

    public final void setQuantitySell(String quantitySell) {
        this.quantitySell = quantitySell;
    }

    public final void setQuantityType(String quantityType) {
        this.quantityType = quantityType;
    }

    public final void setSecurityID(String securityID) {
        this.securityID = securityID;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }

    public final void setTrader(String trader) {
        this.trader = trader;
    }

    public final void setTransactionFromDate(String transactionFromDate) {
        this.transactionFromDate = transactionFromDate;
    }

    public final void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public final void setTransactionToDate(String transactionToDate) {
        this.transactionToDate = transactionToDate;
    }

    public final void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
