/*
 * Posts Loading, then the client's single shareholding pattern for stockId and lang, into
 * liveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.ShareholdingPattern
import app.common.Resource
import app.network.ApiClient

suspend fun ShareHoldingPatternJob(
    liveData: MutableLiveData<Resource<ShareholdingPattern>>,
    context: Context,
    stockId: String,
    lang: String
) {
    // Loading goes out before the client call so observers can show progress while it runs.
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    liveData.postValue(apiClient.getShareHoldingPatternApi(context, stockId, lang))
}
