/*
 * Wraps each remote call of the app in one shared path. A public suspend method names an endpoint,
 * and call checks connectivity, runs the request lambda and turns its result or exception into a
 * Resource. Most endpoints come from service, which asks NetworkRestClient for an ApiService at
 * one of its base URLs. The news, one-day graph and screener calls use their own NetworkRestClient
 * clients, and the app-level calls use common. Nothing is stored here between calls, so the
 * methods can be called in any order.
 */
package app.network

import android.content.Context
import app.common.Resource
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import network.ApiService
import network.NetworkRestClient
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The view models' way to the stock-market API (network.ApiService) and the common API. Each call
 * returns its Resource: success with the data; NETWORK_ERROR when the device is offline; ERROR with
 * R.string.timeOutException on a timeout (the screens compare that text) or else the failure's
 * message. Callers reach it as ApiClient.getInstance() or ApiClient.instance.
 */
object ApiClient {
    @JvmField
    val instance = this

    fun getInstance() = this

    /**
     * This is called inside each request lambda, so an exception thrown while getting the service
     * is caught by call like any other request failure.
     */
    private fun service(context: Context, baseUrl: String): ApiService =
        NetworkRestClient.getApiService(context, baseUrl)

    /**
     * Fully qualified because this object shares the simple name ApiClient. It takes
     * api.ApiClient's Retrofit instance for commonBaseUrl and creates an ApiService from it on
     * every call.
     */
    private fun common(): ApiService =
        api.ApiClient.getRetrofitInstanceCommon(api.ApiClient.commonBaseUrl).create(ApiService::class.java)

    /**
     * T is whatever the request lambda returns, so the data in a success is the ApiService
     * method's own result type.
     */
    private suspend fun <T> call(context: Context, request: suspend () -> T): Resource<T> {
        // When the device is offline, the request never runs and the screen gets NETWORK_ERROR
        // with the check_connection text.
        if (!context.isNetworkAvailable()) {
            return Resource.networkError(context.getString(R.string.check_connection))
        }
        // The request runs only here, after the connectivity check, so all of its exceptions pass
        // through the catch clauses below.
        return try {
            Resource.success(request())
        } catch (e: SocketTimeoutException) {
            Resource.error(context.getString(R.string.timeOutException))
        } catch (e: Exception) {
            Resource.error(e.message)
        }
    }

