/*
 * Exposes stock-market data requests to the UI as LiveData. Each get...Api method creates a new
 * MutableLiveData, launches a coroutine on the main dispatcher that hands that LiveData and the
 * caller's arguments to a helper, and returns the LiveData at once for the caller to observe. The
 * ViewModel is itself the CoroutineScope, and every launched coroutine is a child of the single
 * job field, so onCleared stops all of them together. No state is shared between calls apart from
 * that job, so two calls with identical arguments start two separate coroutines and return two
 * separate LiveData objects.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.model2.BalanceSheetResponse
import app.model2.BlockDeal
import app.model2.BulkDeal
import app.model2.CashFlowResponse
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
import app.model2.StatementPriority
import app.model2.StockQuote
import app.model2.WatchlistStock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Being its own CoroutineScope lets each method call launch directly, and ties every launched
 * request to this instance's job.
 */
class StockDataViewModel : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched here. It is created once and never replaced, so after
     * onCleared cancels it, any later launch from this instance starts already cancelled and its
     * block does not run. Because it is a plain Job rather than a supervisor, an exception
     * escaping one launched block cancels this job and with it every other running request.
     */
    val job: CompletableJob = Job()
    /**
     * Built anew on each read. The job supplies cancellation and parenting, and Dispatchers.Main
     * makes every block start on the main thread, so any blocking work in a helper runs there
     * unless the helper switches dispatcher itself.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    // Cancels every request still running when the ViewModel is cleared.
    public override fun onCleared() {
        // Visibility is widened from protected to public, so code outside the framework can also
        // end all requests. Cancellation is cooperative, so a running helper stops only at its
        // next suspension point.
        job.cancel()
    }
    /**
     * The search text goes to the helper unchanged; an empty or blank string is not filtered out
     * here.
     */
    fun getScreenerStocksApi(
        context: Context, searchData: String
    ): MutableLiveData<Resource<List<NamedLink>>> {
        // A new LiveData per call means observers of an earlier search never receive this call's
        // results.
        val result = MutableLiveData<Resource<List<NamedLink>>>()
        // Passing coroutineContext as the launch context repeats what launch already merges in
        // from the scope, so the child still gets job as its parent and runs on Main. The helper
        // object is built first and then its fetch() does the work.
        launch(coroutineContext, block = { ScreenerStocksFetch(result, context, searchData).fetch() })
        // Returned before the launched block runs, because Dispatchers.Main queues the block
        // instead of running it in place; this method never sets a value itself.
        return result
    }

    /**
     * page and pageSize are strings, so no numeric or range check happens here; a page of "0" or
     * "-1" reaches the helper exactly as given.
     */
    fun getAllStocksApi(
        context: Context, smePriceChangePeriodType: String, page: String,
        pageSize: String, langCode: String
    ): MutableLiveData<Resource<List<StockQuote>>> {
        val result = MutableLiveData<Resource<List<StockQuote>>>()
        // The trailing () calls the value the helper expression produces, so the request runs
        // inside that call rather than in a named method.
        launch(
            coroutineContext,
            block = { AllStocksFetch(
                result, context,
                smePriceChangePeriodType, page, pageSize, langCode
            )() }
        )
        return result
    }


    /**
     * Takes the same arguments as getAllStocksApi and getLosersStocksApi; only the helper differs.
     */
    fun getGainersStocksApi(
        context: Context, smePriceChangePeriodType: String, page: String,
        pageSize: String, langCode: String
    ): MutableLiveData<Resource<List<StockQuote>>> {
        val result = MutableLiveData<Resource<List<StockQuote>>>()
        // The helper expression is evaluated with no fetch() or trailing call after it, so
        // whatever work it does happens in evaluating that expression.
        launch(
            coroutineContext,
            block = { GainersStocksApiSuspend(
                result,context,smePriceChangePeriodType,page,pageSize,langCode
            ) }
        )
        return result
    }


    /**
     * Same shape as getAllStocksApi, with the result built through the losers helper and its
     * trailing call.
     */
    fun getLosersStocksApi(
        context: Context, smePriceChangePeriodType: String, page: String,
        pageSize: String, langCode: String
    ): MutableLiveData<Resource<List<StockQuote>>> {
        val result = MutableLiveData<Resource<List<StockQuote>>>()
        launch(
            coroutineContext,
            block = { LosersStocksFetch(
                result,context,smePriceChangePeriodType, page, pageSize, langCode
            )() }
        )
        return result
    }

    /**
     * Takes only a context, with no paging or language arguments, and yields a single NewsSummary
     * rather than a list.
     */
    fun getBusinessNewsApi(context: Context
                           ): MutableLiveData<Resource<NewsSummary>> {
        val result = MutableLiveData<Resource<NewsSummary>>()
        launch(
            coroutineContext,
            block = { getBusinessNewsCoroutine(
                result, context
            ) }
        )
        return result
    }
    /**
     * sortBy and langCode are forwarded as given; this method does not restrict sortBy to any set
     * of values.
     */
    fun getStockNewsApi(context: Context, stockID: String, page: String, pageSize: String, sortBy: String, langCode: String
    ): MutableLiveData<Resource<List<NewsItem>>> {
        val result = MutableLiveData<Resource<List<NewsItem>>>()
        launch(coroutineContext, block = { StockNewsJob(result, context, stockID, page, pageSize, sortBy, langCode) })
        return result
    }

    /**
     * Paged like the stock lists but without a stock id or period type, so the request covers all
     * securities the helper returns.
     */
    fun getUpcomingResultApi(context: Context, page: String, pageSize: String, langCode: String
    ): MutableLiveData<Resource<List<SecuritySnapshot>>> {
        val result = MutableLiveData<Resource<List<SecuritySnapshot>>>()
        launch(coroutineContext, block = { UpcomingResultJob(result, context, page, pageSize, langCode) })
        return result
    }

    /**
     * Elements are typed Any, so observers must check or cast each item's type themselves.
     */
    fun getResultsApi(context: Context, smePriceChangePeriodType: String, page: String, pageSize: String, langCode: String
    ): MutableLiveData<Resource<List<Any>>> {
        val result = MutableLiveData<Resource<List<Any>>>()
        launch(coroutineContext, block = { getResultsCoroutine(result, context, smePriceChangePeriodType,page,pageSize, langCode) })
        return result
    }

    /**
     * resultType is passed unchanged to the helper, and the answer is a list of StatementPriority
     * entries.
     */
    fun getFundaResultTypeApi(context: Context, stockID: String, resultType: String, langCode: String
    ): MutableLiveData<Resource<List<StatementPriority>>> {
        val result = MutableLiveData<Resource<List<StatementPriority>>>()
        launch(coroutineContext, block = { FundaResultTypeApiSuspend(result, context, stockID,resultType, langCode) })
        return result
    }

    /**
     * Produces one FundaResponse for the given period and statementType rather than a list.
     */
    fun getFundaResultApi(context: Context, stockID: String, period: String, statementType: String, langCode: String
    ): MutableLiveData<Resource<FundaResponse>> {
        val result = MutableLiveData<Resource<FundaResponse>>()
        launch(coroutineContext, block = { FundaResultApiSuspend(result, context, stockID,period,statementType, langCode) })
        return result
    }

    /**
     * Unlike getGraphDataApi it takes no intervalType, so any interval is left to the helper.
     */
    fun getGraphDataOneDayApi(context: Context, stockID: String, fromDate: String, toDate: String, langCode: String
    ): MutableLiveData<Resource<List<PriceBar>>> {
        val result = MutableLiveData<Resource<List<PriceBar>>>()
        launch(coroutineContext, block = { GraphDataOneDayApiSuspend(result, context, stockID,fromDate,toDate, langCode) })
        return result
    }

    /**
     * fromDate and toDate are plain strings, and neither their format nor their order is checked
     * here.
     */
    fun getGraphDataApi(context: Context, stockID: String, fromDate: String, toDate: String, intervalType: String, langCode: String
    ): MutableLiveData<Resource<List<PriceBar>>> {
        val result = MutableLiveData<Resource<List<PriceBar>>>()
        launch(coroutineContext, block = { GraphDataApiSuspend(result, context, stockID,fromDate,toDate, intervalType, langCode) })
        return result
    }

    /**
     * Needs only the stock id and language, and returns StatementPriority entries like
     * getFundaResultTypeApi does, through a different helper.
     */
    fun getGrowthPatternStatementTypeInfoApi(context: Context, stockID: String, langCode: String): MutableLiveData<Resource<List<StatementPriority>>> {
        val result = MutableLiveData<Resource<List<StatementPriority>>>()
        launch(coroutineContext, block = { GrowthPatternStatementTypeInfoApiSuspend(result, context, stockID, langCode) })
        return result
    }

    /**
     * ratio is a free-form string forwarded unchanged together with the stock id.
     */
    fun getGrowthPatternForSecurityApi(context: Context, stockID: String, ratio:String,
                                       langCode: String): MutableLiveData<Resource<List<GrowthInfo>>> {
        val result = MutableLiveData<Resource<List<GrowthInfo>>>()
        launch(coroutineContext, block = { GrowthPatternForSecurityApiSuspend(result, context,stockID, ratio, langCode) })
        return result
    }

    /**
     * Takes no stock id, so this growth request is not tied to one security.
     */
    fun getGrowthComparisonApi(context: Context, langCode: String
    ): MutableLiveData<Resource<List<GrowthSummary>>> {
        val result = MutableLiveData<Resource<List<GrowthSummary>>>()
        launch(coroutineContext, block = { GrowthComparisonApiSuspend(result, context, langCode) })
        return result
    }

    /**
     * termData is the search text; together with page and pageSize it selects one page of
     * WatchlistStock results.
     */
    fun getSearchDataApi(context: Context, termData: String, page:String,
                       pageSize: String, langCode: String): MutableLiveData<Resource<List<WatchlistStock>>> {
        val result = MutableLiveData<Resource<List<WatchlistStock>>>()
        launch(coroutineContext, block = { SearchDataFetch(result, context, termData, page, pageSize, langCode).fetch() })
        return result
    }

    /**
     * Yields the same CompanyProfile type as getCompanyEquityInfoApi, but through a different
     * helper.
     */
    fun getSecurityOverviewApi(context: Context, stockId: String, langCode: String): MutableLiveData<Resource<CompanyProfile>> {
        val result = MutableLiveData<Resource<CompanyProfile>>()
        launch(coroutineContext, block = { SecurityOverviewFetch(result, context, stockId, langCode).fetch() })
        return result
    }

    /**
     * The language parameter is named lang here rather than langCode, yet it is passed the same
     * way.
     */
    fun getLatestSecurityInfoApi(context: Context, stockId: String, lang: String):
            MutableLiveData<Resource<ListingGroup>> {
        val result = MutableLiveData<Resource<ListingGroup>>()
        launch(coroutineContext, block = { LatestSecurityInfoFetch(result, context, stockId, lang)() })
        return result
    }

    /**
     * Returns a list of ChartPeriodSummary for the stock, built by the helper's fetch().
     */
    fun getReturnsApi(context: Context, stockId: String, langCode: String): MutableLiveData<Resource<List<ChartPeriodSummary>>> {
        val result = MutableLiveData<Resource<List<ChartPeriodSummary>>>()
        launch(coroutineContext, block = { ReturnsFetch(result, context, stockId, langCode).fetch() })
        return result
    }

    /**
     * Takes no date and returns InvestmentStatus items; the similarly named getMfSchemeForDataApi
     * below takes a date plus paging and returns MfHolding items instead.
     */
    fun getMfSchemeForDateApi(context: Context, stockId: String, langCode: String): MutableLiveData<Resource<List<InvestmentStatus>>> {
        val result = MutableLiveData<Resource<List<InvestmentStatus>>>()
        launch(coroutineContext, block = { getMfSchemeForDateCoroutine(result, context, stockId, langCode) })
        return result
    }

    /**
     * date is a string forwarded unchanged, so its format is whatever the helper accepts.
     */
    fun getMfSchemeForDataApi(
        context: Context,
        stockId: String,
        date: String,
        page: String,
        pageSize: String,
        langCode: String
    ): MutableLiveData<Resource<List<MfHolding>>> {
        val result = MutableLiveData<Resource<List<MfHolding>>>()
        launch(coroutineContext, block = { MfSchemeDataFetch(result, context,stockId,date,page, pageSize, langCode)() })
        return result
    }

    /**
     * Per-stock version of the insider list; getAllInsiderDealsApi drops stockId and returns the
     * same item type.
     */
    fun getInsiderDealsForSecurityApi(
        context: Context,
        stockId: String,
        page: String,
        pageSize: String,
        langCode: String
    ): MutableLiveData<Resource<List<ShareholdingTransaction>>> {
        val result = MutableLiveData<Resource<List<ShareholdingTransaction>>>()
        launch(coroutineContext, block = { InsiderDealsForSecurityFetch(result, context, stockId,page,pageSize, langCode)() })
        return result
    }

    /**
     * Shares its CompanyProfile result type with getSecurityOverviewApi, so an observer cannot
     * tell from the type alone which call filled it.
     */
    fun getCompanyEquityInfoApi(context: Context, stockId: String, langCode: String): MutableLiveData<Resource<CompanyProfile>> {
        val result = MutableLiveData<Resource<CompanyProfile>>()
        launch(coroutineContext, block = { CompanyEquityInfoFetch(result, context, stockId, langCode).fetch() })
        return result
    }

    /**
     * Paged per-stock list; each page requested is a separate call with its own LiveData.
     */
    fun getCorporateActionsNewsApi(
        context: Context,
        stockId: String,
        page: String,
        pageSize: String,
        langCode: String
    ): MutableLiveData<Resource<List<CorporateAction>>> {
        val result = MutableLiveData<Resource<List<CorporateAction>>>()
        launch(coroutineContext, block = { CorporateActionsNewsFetch(result, context, stockId,page,pageSize, langCode).fetch() })
        return result
    }

    /**
     * type is forwarded unchanged. The three statement-set methods share this signature and differ
     * only in helper and response type.
     */
    fun getCashFlowStatementSetApi(context: Context,
                                   stockId: String, type: String,
                                   langCode: String
    ): MutableLiveData<Resource<CashFlowResponse>> {
        val result = MutableLiveData<Resource<CashFlowResponse>>()
        launch(coroutineContext, block = { CashFlowStatementSetFetch(result, context, stockId,type,langCode).fetch() })
        return result
    }

    /**
     * Same signature as the cash-flow method, but the helper result is invoked with a trailing
     * call instead of fetch().
     */
    fun getBalanceSheetStatementSetApi(context: Context,
                                       stockId: String, type: String,
                                       langCode: String
    ): MutableLiveData<Resource<BalanceSheetResponse>> {
        val result = MutableLiveData<Resource<BalanceSheetResponse>>()
        launch(coroutineContext, block = { BalanceSheetStatementSetFetch(result, context, stockId,type,langCode)() })
        return result
    }

    /**
     * Same signature as the other statement-set methods, yielding a ProfitLossResponse.
     */
    fun getProfitLossStatementSetApi(context: Context,
                                     stockId: String, type: String,
                                     langCode: String
    ): MutableLiveData<Resource<ProfitLossResponse>> {
        val result = MutableLiveData<Resource<ProfitLossResponse>>()
        launch(coroutineContext, block = { getProfitLossStatementSetCoroutine(result, context, stockId,type,langCode) })
        return result
    }

    /**
     * Per-stock paged deals; the element type here differs from getBulkDealApi even though the
     * parameters match.
     */
    fun getBlockDealsApi(context: Context,
                         stockId: String,
                         page: String,
                         pageSize: String,
                         langCode: String
    ): MutableLiveData<Resource<List<BulkDeal>>> {
        // Each page gets its own LiveData, so showing several pages means observing several
        // objects and combining their contents.
        val result = MutableLiveData<Resource<List<BulkDeal>>>()
        launch(coroutineContext, block = { getBlockDealsCoroutine(result, context, stockId,page,pageSize, langCode) })
        return result
    }

    /**
     * Per-stock paged deals with the same parameters as getBlockDealsApi but a different helper
     * and element type.
     */
    fun getBulkDealApi(context: Context,
                       stockId: String, page: String, pageSize: String,
                       langCode: String
    ): MutableLiveData<Resource<List<BlockDeal>>> {
        val result = MutableLiveData<Resource<List<BlockDeal>>>()
        launch(coroutineContext, block = { getBulkDealCoroutine(result, context, stockId,page,pageSize, langCode) })
        return result
    }

    /**
     * Like getResultsApi, elements are Any and need a type check before use.
     */
    fun getNewsApi(context: Context, page: String, pageSize: String, langCode: String): MutableLiveData<Resource<List<Any>>> {
        val result = MutableLiveData<Resource<List<Any>>>()
        launch(coroutineContext, block = { getNewsCoroutine(result, context, page, pageSize, langCode) })
        return result
    }

    /**
     * Market-wide paged list of FinancialStatement with no stock id.
     */
    fun getReleasedApi(context: Context,
                       page: String,
                       pageSize: String,
                       langCode: String): MutableLiveData<Resource<List<FinancialStatement>>> {
        val result = MutableLiveData<Resource<List<FinancialStatement>>>()
        launch(coroutineContext, block = { getReleasedCoroutine(result, context, page,pageSize, langCode) })
        return result
    }

    /**
     * Market-wide counterpart of getBlockDealsApi: no stockId, and the same element type.
     */
    fun getAllBlockDealsApi(context: Context,
                         page: String,
                         pageSize: String,
                         langCode: String
    ): MutableLiveData<Resource<List<BulkDeal>>> {
        val result = MutableLiveData<Resource<List<BulkDeal>>>()
        launch(coroutineContext, block = { BlockDealsFetch(result, context, page,pageSize, langCode)() })
        return result
    }

    /**
     * Market-wide counterpart of getBulkDealApi, returning the same element type.
     */
    fun getAllBulkDealApi(context: Context,
                         page: String,
                         pageSize: String,
                         langCode: String
    ): MutableLiveData<Resource<List<BlockDeal>>> {
        val result = MutableLiveData<Resource<List<BlockDeal>>>()
        launch(coroutineContext, block = { BulkDealsFetch(result, context, page,pageSize, langCode)() })
        return result
    }

    /**
     * Market-wide insider list with paging and language only.
     */
    fun getAllInsiderDealsApi(context: Context,
                          page: String,
                          pageSize: String,
                          langCode: String
    ): MutableLiveData<Resource<List<ShareholdingTransaction>>> {
        val result = MutableLiveData<Resource<List<ShareholdingTransaction>>>()
        launch(coroutineContext, block = { InsiderDealsFetch(result, context, page,pageSize, langCode)() })
        return result
    }


    /**
     * date narrows the directors to one period and is not validated here.
     */
    fun getCompanyDirectorApi(context: Context, stockId: String, date: String, langCode: String
    ): MutableLiveData<Resource<List<CompanyOfficer>>> {
        val result = MutableLiveData<Resource<List<CompanyOfficer>>>()
        launch(coroutineContext, block = { CompanyDirectorFetch(result, context, stockId, date, langCode).fetch() })
        return result
    }

    /**
     * Needs no date and returns ResultPeriod entries for the stock.
     */
    fun getCompanyDirectorYearApi(context: Context, stockId: String, langCode: String
    ): MutableLiveData<Resource<List<ResultPeriod>>> {
        val result = MutableLiveData<Resource<List<ResultPeriod>>>()
        launch(coroutineContext, block = { CompanyDirectorYearFetch(result, context, stockId, langCode).fetch() })
        return result
    }

    /**
     * Returns StatementPriority entries, the same type the funda, growth and ratio type methods
     * return.
     */
    fun getBalanceSheetTypeInfoApi(context: Context, stockId: String, langCode: String
    ): MutableLiveData<Resource<List<StatementPriority>>> {
        val result = MutableLiveData<Resource<List<StatementPriority>>>()
        launch(coroutineContext, block = { getBalanceSheetTypeInfoCoroutine(result, context, stockId, langCode) })
        return result
    }

    /**
     * ratio and category are free-form strings forwarded together, and the result is a single
     * RatioResponse.
     */
    fun getFinancialRatioStatSetApi(
        context: Context,
        stockID: String,
        ratio: String,
        category: String,
        langCode: String
    ): MutableLiveData<Resource<RatioResponse>> {
        val result = MutableLiveData<Resource<RatioResponse>>()
        launch(coroutineContext, block = { FinancialRatioStatSetJob(
            result, context, stockID, ratio, category, langCode
        ) })
        return result
    }

    /**
     * Needs only stock id and language, and returns StatementPriority entries.
     */
    fun getFinancialRatioTypeApi(
        context: Context,
        stockID: String, langCode: String
    ): MutableLiveData<Resource<List<StatementPriority>>> {
        val result = MutableLiveData<Resource<List<StatementPriority>>>()
        launch(coroutineContext, block = { FinancialRatioTypeJob(
            result, context, stockID, langCode
        ) })
        return result
    }

    /**
     * Returns SecurityCode entries for the stock, using the same two inputs as
     * getFinancialRatioTypeApi.
     */
    fun getFinancialRatioCatApi(
        context: Context,
        stockID: String, langCode: String
    ): MutableLiveData<Resource<List<SecurityCode>>> {
        val result = MutableLiveData<Resource<List<SecurityCode>>>()
        launch(coroutineContext, block = { FinancialRatioCatJob(
            result, context, stockID, langCode
        ) })
        return result
    }

    /**
     * The language parameter is named lang here, and the result is one ShareholdingPattern object.
     */
    fun getShareHoldingPatternApi(context: Context, stockId: String, lang: String
    ): MutableLiveData<Resource<ShareholdingPattern>> {
        val result = MutableLiveData<Resource<ShareholdingPattern>>()
        launch(coroutineContext, block = { ShareHoldingPatternJob(
            result, context, stockId, lang
        ) })
        return result
    }

    /**
     * Returns FinancialPeriod entries for the stock and takes no date.
     */
    fun getShareHolderDateApi(context: Context, stockId: String, langCode: String
    ): MutableLiveData<Resource<List<FinancialPeriod>>> {
        val result = MutableLiveData<Resource<List<FinancialPeriod>>>()
        launch(coroutineContext, block = { ShareHolderDateJob(
            result, context, stockId, langCode
        ) })
        return result
    }

    /**
     * date is forwarded unchanged to select which shareholder categories the helper returns.
     */
    fun getShareHolderDataApi(context: Context, stockId: String, date: String, langCode: String
    ): MutableLiveData<Resource<List<ShareholderCategory>>> {
        val result = MutableLiveData<Resource<List<ShareholderCategory>>>()
        launch(coroutineContext, block = { ShareHolderDataJob(
            result, context, stockId, date, langCode
        ) })
        return result
    }

    /**
     * Needs only a language code, and its elements are Any, so observers must cast them.
     */
    fun getDurationApi(context: Context, langCode: String): MutableLiveData<Resource<List<Any>>> {
        val result = MutableLiveData<Resource<List<Any>>>()
        launch(coroutineContext, block = { DurationJob(
            result, context, langCode
        ) })
        return result
    }
}
