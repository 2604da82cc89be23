/*
 * Represents one holding row of a fund scheme as decoded by Gson, with each String field tied to a
 * JSON key by @SerializedName. Current and previous figures, such as MarketValue with
 * PrevMarketValue and NoOfShare with PrevNoOfShare, arrive as separate keys. No change between
 * them is computed here, and the ZG fields are stored as delivered. Getters and setters only pass
 * values through, and Gson writes the fields by reflection, not through the setters.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MfHolding implements Serializable {
    /**
     * CompanyID, MfSchemeID and MfSchemeAssetAllocationID are id strings copied from the payload,
     * and this class resolves none of them.
     */
    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    /**
     * HoldingPercentage is text, so a value such as "4.25" must be parsed. Its scale is whatever
     * the payload uses.
     */
    @Expose
    @SerializedName("HoldingPercentage")
    private String holdingPercentage;

    @Expose
    @SerializedName("MarketValue")
    private String marketValue;

    @Expose
    @SerializedName("MarketValueZG")
    private String marketValueZG;

    @Expose
    @SerializedName("MfSchemeAssetAllocationID")
    private String mfSchemeAssetAllocationID;

    @Expose
    @SerializedName("MfSchemeID")
    private String mfSchemeID;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("NoOfShare")
    private String noOfShare;

    /**
     * Previous-period values sit beside the current ones. To get a change, a caller parses both,
     * for example 120.0 - 100.0 = 20.0, and must decide what a null on either side means.
     */
    @Expose
    @SerializedName("PrevMarketValue")
    private String prevMarketValue;

    @Expose
    @SerializedName("PrevNoOfShare")
    private String prevNoOfShare;

    /**
     * Priority is a String, so ordering by it compares text and "10" sorts before "9". Parse it to
     * a number first if holdings must be ranked numerically.
     */
    @Expose
    @SerializedName("Priority")
    private String priority;

    @Expose
    @SerializedName("SchemeSlug")
    private String schemeSlug;

    @Expose
    @SerializedName("SectorName")
    private String sectorName;

    @Expose
    @SerializedName("SharesZG")
    private String sharesZG;

    @Expose
    @SerializedName("Type")
    private String type;

    public final String getCompanyID() {
        return this.companyID;
    }

    public final String getHoldingPercentage() {
        return this.holdingPercentage;
    }

    public final String getMarketValue() {
        return this.marketValue;
    }

    public final String getMarketValueZG() {
        return this.marketValueZG;
    }

    public final String getMfSchemeAssetAllocationID() {
        return this.mfSchemeAssetAllocationID;
    }

    public final String getMfSchemeID() {
        return this.mfSchemeID;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNoOfShare() {
        return this.noOfShare;
    }

    public final String getPrevMarketValue() {
        return this.prevMarketValue;
    }

    public final String getPrevNoOfShare() {
        return this.prevNoOfShare;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final String getSchemeSlug() {
        return this.schemeSlug;
    }

    public final String getSectorName() {
        return this.sectorName;
    }

    public final String getSharesZG() {
        return this.sharesZG;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Setters assign without checks, so an empty or non-numeric string is stored as given.
     */
    public final void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public final void setHoldingPercentage(String holdingPercentage) {
        this.holdingPercentage = holdingPercentage;
    }

    public final void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public final void setMarketValueZG(String marketValueZG) {
        this.marketValueZG = marketValueZG;
    }

    public final void setMfSchemeAssetAllocationID(String mfSchemeAssetAllocationID) {
        this.mfSchemeAssetAllocationID = mfSchemeAssetAllocationID;
    }

    public final void setMfSchemeID(String mfSchemeID) {
        this.mfSchemeID = mfSchemeID;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNoOfShare(String noOfShare) {
        this.noOfShare = noOfShare;
    }

    public final void setPrevMarketValue(String prevMarketValue) {
        this.prevMarketValue = prevMarketValue;
    }

    public final void setPrevNoOfShare(String prevNoOfShare) {
        this.prevNoOfShare = prevNoOfShare;
    }

    public final void setPriority(String priority) {
        this.priority = priority;
    }

    public final void setSchemeSlug(String schemeSlug) {
        this.schemeSlug = schemeSlug;
    }

    public final void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public final void setSharesZG(String sharesZG) {
        this.sharesZG = sharesZG;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