    /**
     * The market-wide list calls below all go to DAILY_DASH_URL; page and pageSize are passed
     * through as strings without checks.
     */
    suspend fun getSearchDataApi(context: Context, term: String, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.DAILY_DASH_URL).getSearchData(term, page, pageSize, lang) }

    suspend fun getUpcomingResultApi(context: Context, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.DAILY_DASH_URL).getUpcomingResult(page, pageSize, lang) }

    suspend fun getGrowthComparisonApi(context: Context, lang: String) =
        call(context) { service(context, NetworkRestClient.DAILY_DASH_URL).getGrowthComparison(lang) }

    suspend fun getReleasedApi(context: Context, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.DAILY_DASH_URL).getReleased(page, pageSize, lang) }

    suspend fun getAllBulkDealApi(context: Context, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.DAILY_DASH_URL).getAllBulkDeal(page, pageSize, lang) }

    suspend fun getAllBlockDealsApi(context: Context, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.DAILY_DASH_URL).getAllBlockDeals(page, pageSize, lang) }

    suspend fun getAllInsiderDealsApi(context: Context, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.DAILY_DASH_URL).getAllInsiderDeals(page, pageSize, lang) }

    /**
     * Uses the separate news client instead of service; pageSize and lang may be null and are
     * passed on as they are.
     */
    suspend fun getLatestNewsApi(context: Context, page: String, pageSize: String?, lang: String?) =
        call(context) { NetworkRestClient.getClientNews(context).getLatestNewsItems(page, pageSize, lang) }

    suspend fun getDurationApi(context: Context, lang: String) =
        call(context) { service(context, NetworkRestClient.DAILY_DASH_URL).getDuration(lang) }

    /**
     * The stock lists by periodType go to SME_URL.
     */
    suspend fun getAllStocksApi(context: Context, periodType: String, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SME_URL).getAllStocks(periodType, page, pageSize, lang) }

    suspend fun getGainersStocksApi(context: Context, periodType: String, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SME_URL).getGainersStocks(periodType, page, pageSize, lang) }

    suspend fun getLosersStocksApi(context: Context, periodType: String, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SME_URL).getLosersStocks(periodType, page, pageSize, lang) }

    suspend fun getResultsApi(context: Context, periodType: String, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SME_URL).getResults(periodType, page, pageSize, lang) }

    /**
     * From here, calls about one security go to SECURITY_URL, keyed by stockId or listingId,
     * except the one-day graph.
     */
    suspend fun getLatestSecurityInfoApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getLatestSecurityInfo(stockId, lang) }

    suspend fun getCompanyEquityInfoApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getCompanyEquityInfo(stockId, lang) }

    suspend fun getSecurityOverviewApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getSecurityOverview(stockId, lang) }

    suspend fun getReturnsApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getReturns(stockId, lang) }

    suspend fun getGraphDataApi(context: Context, listingId: String, fromDate: String, toDate: String, intervalType: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getGraphData(listingId, fromDate, toDate, intervalType, lang) }

    /**
     * The one-day graph has its own client at GRAPH_URL and takes no intervalType, unlike
     * getGraphDataApi.
     */
    suspend fun getGraphDataOneDayApi(context: Context, listingId: String, fromDate: String, toDate: String, lang: String) =
        call(context) { NetworkRestClient.getGraphData(context, NetworkRestClient.GRAPH_URL).getGraphDataOneDay(listingId, fromDate, toDate, lang) }

    suspend fun getCorporateActionsNewsApi(context: Context, stockId: String, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getCorporateActionsNews(stockId, page, pageSize, lang) }

    suspend fun getFundaResultTypeApi(context: Context, stockId: String, period: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getFundaResultType(stockId, period, lang) }

    suspend fun getFundaResultApi(context: Context, stockId: String, period: String, statementType: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getFundaResult(stockId, period, statementType, lang) }

    suspend fun getFinancialRatioCatApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getFinancialRatioCat(stockId, lang) }

    suspend fun getFinancialRatioTypeApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getFinancialRatioType(stockId, lang) }

    suspend fun getFinancialRatioStatSetApi(context: Context, stockId: String, statementType: String, category: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getFinancialRatioStatSet(stockId, statementType, category, lang) }

    suspend fun getGrowthPatternStatementTypeInfoApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getGrowthPatternStatementTypeInfo(stockId, lang) }

    suspend fun getGrowthPatternForSecurityApi(context: Context, stockId: String, statementType: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getGrowthPatternForSecurity(stockId, statementType, lang) }

    suspend fun getBalanceSheetTypeInfoApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getBalanceSheetTypeInfo(stockId, lang) }

    suspend fun getBalanceSheetStatementSetApi(context: Context, stockId: String, statementType: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getBalanceSheetStatementSet(stockId, statementType, lang) }

    suspend fun getProfitLossStatementSetApi(context: Context, stockId: String, statementType: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getProfitLossStatementSet(stockId, statementType, lang) }

    suspend fun getCashFlowStatementSetApi(context: Context, stockId: String, statementType: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getCashFlowStatementSet(stockId, statementType, lang) }

    suspend fun getShareHoldingPatternApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getShareHoldingPattern(stockId, lang) }

    suspend fun getShareHolderDateApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getShareHolderDate(stockId, lang) }

    suspend fun getShareHolderDataApi(context: Context, stockId: String, date: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getShareHolderData(stockId, date, lang) }

    suspend fun getCompanyDirectorYearApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getCompanyDirectorYear(stockId, lang) }

    suspend fun getCompanyDirectorApi(context: Context, stockId: String, date: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getCompanyDirector(stockId, date, lang) }

    suspend fun getInsiderDealsForSecurityApi(context: Context, stockId: String, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getInsiderDealsForSecurity(stockId, page, pageSize, lang) }

    /**
     * lang may be null for the two deal calls and goes to the service as given.
     */
    suspend fun getBulkDealApi(context: Context, stockId: String, page: String, pageSize: String, lang: String?) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getBulkDeal(stockId, page, pageSize, lang) }

    suspend fun getBlockDealsApi(context: Context, stockId: String, page: String, pageSize: String, lang: String?) =
        call(context) { service(context, NetworkRestClient.SECURITY_URL).getBlockDeals(stockId, page, pageSize, lang) }

    /**
     * Both MF scheme calls go to MF_SCHEME_URL: the dates call takes only stockId, while the data
     * call also takes a date and paging values.
     */
    suspend fun getMfSchemeForDateApi(context: Context, stockId: String, lang: String) =
        call(context) { service(context, NetworkRestClient.MF_SCHEME_URL).getMfSchemeForDate(stockId, lang) }

    suspend fun getMfSchemeForDataApi(context: Context, stockId: String, date: String, page: String, pageSize: String, lang: String) =
        call(context) { service(context, NetworkRestClient.MF_SCHEME_URL).getMfSchemeForData(stockId, date, page, pageSize, lang) }

    /**
     * Stock news goes to STOCK_NEWS with sortBy passed through; business news takes no arguments
     * and goes to BASE_URL.
     */
    suspend fun getStockNewsApi(context: Context, stockId: String, page: String, pageSize: String, sortBy: String, lang: String) =
        call(context) { service(context, NetworkRestClient.STOCK_NEWS).getStockNews(stockId, page, pageSize, sortBy, lang) }

    suspend fun getBusinessNewsApi(context: Context) =
        call(context) { service(context, NetworkRestClient.BASE_URL).getBusinessNews() }

    /**
     * The screener calls share NetworkRestClient's screener client; days is sent as an Int, unlike
     * the string paging values elsewhere.
     */
    suspend fun getScreenerStockApi(context: Context, query: String) =
        call(context) { NetworkRestClient.getScreenerSearchClient(context).getScreenerStock(query) }

    suspend fun graphDataApi(context: Context, stockId: String, days: Int) =
        call(context) { NetworkRestClient.getScreenerSearchClient(context).getChartData(stockId, days) }

    /** The company id that the company's web page at url carries (data-company-id). */
    suspend fun getCompanyId(context: Context, url: String) =
        call(context) {
            // string() reads the whole page as text before it is searched.
            val page = NetworkRestClient.getScreenerSearchClient(context).getPage(url).string()
            // The first match wins: a page holding data-company-id="1234" yields "1234". Without a
            // match, the IOException is caught by call, which gives ERROR with a message naming
            // the url.
            Regex("data-company-id=\"(\\d+)\"").find(page)?.groupValues?.get(1) ?: throw IOException("No company id in $url")
        }

    /**
     * The app-level calls from here use common, the service at commonBaseUrl, and each one takes
     * the app's appId.
     */
    suspend fun getAboutUsApi(context: Context, appId: String) =
        call(context) { common().getAboutUs(appId) }

    suspend fun checkVersionApi(context: Context, appId: String) =
        call(context) {
            // Gson's JsonObject prints compact JSON, so appId "abc" is sent as {"app_id":"abc"}
            // with NetworkRestClient.JSON as the media type.
            val body = JsonObject().apply { addProperty("app_id", appId) }
            common().checkVersion(body.toString().toRequestBody(NetworkRestClient.JSON))
        }

    /**
     * Unlike the other app-level posts, the device fields go to the service as separate arguments,
     * not as a JSON body.
     */
    suspend fun addDeviceInfoApi(context: Context, appId: String, os: String, modelName: String, osVersion: String, pushToken: String) =
        call(context) { common().addDeviceInfo(appId, os, modelName, osVersion, pushToken) }

    suspend fun sendFeedbackApi(context: Context, appId: String, email: String, userName: String, message: String) =
        call(context) {
            // Keys go out in insertion order: for appId "abc", userName "u", message "Hi" and
            // email "e", the body is {"app_id":"abc","username":"u","message":"Hi","email":"e"}.
            val body = JsonObject().apply {
                addProperty("app_id", appId)
                addProperty("username", userName)
                addProperty("message", message)
                addProperty("email", email)
            }
            common().sendFeedback(body.toString().toRequestBody(NetworkRestClient.JSON))
        }
}
