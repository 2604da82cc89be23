/*
 * Fetches one-day price bars for a listing over a date range; it takes no interval type but
 * otherwise flows the same way.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.common.Resource
import app.model2.PriceBar

suspend fun GraphDataOneDayApiSuspend(
    apiData: MutableLiveData<Resource<List<PriceBar>>>,
    context: Context,
    listingId: String,
    fromDate: String,
    toDate: String,
    lang: String
) {
    // Set first so the UI can react early.
    apiData.postValue(Resource.Loading)
    val graphDataOneDayApiData =
        ApiClient.getInstance().getGraphDataOneDayApi(context, listingId, fromDate, toDate, lang)
    apiData.postValue(graphDataOneDayApiData)
}
