/*
 * Fetches one page of gainer quotes and reports loading, then the client's Resource, through the
 * LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.common.Resource
import app.model2.StockQuote

suspend fun GainersStocksApiSuspend(
    apiData: MutableLiveData<Resource<List<StockQuote>>>,
    context: Context,
    periodType: String,
    page: String,
    pageSize: String,
    lang: String
) {
    apiData.postValue(Resource.Loading)
    val gainersStocksApiData =
        ApiClient.getInstance().getGainersStocksApi(context, periodType, page, pageSize, lang)
    // If both posts arrive before the main thread runs, observers see only this one.
    apiData.postValue(gainersStocksApiData)
}
