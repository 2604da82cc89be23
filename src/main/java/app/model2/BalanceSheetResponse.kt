/*
 * Holds a parsed balance-sheet reply for Gson. The top-level object carries a DisplayData array,
 * and each element of it becomes a BalanceSheetEntry whose properties are matched to JSON keys by
 * their @SerializedName strings. Every figure stays a nullable String, so values arrive as text
 * and any key absent from an element leaves its property null. Both classes implement Serializable
 * so that a filled response and its entries can pass through Java serialization as one graph.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BalanceSheetResponse:Serializable {

    @SerializedName("DisplayData")
    @Expose
    var displayData: List<BalanceSheetEntry> = ArrayList()
        set(displayData) {
            field = displayData
        }

    /**
     * One element of DisplayData. Its properties have no link to each other, and each is filled
     * only from its own key.
     */
    class BalanceSheetEntry:Serializable{

        @SerializedName("YearEndName")
        @Expose
        var dateTime: String? = null

        @SerializedName("Share_Capital")
        @Expose
        var shareCapital: String? = null

        @SerializedName("Reserve")
        @Expose
        var reserve: String? = null

        /**
         * Gson compares key strings literally, so each must match the service's JSON exactly,
         * spelling and case included. Editing a key such as this one leaves its property null.
         */
        @SerializedName("Sharehoders_funds")
        @Expose
        var shareHoldersFunds: String? = null

        @SerializedName("Share_Warr_Outstanding")
        @Expose
        var shareWarrOutStanding: String? = null

        @SerializedName("Ltrm_Borrowing")
        @Expose
        var ltrmBorrowing: String? = null

        @SerializedName("St_Borrowings")
        @Expose
        var stBorrowings: String? = null

        @SerializedName("Total_Sounces_Funds_Nf")
        @Expose
        var totalSourceFundsNf: String? = null

        @SerializedName("Trade_Payables")
        @Expose
        var tradePayables: String? = null

        @SerializedName("Lt_Trade_Payables")
        @Expose
        var ltTradePayables: String? = null

        @SerializedName("Lt_Loanadv")
        @Expose
        var ltLoanadv: String? = null

        @SerializedName("Oth_Lt_Liab")
        @Expose
        var othLtLiab: String? = null

        @SerializedName("Provisions")
        @Expose
        var provisions: String? = null

        @SerializedName("Lt_Provisions")
        @Expose
        var ltProvisions: String? = null

        @SerializedName("Current_Liabilities_Nf")
        @Expose
        var currentLiablitiesNf: String? = null

        /**
         * Property names do not always follow their keys: this one reads Current_Laib_Prov_Nf,
         * while currentLiablitiesNf above reads Current_Liabilities_Nf.
         */
        @SerializedName("Current_Laib_Prov_Nf")
        @Expose
        var currentLiabilities: String? = null

        @SerializedName("Net_Def_Tax_Nf")
        @Expose
        var netDefTaxNf: String? = null

        @SerializedName("Total_Nonliab")
        @Expose
        var totalNonLiab: String? = null

        @SerializedName("Inventory")
        @Expose
        var inventory: String? = null

        @SerializedName("Debtors")
        @Expose
        var debtors: String? = null

        @SerializedName("Cash_Bank")
        @Expose
        var cashBank: String? = null

        @SerializedName("Current_Others_Nf")
        @Expose
        var currentOtherNf: String? = null

        @SerializedName("Currant_Assets_Nf")
        @Expose
        var currentAssetsNf: String? = null

        @SerializedName("Fixed_Assets")
        @Expose
        var fixedAssets: String? = null

        @SerializedName("Investments_Nf")
        @Expose
        var investmentNf: String? = null

        @SerializedName("Current_Investments")
        @Expose
        var currentInvestments: String? = null

        @SerializedName("Misc_Exps_Not_Wo")
        @Expose
        var miscExpsNotWo: String? = null

        @SerializedName("Other_Noc_Assets")
        @Expose
        var otherNocAssets: String? = null

        @SerializedName("Total_Applications_Nf")
        @Expose
        var totalAppNf: String? = null

        @SerializedName("Total_Nonassets")
        @Expose
        var totalNonAssets: String? = null

        @SerializedName("Minority_Interest")
        @Expose
        var minorityInterest: String? = null


    }

}
