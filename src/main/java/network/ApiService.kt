/*
 * Retrofit interface for stock listings, per-security details, statements, charts, news and the
 * common app endpoints; Retrofit generates the implementation, and each suspend function makes one
 * HTTP request and returns the decoded body. A non-2xx response makes such a suspend call throw
 * Retrofit's HttpException instead of returning. Query values are passed as text, so paging
 * numbers arrive already formatted as strings.
 */
package network

import app.model2.AboutUsResponse
import app.model2.ActionResult
import app.model2.ApiListResponse
import app.model2.BalanceSheetResponse
import app.model2.BlockDeal
import app.model2.BulkDeal
import app.model2.CashFlowResponse
import app.model2.ChartData
import app.model2.ChartPeriodSummary
import app.model2.CompanyOfficer
import app.model2.CompanyProfile
import app.model2.CorporateAction
import app.model2.FinancialPeriod
import app.model2.FinancialStatement
import app.model2.FundaResponse
import app.model2.GrowthInfo
import app.model2.GrowthSummary
import app.model2.InvestmentStatus
import app.model2.ListingGroup
import app.model2.MfHolding
import app.model2.NamedLink
import app.model2.NewsItem
import app.model2.NewsSummary
import app.model2.PriceBar
import app.model2.ProfitLossResponse
import app.model2.RatioResponse
import app.model2.ResultPeriod
import app.model2.SecurityCode
import app.model2.SecuritySnapshot
import app.model2.ShareholderCategory
import app.model2.ShareholdingPattern
import app.model2.ShareholdingTransaction
import app.model2.SimpleResponse
import app.model2.StatementPriority
import app.model2.StockQuote
import app.model2.WatchlistStock
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The stock-market API. Paths are relative to the NetworkRestClient base URL each call is made on
 * (noted per group); the common-API calls go to api.ApiClient.commonBaseUrl.
 */
interface ApiService {

