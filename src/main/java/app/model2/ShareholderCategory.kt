/*
 * Models a category of shareholders that can be decoded from JSON or built directly in code. Gson
 * fills the annotated fields through the no-argument constructor, so the empty-list default holds
 * when "ShareHolders" is absent. isExpanded and type carry no annotations and default to false and
 * 0. The secondary constructor lets code assemble a category from entries it already has.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareholderCategory : Serializable {

    @SerializedName("CategoryID")
    @Expose
    var categoryID: String? = null
    @SerializedName("CategoryName")
    @Expose
    var categoryName: String? = null
    @SerializedName("ShareHolders")
    @Expose
    var shareHolderList: List<ShareholderEntry> = ArrayList()

    var isExpanded: Boolean = false
    var type: Int = 0

    constructor()

    /**
     * Sets only type, name and entries; categoryID stays null and isExpanded stays false.
     */
    constructor(type: Int, categoryName: String?, shareHolderList: List<ShareholderEntry>) {
        this.type = type
        this.categoryName = categoryName
        this.shareHolderList = shareHolderList
    }

    class ShareholderEntry : Serializable {
        @SerializedName("ID")
        @Expose
        var ID: String? = null
        @SerializedName("ClientID")
        @Expose
        var clientID: String? = null
        @SerializedName("IsTotal")
        @Expose
        var isTotal: String? = null
        @SerializedName("Name")
        @Expose
        var name: String? = null
        @SerializedName("NumberOfShares")
        @Expose
        var numberOfShares: String? = null
        @SerializedName("Percentage")
        @Expose
        var percentage: String? = null
        @SerializedName("SecurityID")
        @Expose
        var securityID: String? = null
        @SerializedName("SecurityName")
        @Expose
        var securityName: String? = null
        @SerializedName("SecuritySlug")
        @Expose
        var securitySlug: String? = null
    }
}
