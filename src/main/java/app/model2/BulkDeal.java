/*
 * Models one bulk deal record, with the same keys and field layout as the block deal type. Gson
 * fills the private fields by reflection using the @SerializedName keys. @Expose marks each field
 * for inclusion when unannotated fields are excluded. Every value, numeric ones included, is held
 * as an unparsed string, and absent keys stay null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets instances pass through Java serialization of the private fields; that path
 * does not consult the Gson annotations.
 */
public final class BulkDeal implements Serializable {


    @Expose
    @SerializedName("ClientID")
    private String clientID;

    @Expose
    @SerializedName("ParentClientID")
    private String parentClientID;

    @Expose
    @SerializedName("Important")
    private String important;

    @Expose
    @SerializedName("BuySellName")
    private String buySellName;

    @Expose
    @SerializedName("DealTypeName")
    private String dealTypeName;

    @Expose
    @SerializedName("ExchangeName")
    private String exchangeName;

    @Expose
    @SerializedName("ClientName")
    private String clientName;

    @Expose
    @SerializedName("Date")
    private String date;

    /**
     * Quantity and price are strings, so no rounding or overflow happens on read. A JSON number is
     * kept as its text, while an object or array under the key fails the Gson read.
     */
    @Expose
    @SerializedName("Quantity")
    private String quantity;

    @Expose
    @SerializedName("Price")
    private String price;

    /**
     * The JSON key "ID" is fixed by the annotation, independent of this capitalised field name and
     * its getID/setID pair.
     */
    @Expose
    @SerializedName("ID")
    private String ID;


    /**
     * Getters hand back the raw stored strings; any conversion or null handling is left to the
     * caller.
     */
    public final String getBuySellName() {
        return buySellName;
    }

    public final String getClientID() {
        return clientID;
    }

    public final String getClientName() {
        return clientName;
    }

    public final String getDate() {
        return date;
    }

    public final String getDealTypeName() {
        return dealTypeName;
    }

    public final String getExchangeName() {
        return exchangeName;
    }

    public final String getID() {
        return ID;
    }

    public final String getImportant() {
        return important;
    }

    public final String getParentClientID() {
        return parentClientID;
    }

    public final String getPrice() {
        return price;
    }

    public final String getQuantity() {
        return quantity;
    }


    public final void setBuySellName(String buySellName) {
        this.buySellName = buySellName;
    }

    public final void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public final void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDealTypeName(String dealTypeName) {
        this.dealTypeName = dealTypeName;
    }

    public final void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public final void setID(String ID) {
        this.ID = ID;
    }

    public final void setImportant(String important) {
        this.important = important;
    }

    public final void setParentClientID(String parentClientID) {
        this.parentClientID = parentClientID;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
