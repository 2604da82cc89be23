/*
 * Holds one financial-statement record as Gson reads it from JSON. Each private field is bound to
 * a JSON key by @SerializedName, and Gson fills the fields by reflection, so the setters play no
 * part in parsing. @Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation,
 * and every field carries it, so all fields map either way. Every value, amounts and growth
 * figures included, stays the raw String from the payload, so callers parse numbers and dates
 * themselves.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that id, and instances serialized before the change
 * can no longer be read back.
 */
public final class FinancialStatement implements Serializable {
    @Expose
    @SerializedName("DateEnd")
    private String date;

    @Expose
    @SerializedName("EBITDA")
    private String ebitda;

    /**
     * EBITDA, Profit and SALES each come with an ARZG and a QRZG companion key, and nothing here
     * keeps those in step with the base value.
     */
    @Expose
    @SerializedName("EBITDAARZG")
    private String ebitdaARZG;

    @Expose
    @SerializedName("EBITDAQRZG")
    private String ebitdaQRZG;

    @Expose
    @SerializedName("ID")
    private String id;

    @Expose
    @SerializedName("MCap")
    private String marketCap;

    @Expose
    @SerializedName("Profit")
    private String profit;

    @Expose
    @SerializedName("ProfitARZG")
    private String profitARZG;

    @Expose
    @SerializedName("ProfitQRZG")
    private String profitQRZG;

    @Expose
    @SerializedName("SALES")
    private String sales;

    @Expose
    @SerializedName("SALESARZG")
    private String salesARZG;

    @Expose
    @SerializedName("SALESQRZG")
    private String salesQRZG;

    /**
     * SecurityID, SecurityName and SecuritySlug are stored side by side, and no link between them
     * is checked.
     */
    @Expose
    @SerializedName("SecurityID")
    private String securityID;

    @Expose
    @SerializedName("SecurityName")
    private String securityName;

    @Expose
    @SerializedName("SecuritySlug")
    private String securitySlug;

    @Expose
    @SerializedName("StatementName")
    private String statementName;

    @Expose
    @SerializedName("StatementType")
    private String statementType;

    /**
     * Returns the field as stored, so a text such as "12.5" must be parsed by the caller. A null
     * means the key was missing or null in the JSON.
     */
    public final String getDate() {
        return this.date;
    }

    public final String getEbitda() {
        return this.ebitda;
    }

    public final String getEbitdaARZG() {
        return this.ebitdaARZG;
    }

    public final String getEbitdaQRZG() {
        return this.ebitdaQRZG;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMarketCap() {
        return this.marketCap;
    }

    public final String getProfit() {
        return this.profit;
    }

    public final String getProfitARZG() {
        return this.profitARZG;
    }

    public final String getProfitQRZG() {
        return this.profitQRZG;
    }

    public final String getSales() {
        return this.sales;
    }

    public final String getSalesARZG() {
        return this.salesARZG;
    }

    public final String getSalesQRZG() {
        return this.salesQRZG;
    }

    public final String getSecurityID() {
        return this.securityID;
    }

    public final String getSecurityName() {
        return this.securityName;
    }

    public final String getSecuritySlug() {
        return this.securitySlug;
    }

    public final String getStatementName() {
        return this.statementName;
    }

    public final String getStatementType() {
        return this.statementType;
    }

    /**
     * Setters overwrite the field without validation. Gson never calls them, so logic added here
     * would not run during deserialization.
     */
    public final void setDate(String date) {
        this.date = date;
    }

    public final void setEbitda(String ebitda) {
        this.ebitda = ebitda;
    }

    public final void setEbitdaARZG(String ebitdaARZG) {
        this.ebitdaARZG = ebitdaARZG;
    }

    public final void setEbitdaQRZG(String ebitdaQRZG) {
        this.ebitdaQRZG = ebitdaQRZG;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public final void setProfit(String profit) {
        this.profit = profit;
    }

    public final void setProfitARZG(String profitARZG) {
        this.profitARZG = profitARZG;
    }

    public final void setProfitQRZG(String profitQRZG) {
        this.profitQRZG = profitQRZG;
    }

    public final void setSales(String sales) {
        this.sales = sales;
    }

    public final void setSalesARZG(String salesARZG) {
        this.salesARZG = salesARZG;
    }

    public final void setSalesQRZG(String salesQRZG) {
        this.salesQRZG = salesQRZG;
    }

    public final void setSecurityID(String securityID) {
        this.securityID = securityID;
    }

    public final void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public final void setSecuritySlug(String securitySlug) {
        this.securitySlug = securitySlug;
    }

    public final void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public final void setStatementType(String statementType) {
        this.statementType = statementType;
    }
}
