/*
 * Posts Loading, then the client's list of financial periods for stockId and lang, into liveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.FinancialPeriod
import app.common.Resource
import app.network.ApiClient

suspend fun ShareHolderDateJob(
    liveData: MutableLiveData<Resource<List<FinancialPeriod>>>,
    context: Context,
    stockId: String,
    lang: String
) {
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    // Nothing is cached; every call asks the client again and posts afresh.
    liveData.postValue(apiClient.getShareHolderDateApi(context, stockId, lang))
}
