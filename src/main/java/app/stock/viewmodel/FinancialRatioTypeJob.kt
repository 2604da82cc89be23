/*
 * Posts Loading, then the client's statement-priority list for stockId and lang, into liveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.StatementPriority
import app.common.Resource
import app.network.ApiClient

suspend fun FinancialRatioTypeJob(
    liveData: MutableLiveData<Resource<List<StatementPriority>>>,
    context: Context,
    stockId: String,
    lang: String
) {
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    // The client's Resource is posted unchanged; no mapping or filtering happens here.
    liveData.postValue(apiClient.getFinancialRatioTypeApi(context, stockId, lang))
}
