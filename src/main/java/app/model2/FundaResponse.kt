/*
 * Gson reads a fundamentals response into these classes. displayData holds one FundaRecord per
 * period, and each record holds that period's figures under the JSON keys given by
 * @SerializedName. Every figure is kept as the server's text, so callers parse it before any
 * arithmetic. Both classes are Serializable, so a whole response can be put into an Intent or a
 * Bundle.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Gson target for one security's results of one period and statement type, a record per period end. */
class FundaResponse : Serializable {

    /**
     * The initializer runs through the no-argument constructor, so a missing DisplayData key
     * leaves an empty list; an explicit JSON null still sets null despite the non-null type.
     */
    @SerializedName("DisplayData")
    @Expose
    var displayData: MutableList<FundaRecord> = ArrayList()

    /**
     * Every property is nullable and starts as null, so a key absent from a record leaves that
     * property null.
     */
    class FundaRecord : Serializable {

        // The Kotlin names differ from the keys: YearEndName arrives in dateTime and ResultType
        // arrives in dateType.
        @SerializedName("YearEndName")
        @Expose
        var dateTime: String? = null

        @SerializedName("ResultType")
        @Expose
        var dateType: String? = null

        @SerializedName("Net_sales")
        @Expose
        var netSales: String? = null

        @SerializedName("Net_Sales_Growth")
        @Expose
        var netSalesGrowth: String? = null

        // Keys must match the server's text exactly, letter for letter; a changed key leaves its
        // property null without any error.
        @SerializedName("Total_expendiure")
        @Expose
        var expenditure: String? = null

        @SerializedName("EBITDA")
        @Expose
        var ebitda: String? = null

        @SerializedName("EBITDA_Growth")
        @Expose
        var ebitdaGrowth: String? = null

        @SerializedName("EBITDA_Margin")
        @Expose
        var ebitdaMargin: String? = null

        @SerializedName("Other_income")
        @Expose
        var otherIncome: String? = null

        @SerializedName("Depreciation")
        @Expose
        var depreciation: String? = null

        @SerializedName("Interest")
        @Expose
        var interest: String? = null

        @SerializedName("ExceptionalIncome_Expenses")
        @Expose
        var exceptionItems: String? = null

        @SerializedName("Profit_before_tax")
        @Expose
        var pbt: String? = null

        @SerializedName("Taxation")
        @Expose
        var tax: String? = null

        @SerializedName("Prov_Contingencies")
        @Expose
        var provContingencies: String? = null

        @SerializedName("Profit_after_tax")
        @Expose
        var pat: String? = null

        @SerializedName("PAT_Growth")
        @Expose
        var patGrowth: String? = null

        @SerializedName("PAT_Margin")
        @Expose
        var patMargin: String? = null

        @SerializedName("Extraordinary_Items")
        @Expose
        var ei: String? = null

        @SerializedName("Prior_Period_Items")
        @Expose
        var ppi: String? = null

        @SerializedName("Net_Profit")
        @Expose
        var netProfit: String? = null

        @SerializedName("Minority_interest")
        @Expose
        var minorityInterest: String? = null

        @SerializedName("Share_Associate")
        @Expose
        var sharesAssociate: String? = null

        @SerializedName("Other_ConsItems")
        @Expose
        var otherRelatedItems: String? = null

        @SerializedName("Misc_Exps_Not_Wo")
        @Expose
        var miscExpdWoff: String? = null

        @SerializedName("Consolidated_NetProfit")
        @Expose
        var consoNetProfit: String? = null

        @SerializedName("Consolidated_NetProfit_Growth")
        @Expose
        var consoNetProfitGrowth: String? = null

        @SerializedName("Consolidated_NetProfit_Margin")
        @Expose
        var consoNetProfitMargin: String? = null

        @SerializedName("Adj_Eps")
        @Expose
        var adjEps: String? = null

        @SerializedName("ADJ_EPS_GROWTH")
        @Expose
        var adjEpsGrowth: String? = null
    }
}
