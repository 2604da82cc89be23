/*
 * Serializable Gson model for a named group that owns a list of listing entries. The nested entry
 * class is also Serializable, so the whole group can pass through Java serialization, list
 * included.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ListingGroup : Serializable {

    @SerializedName("ID")
    @Expose
    var ID: String? = null
    @SerializedName("Name")
    @Expose
    var name: String? = null
    @SerializedName("Type")
    @Expose
    var type: String? = null
    /**
     * Defaults to empty, so a missing "Listings" key yields no entries rather than null.
     */
    @SerializedName("Listings")
    @Expose
    var listingsIds: List<ListingEntry> = ArrayList()

    class ListingEntry : Serializable {
        @SerializedName("ID")
        @Expose
        var ID: String? = null
        @SerializedName("Date")
        @Expose
        var date: String? = null
        @SerializedName("ExchangeName")
        @Expose
        var exchangeName: String? = null
        @SerializedName("ListingID")
        @Expose
        var listingID: String? = null
        @SerializedName("ListingSymbol")
        @Expose
        var listingSymbol: String? = null
    }
}