    // DAILY_DASH_URL
    @GET("GetSearchData")
    suspend fun getSearchData(@Query("term") term: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<WatchlistStock>

    /**
     * Like every paged call here, page and pageSize are Strings: page "2" with pageSize "20" and
     * lang "en" becomes ?page=2&pageSize=20&lang=en on the GetUpcomingResult path.
     */
    @GET("GetUpcomingResult")
    suspend fun getUpcomingResult(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<SecuritySnapshot>

    /**
     * Takes only lang, so no paging parameters are sent.
     */
    @GET("GetGrowthComparison")
    suspend fun getGrowthComparison(@Query("lang") lang: String): List<GrowthSummary>

    @GET("GetReleased")
    suspend fun getReleased(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<FinancialStatement>

    @GET("GetAllBulkDeal")
    suspend fun getAllBulkDeal(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<BlockDeal>

    @GET("GetAllBlockDeals")
    suspend fun getAllBlockDeals(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<BulkDeal>

    /**
     * Market-wide insider deals; getInsiderDealsForSecurity below is the per-security form with
     * the same paging.
     */
    @GET("GetAllInsiderDeals")
    suspend fun getAllInsiderDeals(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<ShareholdingTransaction>

    @GET("GetLatestNewsItems")
    suspend fun getLatestNewsItems(@Query("page") page: String, @Query("pageSize") pageSize: String?, @Query("lang") lang: String?): List<Any>

    /**
     * List<Any> means elements are not bound to a model class, so the caller has to inspect each
     * element's runtime type.
     */
    @GET("GetDuration")
    suspend fun getDuration(@Query("lang") lang: String): List<Any>

    // SME_URL
    @GET("GetAllStocks")
    suspend fun getAllStocks(@Query("smePriceChangePeriodType") periodType: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<StockQuote>

    /**
     * The Kotlin name periodType goes out as smePriceChangePeriodType; the gainers, losers and
     * results calls take the same four parameters in the same order.
     */
    @GET("GetGainersStocks")
    suspend fun getGainersStocks(@Query("smePriceChangePeriodType") periodType: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<StockQuote>

    @GET("GetLosersStocks")
    suspend fun getLosersStocks(@Query("smePriceChangePeriodType") periodType: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<StockQuote>

    /**
     * Also List<Any>, so its elements need the same runtime inspection as those of getDuration.
     */
    @GET("GetResults")
    suspend fun getResults(@Query("smePriceChangePeriodType") periodType: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<Any>

    // SECURITY_URL
    @GET("GetLatestSecurityInfo")
    suspend fun getLatestSecurityInfo(@Query("securityId") securityId: String, @Query("lang") lang: String): ListingGroup

    /**
     * This call and getSecurityOverview use different paths but decode into the same
     * CompanyProfile type.
     */
    @GET("GetCompanyEquityInfo")
    suspend fun getCompanyEquityInfo(@Query("securityId") securityId: String, @Query("lang") lang: String): CompanyProfile

    @GET("GetSecurityOverview")
    suspend fun getSecurityOverview(@Query("securityId") securityId: String, @Query("lang") lang: String): CompanyProfile

    @GET("GetReturns")
    suspend fun getReturns(@Query("securityId") securityId: String, @Query("lang") lang: String): List<ChartPeriodSummary>

    /**
     * Keyed by listingId rather than securityId. fromDate and toDate are sent as given, so the
     * caller decides their format.
     */
    @GET("GetGraphData")
    suspend fun getGraphData(@Query("listingId") listingId: String, @Query("fromDate") fromDate: String, @Query("toDate") toDate: String, @Query("intervalType") intervalType: String, @Query("lang") lang: String): List<PriceBar>

    /**
     * Security-specific paging: securityId comes first, then page, pageSize and lang.
     */
    @GET("GetCorporateActionsNews")
    suspend fun getCorporateActionsNews(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<CorporateAction>

    @GET("GetFundaResultType")
    suspend fun getFundaResultType(@Query("securityId") securityId: String, @Query("period") period: String, @Query("lang") lang: String): List<StatementPriority>

    /**
     * period and statementType are plain text passed through unchanged; the client checks neither
     * value.
     */
    @GET("GetFundaResult")
    suspend fun getFundaResult(@Query("securityId") securityId: String, @Query("period") period: String, @Query("statementType") statementType: String, @Query("lang") lang: String): FundaResponse

    @GET("GetFinancialRatioCat")
    suspend fun getFinancialRatioCat(@Query("securityId") securityId: String, @Query("lang") lang: String): List<SecurityCode>

    @GET("GetFinancialRatioType")
    suspend fun getFinancialRatioType(@Query("securityId") securityId: String, @Query("lang") lang: String): List<StatementPriority>

    /**
     * Needs three selectors besides lang: securityId, statementType and category, each passed
     * through as text.
     */
    @GET("GetFinancialRatioStatSet")
    suspend fun getFinancialRatioStatSet(@Query("securityId") securityId: String, @Query("statementType") statementType: String, @Query("category") category: String, @Query("lang") lang: String): RatioResponse

    @GET("GetGrowthPatternStatementTypeInfo")
    suspend fun getGrowthPatternStatementTypeInfo(@Query("securityId") securityId: String, @Query("lang") lang: String): List<StatementPriority>

    @GET("GetGrowthPatternForSecurity")
    suspend fun getGrowthPatternForSecurity(@Query("securityId") securityId: String, @Query("statementType") statementType: String, @Query("lang") lang: String): List<GrowthInfo>

    @GET("GetBalanceSheetTypeInfo")
    suspend fun getBalanceSheetTypeInfo(@Query("securityId") securityId: String, @Query("lang") lang: String): List<StatementPriority>

    /**
     * The view-model test calls this with securityId "5002". With statementType "Standalone" it
     * expects a first display row dated "Mar 2024"; with "Consolidated" it expects an error.
     */
    @GET("GetBalanceSheetStatementSet")
    suspend fun getBalanceSheetStatementSet(@Query("securityId") securityId: String, @Query("statementType") statementType: String, @Query("lang") lang: String): BalanceSheetResponse

    /**
     * Same three parameters as getBalanceSheetStatementSet; only the path and the response type
     * differ, as for the cash-flow call below.
     */
    @GET("GetProfitLossStatementSet")
    suspend fun getProfitLossStatementSet(@Query("securityId") securityId: String, @Query("statementType") statementType: String, @Query("lang") lang: String): ProfitLossResponse

    @GET("GetCashFlowStatementSet")
    suspend fun getCashFlowStatementSet(@Query("securityId") securityId: String, @Query("statementType") statementType: String, @Query("lang") lang: String): CashFlowResponse

    @GET("GetShareHoldingPattern")
    suspend fun getShareHoldingPattern(@Query("securityId") securityId: String, @Query("lang") lang: String): ShareholdingPattern

    /**
     * GetShareHolderDate and GetShareHolderData differ only in their last letter, so a slip in the
     * path string silently calls the other endpoint.
     */
    @GET("GetShareHolderDate")
    suspend fun getShareHolderDate(@Query("securityId") securityId: String, @Query("lang") lang: String): List<FinancialPeriod>

    /**
     * date is sent as plain text, in whatever form the caller supplies.
     */
    @GET("GetShareHolderData")
    suspend fun getShareHolderData(@Query("securityId") securityId: String, @Query("date") date: String, @Query("lang") lang: String): List<ShareholderCategory>

    @GET("GetCompanyDirectorYear")
    suspend fun getCompanyDirectorYear(@Query("securityId") securityId: String, @Query("lang") lang: String): List<ResultPeriod>

    /**
     * Like getShareHolderData, this takes a date besides securityId and lang.
     */
    @GET("GetCompanyDirector")
    suspend fun getCompanyDirector(@Query("securityId") securityId: String, @Query("date") date: String, @Query("lang") lang: String): List<CompanyOfficer>

    @GET("GetInsiderDealsForSecurity")
    suspend fun getInsiderDealsForSecurity(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<ShareholdingTransaction>

    /**
     * lang is nullable on this call and on getBlockDeals, so passing null drops the lang parameter
     * from the query.
     */
    @GET("GetBulkDeal")
    suspend fun getBulkDeal(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String?): List<BlockDeal>

    @GET("GetBlockDeals")
    suspend fun getBlockDeals(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String?): List<BulkDeal>

    // GRAPH_URL
    @GET("GetGraphDataOneDay")
    suspend fun getGraphDataOneDay(@Query("listingId") listingId: String, @Query("fromDate") fromDate: String, @Query("toDate") toDate: String, @Query("lang") lang: String): List<PriceBar>

    // MF_SCHEME_URL
    @GET("GetMfSchemeForDate")
    suspend fun getMfSchemeForDate(@Query("securityId") securityId: String, @Query("lang") lang: String): List<InvestmentStatus>

    /**
     * Combines a date with paging, so one date's holdings can be fetched page by page.
     */
    @GET("GetMfSchemeForData")
    suspend fun getMfSchemeForData(@Query("securityId") securityId: String, @Query("date") date: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): List<MfHolding>

    // STOCK_NEWS
    @GET("GetStockNews")
    suspend fun getStockNews(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("sortBy") sortBy: String, @Query("lang") lang: String): List<NewsItem>

    // BASE_URL
    @GET("GetBusinessNews")
    suspend fun getBusinessNews(): NewsSummary

    // SCREENER_SEARCH_BASE_URL
    @GET("search/")
    suspend fun getScreenerStock(@Query("q") query: String): List<NamedLink>

    /**
     * stockId is substituted into the path: "42" with days 30 gives 42/chart/?days=30. days is the
     * only Int query parameter in this interface.
     */
    @GET("{id}/chart/")
    suspend fun getChartData(@Path("id") stockId: String, @Query("days") days: Int): ChartData

    /** A company's web page, read as text. */
    @GET
    suspend fun getPage(@Url url: String): ResponseBody

    // api.ApiClient.commonBaseUrl
    @FormUrlEncoded
    @POST("GetAboutUs")
    suspend fun getAboutUs(@Field("app_id") appId: String): AboutUsResponse

    /**
     * The RequestBody is sent unchanged, so the caller picks its content type and encoding; no
     * form encoding applies here.
     */
    @POST("versionCheckAPI")
    suspend fun checkVersion(@Body requestBody: RequestBody): ApiListResponse

    @FormUrlEncoded
    @POST("device_info")
    suspend fun addDeviceInfo(@Field("app_id") appId: String, @Field("os") os: String, @Field("model_name") modelName: String, @Field("os_version") osVersion: String, @Field("push_token") pushToken: String): ActionResult

    /**
     * As with checkVersion, the caller builds the whole body and chooses its content type.
     */
    @POST("SendFeedback")
    suspend fun sendFeedback(@Body requestBody: RequestBody): SimpleResponse
}
