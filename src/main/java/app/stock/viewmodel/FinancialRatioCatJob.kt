/*
 * Posts Loading, then the client's ratio-category list for stockId and lang, into liveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.SecurityCode
import app.common.Resource
import app.network.ApiClient

suspend fun FinancialRatioCatJob(
    liveData: MutableLiveData<Resource<List<SecurityCode>>>,
    context: Context,
    stockId: String,
    lang: String
) {
    // postValue is asynchronous, so a quick reply can overwrite Loading before observers see it.
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    liveData.postValue(apiClient.getFinancialRatioCatApi(context, stockId, lang))
}
