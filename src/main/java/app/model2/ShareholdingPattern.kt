/*
 * Wraps a list of display rows decoded from JSON, each tagged by its "DateEndName" value. Every
 * column in a row is kept as a nullable string, so the code that reads it must do any parsing or
 * number formatting. Both classes are Serializable.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareholdingPattern : Serializable {

    /**
     * Empty until Gson fills it; a missing "DisplayData" key leaves no rows.
     */
    @SerializedName("DisplayData")
    @Expose
    var displayData: List<ShareholdingPatternRow> = ArrayList()

    class ShareholdingPatternRow : Serializable {
        @SerializedName("DateEndName")
        @Expose
        var dateEnd: String? = null
        @SerializedName("pshFtotalpromoter")
        @Expose
        var pshFtotalpromoter: String? = null
        @SerializedName("tpFtotalpromoter")
        @Expose
        var tpFtotalpromoter: String? = null
        @SerializedName("tpGDR")
        @Expose
        var tpGDR: String? = null
        @SerializedName("tpADR")
        @Expose
        var tpADR: String? = null
        @SerializedName("tpCustodianDRs")
        @Expose
        var tpCustodianDRs: String? = null
        // The wire keys "DII" and "FII_FPI" map to camel-case names, while most other fields keep
        // their key names.
        @SerializedName("DII")
        @Expose
        var dii: String? = null
        @SerializedName("FII_FPI")
        @Expose
        var fiiFpi: String? = null
        @SerializedName("tpFSubtotal")
        @Expose
        var tpFSubtotal: String? = null
        @SerializedName("tpINDSubtotal")
        @Expose
        var tpINDSubtotal: String? = null
        @SerializedName("tpNINSubtotal")
        @Expose
        var tpNINSubtotal: String? = null
        @SerializedName("tpTotalpublic")
        @Expose
        var tpTotalpublic: String? = null
    }
}
