/*
 * Binds a stock listing from JSON keys in lowercase and snake case: symbol, name, stock_id and
 * date. Each is kept as a raw string, and missing keys leave fields null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StockListing implements Serializable {

    @Expose
    @SerializedName("symbol")
    private String symbol;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The snake-case key "stock_id" differs from the camel-case field. Without this annotation,
     * Gson would look for "stockId" and leave the field null.
     */
    @Expose
    @SerializedName("stock_id")
    private String stockId;

    @Expose
    @SerializedName("date")
    private String date;


    public final String getDate() {
        return date;
    }

    public final String getName() {
        return name;
    }

    public final String getStockId() {
        return stockId;
    }

    public final String getSymbol() {
        return symbol;
    }


    public final void setDate(String date) {
        this.date = date;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public final void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
