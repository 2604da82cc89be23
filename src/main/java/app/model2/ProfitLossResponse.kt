/*
 * Models a Gson-parsed server reply that holds a list of per-period profit and loss rows. Gson
 * fills the outer object's list from the DisplayData array. It builds one ProfitLossItem per
 * element and copies each JSON key named in @SerializedName into the matching property. Every
 * figure is kept as a nullable String, so any numeric parsing or formatting happens in the code
 * that reads these objects.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * This class and its nested item type both implement Serializable. The list Gson creates for a
 * List field is an ArrayList, which is also Serializable, so the whole parsed response can go
 * through Java serialization as one object graph.
 */
class ProfitLossResponse : Serializable {

    /**
     * The empty ArrayList default stays in place when the reply has no DisplayData key, so callers
     * can iterate without a null check in that case. Each array element becomes one row, in the
     * order the server sent them.
     */
    @SerializedName("DisplayData")
    @Expose
    var displayData: List<ProfitLossItem> = ArrayList()

    /**
     * One row of the statement. Gson leaves any property whose key is absent at null, and a JSON
     * number under a key is read into the String field as its text.
     */
    class ProfitLossItem : Serializable {

        // Holds the YearEndName value, the label that tells which period this row belongs to; it
        // is kept as text and is not parsed into a date here.
        @SerializedName("YearEndName")
        @Expose
        var dateTime: String? = null

        @SerializedName("Total_Income_RestCases")
        @Expose
        var totalIncomeRestCases: String? = null

        @SerializedName("Total_gross_sales")
        @Expose
        var totalGrossSales: String? = null

        @SerializedName("Net_sales")
        @Expose
        var netSales: String? = null

        @SerializedName("Excise")
        @Expose
        var excise: String? = null

        @SerializedName("Power_Fuel")
        @Expose
        var powerFuel: String? = null

        @SerializedName("Other_Expenses")
        @Expose
        var otherExpenses: String? = null

        @SerializedName("Misc_Exps_Not_Wo")
        @Expose
        var miscExpsNotWo: String? = null

        @SerializedName("Total_Applications_Nf")
        @Expose
        var totalAppNf: String? = null

        @SerializedName("Current_Investments")
        @Expose
        var currentInvestments: String? = null

        @SerializedName("Current_Others_Nf")
        @Expose
        var currentOtherNf: String? = null

        @SerializedName("Inventory")
        @Expose
        var inventory: String? = null

        @SerializedName("Debtors")
        @Expose
        var debtors: String? = null

        @SerializedName("Cash_Bank")
        @Expose
        var cashBank: String? = null

        @SerializedName("Inventory_SOW")
        @Expose
        var inventorySow: String? = null

        @SerializedName("Depreciation")
        @Expose
        var depreciation: String? = null

        @SerializedName("Consolidated_NetProfit")
        @Expose
        var consolidatedNetProfit: String? = null

        @SerializedName("inter_div_trf")
        @Expose
        var interDivTrf: String? = null

        @SerializedName("Other_ConsItems")
        @Expose
        var otherConsItems: String? = null

        // Keys such as Total_expendiure and Misc_Exps_Not_Wo must match the server's spelling
        // exactly, because Gson maps by the literal string in @SerializedName. Changing the
        // spelling here alone would leave the property null.
        @SerializedName("Total_expendiure")
        @Expose
        var totalExpendiure: String? = null

        @SerializedName("PBIDT")
        @Expose
        var pbidt: String? = null

        @SerializedName("Other_income")
        @Expose
        var otherIncome: String? = null

        @SerializedName("Employees")
        @Expose
        var employees: String? = null

        @SerializedName("Interest")
        @Expose
        var interest: String? = null

        @SerializedName("Cost_SW")
        @Expose
        var costSw: String? = null

        @SerializedName("ExceptionalIncome_Expenses")
        @Expose
        var exceptIncomeExpenses: String? = null

        @SerializedName("Taxation")
        @Expose
        var taxation: String? = null

        @SerializedName("Minority_interest")
        @Expose
        var minorityInterest: String? = null

        @SerializedName("Share_Associate")
        @Expose
        var shareAssociate: String? = null

        @SerializedName("Profit_after_tax")
        @Expose
        var pat: String? = null

        @SerializedName("Adj_Eps")
        @Expose
        var adjEps: String? = null
    }
}
