/*
 * Models a stock quote decoded by Gson. It holds an embedded price-series string, a price, a rate,
 * the name, security id, sector name, exchange, market cap and slug. Fields map to the exact keys
 * in their @SerializedName annotations, some of which are short codes unrelated to the field
 * names. All values are kept as strings, so numeric conversion and parsing of the embedded text
 * happen in the caller.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StockQuote implements Serializable {

    /**
     * The "ClosePriceJson" value is stored as a String. It must be a JSON string in the input; an
     * array or object there would make Gson fail the read.
     */
    @Expose
    @SerializedName("ClosePriceJson")
    private String closePriceJson;

    /**
     * The key "C" maps to the field price. Renaming the field is harmless, but changing the
     * annotation changes which key is decoded.
     */
    @Expose
    @SerializedName("C")
    private String price;

    /**
     * Filled from the key "CZG" and exposed through getRate/setRate. The text is kept exactly as
     * received.
     */
    @Expose
    @SerializedName("CZG")
    private String rate;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("SecurityID")
    private String securityID;

    @Expose
    @SerializedName("SectorName")
    private String sectorName;

    @Expose
    @SerializedName("Exchange")
    private String exchange;

    /**
     * The key "MCAP" feeds marketCap, kept as a string so no numeric range limit applies on read.
     */
    @Expose
    @SerializedName("MCAP")
    private String marketCap;

    @Expose
    @SerializedName("Slug")
    private String slug;


    public final String getClosePriceJson() {
        return closePriceJson;
    }

    public final String getExchange() {
        return exchange;
    }

    public final String getMarketCap() {
        return marketCap;
    }

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }

    public final String getRate() {
        return rate;
    }

    public final String getSectorName() {
        return sectorName;
    }

    public final String getSecurityID() {
        return securityID;
    }

    public final String getSlug() {
        return slug;
    }


    public final void setClosePriceJson(String closePriceJson) {
        this.closePriceJson = closePriceJson;
    }

    public final void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public final void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setRate(String rate) {
        this.rate = rate;
    }

    public final void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public final void setSecurityID(String securityID) {
        this.securityID = securityID;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }
}
