/*
 * Loads price bars for a listing between two dates at a given interval, emitting Loading and then
 * the API result to the LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.common.Resource
import app.model2.PriceBar

suspend fun GraphDataApiSuspend(
    apiData: MutableLiveData<Resource<List<PriceBar>>>,
    context: Context,
    listingId: String,
    fromDate: String,
    toDate: String,
    intervalType: String,
    lang: String
) {
    apiData.postValue(Resource.Loading)
    // Suspends here until the client returns.
    val graphDataApiData =
        ApiClient.getInstance().getGraphDataApi(context, listingId, fromDate, toDate, intervalType, lang)
    apiData.postValue(graphDataApiData)
}
