/*
 * Holds one price bar: a date, close, high, low, open and traded quantity mapped from short JSON
 * keys by Gson. It is a plain Gson model that does not implement Serializable. All prices and the
 * quantity remain strings, so callers convert them before comparing or charting.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PriceBar {

    /**
     * The field name differs from its key "Dt". Only the annotation string ties this field to the
     * JSON, so it must change if the source key changes.
     */
    @Expose
    @SerializedName("Dt")
    private String date;

    @Expose
    @SerializedName("C")
    private String close;

    @Expose
    @SerializedName("H")
    private String high;

    @Expose
    @SerializedName("L")
    private String low;

    @Expose
    @SerializedName("O")
    private String open;

    /**
     * Read from the key "TQ". A numeric JSON value is kept as its text, so large quantities cannot
     * overflow here; they must be converted with care downstream.
     */
    @Expose
    @SerializedName("TQ")
    private String tradeQuantity;


    public final String getClose() {
        return close;
    }

    public final String getDate() {
        return date;
    }

    public final String getHigh() {
        return high;
    }

    public final String getLow() {
        return low;
    }

    public final String getOpen() {
        return open;
    }

    public final String getTradeQuantity() {
        return tradeQuantity;
    }


    public final void setClose(String close) {
        this.close = close;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setHigh(String high) {
        this.high = high;
    }

    public final void setLow(String low) {
        this.low = low;
    }

    public final void setOpen(String open) {
        this.open = open;
    }

    public final void setTradeQuantity(String tradeQuantity) {
        this.tradeQuantity = tradeQuantity;
    }
}
