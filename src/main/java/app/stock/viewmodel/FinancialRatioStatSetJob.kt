package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.RatioResponse
import app.common.Resource
import app.network.ApiClient

suspend fun FinancialRatioStatSetJob(
    liveData: MutableLiveData<Resource<RatioResponse>>,
    context: Context,
    symbol: String,
    exchange: String,
    fromDate: String,
    toDate: String
) {
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    // fromDate and toDate pass through unchecked; their format and order are left to the client.
    liveData.postValue(apiClient.getFinancialRatioStatSetApi(context, symbol, exchange, fromDate, toDate))
}
