/*
 * Models a security snapshot decoded by Gson. It holds the id, name, last traded price, change
 * percentage, date, market cap, slug and a text field read from the "C1WJson" key. Every value
 * stays as an unparsed string under its @SerializedName key. @Expose keeps each field when
 * unannotated fields are excluded, and missing keys leave fields null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SecuritySnapshot implements Serializable {

    @Expose
    @SerializedName("SecurityID")
    private String securityID;

    @Expose
    @SerializedName("SecurityName")
    private String securityName;

    @Expose
    @SerializedName("LTP")
    private String ltp;

    /**
     * Declared as a String, so the "C1WJson" value must arrive as a JSON string or primitive. A
     * nested object or array under this key makes Gson fail the whole read.
     */
    @Expose
    @SerializedName("C1WJson")
    private String C1WJson;

    @Expose
    @SerializedName("ChangePercent")
    private String changePercent;

    @Expose
    @SerializedName("Date")
    private String date;

    /**
     * The key "MCap" maps to a field named marketCap. The annotation, not the field name, decides
     * the key, so renaming the field keeps decoding intact.
     */
    @Expose
    @SerializedName("MCap")
    private String marketCap;

    @Expose
    @SerializedName("SecuritySlug")
    private String securitySlug;


    /**
     * The getter name keeps the field's capital C spelling. Whatever text was read is returned
     * unchanged, with any further JSON parsing left to the caller.
     */
    public final String getC1WJson() {
        return C1WJson;
    }

    public final String getChangePercent() {
        return changePercent;
    }

    public final String getDate() {
        return date;
    }

    public final String getLtp() {
        return ltp;
    }

    public final String getMarketCap() {
        return marketCap;
    }

    public final String getSecurityID() {
        return securityID;
    }

    public final String getSecurityName() {
        return securityName;
    }

    public final String getSecuritySlug() {
        return securitySlug;
    }


    public final void setC1WJson(String C1WJson) {
        this.C1WJson = C1WJson;
    }

    public final void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setLtp(String ltp) {
        this.ltp = ltp;
    }

    public final void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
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
}
