/*
 * Models a Gson-parsed server reply that carries per-period financial ratios together with the raw
 * figures behind them. The outer object holds the DisplayData array, and Gson turns each element
 * into one RatioItem by matching JSON keys to the @SerializedName strings. All values arrive as
 * nullable Strings, so no ratio is computed or checked in this file; the class only carries what
 * the server sent.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Implements Serializable along with RatioItem, so a parsed response can be passed whole through
 * Java serialization.
 */
class RatioResponse : Serializable {

    /**
     * Defaults to an empty ArrayList, which remains when the key is missing. When the key is
     * present, the array order is kept, so element i of the list is the i-th period the server
     * listed.
     */
    @SerializedName("DisplayData")
    @Expose
    var displayData: List<RatioItem> = ArrayList()

    class RatioItem : Serializable {

        @SerializedName("YearEndName")
        @Expose
        var dateTime: String? = null

        @SerializedName("MCap_Sales")
        @Expose
        var mCapSales: String? = null

        // The TAX_RATE key fills effectiveTax, while the next field takes the separate Taxation
        // key; the two values are never merged.
        @SerializedName("TAX_RATE")
        @Expose
        var effectiveTax: String? = null

        @SerializedName("Taxation")
        @Expose
        var tax: String? = null

        @SerializedName("ROE")
        @Expose
        var roe: String? = null

        @SerializedName("PAT_Margin")
        @Expose
        var patMargin: String? = null

        @SerializedName("PBIT_Margin")
        @Expose
        var pbitMargin: String? = null

        @SerializedName("PRICE_BV")
        @Expose
        var priceBookRatio: String? = null

        @SerializedName("Net_Sales_Growth")
        @Expose
        var netSalesGrowth: String? = null

        @SerializedName("Core_PBITD_Growth")
        @Expose
        var pbidtGrowth: String? = null

        @SerializedName("PAT_Growth")
        @Expose
        var patGrowth: String? = null

        @SerializedName("PER")
        @Expose
        var priceToEarningRatio: String? = null

        @SerializedName("ADJUSTED_EPS")
        @Expose
        var earningPerShare: String? = null

        @SerializedName("EV")
        @Expose
        var enterpriseValue: String? = null

        @SerializedName("Total_Debt_Inclst_Nf")
        @Expose
        var totalDebt: String? = null

        @SerializedName("PBITD_Margin")
        @Expose
        var pbidtMargin: String? = null

        @SerializedName("DPS")
        @Expose
        var dps: String? = null

        @SerializedName("DEBT_TA")
        @Expose
        var totalDebtAssets: String? = null

        @SerializedName("Asset_Turnover")
        @Expose
        var assetTOR: String? = null

        // The Debtors key is stored under the name tradeReceivables.
        @SerializedName("Debtors")
        @Expose
        var tradeReceivables: String? = null

        @SerializedName("CapitalEmployed")
        @Expose
        var roceCapitalEmployed: String? = null

        @SerializedName("Total_Debt_Equity")
        @Expose
        var totalDebtEquityRatio: String? = null

        @SerializedName("DIVIDEND_PAYOUT_PER")
        @Expose
        var dividendPOR: String? = null

        @SerializedName("ROA")
        @Expose
        var roa: String? = null

        // Total_Applications_Nf, Sharehoders_funds and Profit_after_tax fill roaTotalAssests,
        // roeWorth and roeProfit, which sit beside ROA and ROE. Renaming one of these properties
        // does not change parsing, because Gson reads the annotation. Editing a key string does
        // change it.
        @SerializedName("Total_Applications_Nf")
        @Expose
        var roaTotalAssests: String? = null

        @SerializedName("Sharehoders_funds")
        @Expose
        var roeWorth: String? = null

        @SerializedName("Profit_after_tax")
        @Expose
        var roeProfit: String? = null

        @SerializedName("Adj_Bv")
        @Expose
        var bookValuePerShare: String? = null

        @SerializedName("Inventory")
        @Expose
        var inventory: String? = null

        @SerializedName("Total_gross_sales")
        @Expose
        var totalSales: String? = null

        @SerializedName("Net_sales")
        @Expose
        var netSales: String? = null

        @SerializedName("QUICK_RATIO")
        @Expose
        var quickRatio: String? = null

        // The keys Current_Laib_Prov_Nf and Currant_Assets_Nf are matched letter for letter, so
        // their spelling must stay exactly as the server sends it.
        @SerializedName("Current_Laib_Prov_Nf")
        @Expose
        var currentLiabilities: String? = null

        @SerializedName("Currant_Assets_Nf")
        @Expose
        var currentAssetsNf: String? = null

        @SerializedName("Current_Ratio")
        @Expose
        var currentRatio: String? = null

        @SerializedName("Interest_Cover")
        @Expose
        var interestCover: String? = null

        @SerializedName("Reported_EPS")
        @Expose
        var eps: String? = null

        @SerializedName("ADJ_EPS_GROWTH")
        @Expose
        var epsGrowth: String? = null

        @SerializedName("DEBTORS_TURNOVER")
        @Expose
        var debtorsTOR: String? = null

        @SerializedName("INVENTORY_TURNOVER")
        @Expose
        var inventoryTOR: String? = null

        @SerializedName("Payable_days")
        @Expose
        var daysOfpayables: String? = null

        @SerializedName("Inventory_Days")
        @Expose
        var daysOfInventory: String? = null

        @SerializedName("WCap_Days")
        @Expose
        var wCapDays: String? = null

        @SerializedName("Receivable_days")
        @Expose
        var daysOfReceivables: String? = null

        @SerializedName("PCF_RATIO")
        @Expose
        var priceCashFlowRatio: String? = null

        @SerializedName("CF_PerShare")
        @Expose
        var cfPerShare: String? = null

        @SerializedName("FCF_Share")
        @Expose
        var fcfShare: String? = null

        @SerializedName("SCF_RATIO")
        @Expose
        var scfRatio: String? = null

        @SerializedName("ROCE")
        @Expose
        var roce: String? = null

        @SerializedName("PBIT")
        @Expose
        var pbit: String? = null

        @SerializedName("Profit_before_tax")
        @Expose
        var pbt: String? = null

        // The Operating_profit key is read into the property named pbidt.
        @SerializedName("Operating_profit")
        @Expose
        var pbidt: String? = null

        @SerializedName("Interest")
        @Expose
        var interest: String? = null

        @SerializedName("EV_EBIT")
        @Expose
        var evEbitRatio: String? = null

        @SerializedName("EBITDA")
        @Expose
        var ebitda: String? = null

        @SerializedName("EBIT")
        @Expose
        var ebit: String? = null

        // The EV_EBITA key feeds evEbidtaRatio, and its value is kept as the text the server sent,
        // like every other field.
        @SerializedName("EV_EBITA")
        @Expose
        var evEbidtaRatio: String? = null
    }
}
