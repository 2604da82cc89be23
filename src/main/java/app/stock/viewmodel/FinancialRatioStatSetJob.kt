package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.RatioResponse
import app.common.Resource
import app.network.ApiClient

suspend fun FinancialRatioStatSetJob(
    liveData: MutableLiveData<Resource<RatioResponse>>,
    context: Context,
    stockId: String,
    statementType: String,
    category: String,
    lang: String
) {
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    // statementType and category pass through unchecked; their values are left to the client.
    liveData.postValue(apiClient.getFinancialRatioStatSetApi(context, stockId, statementType, category, lang))
}
