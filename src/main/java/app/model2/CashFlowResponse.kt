/*
 * Holds a parsed cash-flow reply in the same shape as the balance-sheet model: a DisplayData array
 * whose elements Gson turns into CashFlowEntry objects, with each property tied to one JSON key
 * through @SerializedName. Figures are kept as nullable Strings, so no number is parsed here, and
 * a key missing from an element leaves its property null. Both classes are Serializable so the
 * whole response can travel through Java serialization.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CashFlowResponse:Serializable{

    @SerializedName("DisplayData")
    @Expose
    var displayData: List<CashFlowEntry> = ArrayList()
        set(displayData) {
            field = displayData
        }

    /**
     * One DisplayData element. Its properties are independent of each other, and each is filled
     * only from its own key.
     */
    class CashFlowEntry:Serializable{

        @SerializedName("YearEndName")
        @Expose
        var dateTime: String? = null

        @SerializedName("Profit_bef_tax")
        @Expose
        var profitBefTax: String? = null

        @SerializedName("Other_ConsItems")
        @Expose
        var otherConsItems: String? = null

        @SerializedName("Other_Dir_exps")
        @Expose
        var otherDirExps: String? = null

        @SerializedName("Consolidated_NetProfit")
        @Expose
        var consolidatedNetProfit: String? = null

        @SerializedName("Share_Associate")
        @Expose
        var shareAssociate: String? = null

        @SerializedName("ExceptionalIncome_Expenses")
        @Expose
        var exceptIncomeExpenses: String? = null

        @SerializedName("Taxation")
        @Expose
        var taxation: String? = null

        /**
         * The short property name reads the full key Profit_after_tax; callers must use pat to get
         * it.
         */
        @SerializedName("Profit_after_tax")
        @Expose
        var pat: String? = null

        /**
         * Gson matches keys case-sensitively, so this reads Minority_interest with a lower-case i,
         * unlike the Minority_Interest key in the balance-sheet entry.
         */
        @SerializedName("Minority_interest")
        @Expose
        var minorityInterest: String? = null

        @SerializedName("FExchDiff")
        @Expose
        var fexchDiff: String? = null

        @SerializedName("Adj_Eps")
        @Expose
        var adjEps: String? = null

        @SerializedName("Adjustment_total")
        @Expose
        var adjustmentTotal: String? = null

        @SerializedName("Change_WC_total")
        @Expose
        var changeWCTotal: String? = null

        @SerializedName("Cashflow_after_WC")
        @Expose
        var cashFlowAfterWc: String? = null

        @SerializedName("Tax_paid")
        @Expose
        var taxPaid: String? = null

        @SerializedName("Cash_from_Operation")
        @Expose
        var cashFromOperation: String? = null

        @SerializedName("Cash_from_Investment")
        @Expose
        var cashFromInvestment: String? = null

        @SerializedName("Cash_from_Financing")
        @Expose
        var cashFromFinancing: String? = null

        @SerializedName("Net_Cash_inflow_outflow")
        @Expose
        var netCashInflowOutFlow: String? = null

        @SerializedName("Opening_cash")
        @Expose
        var openingCash: String? = null

        @SerializedName("Closing_cash")
        @Expose
        var closingCash: String? = null

        /**
         * From here on several keys repeat ones in the balance-sheet entry, such as Inventory and
         * Debtors. Each class reads them only from its own response, so the two sets of values are
         * never merged.
         */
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

        @SerializedName("Current_Investments")
        @Expose
        var currentInvestments: String? = null

        @SerializedName("Misc_Exps_Not_Wo")
        @Expose
        var miscExpsNotWo: String? = null

        @SerializedName("Total_Applications_Nf")
        @Expose
        var totalAppNf: String? = null

        @SerializedName("Others_CF")
        @Expose
        var otherCf: String? = null

    }
}
