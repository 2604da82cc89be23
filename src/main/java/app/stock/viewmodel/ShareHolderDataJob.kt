/*
 * Posts Loading, then the client's shareholder categories for stockId on date, in lang, into
 * liveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.ShareholderCategory
import app.common.Resource
import app.network.ApiClient

suspend fun ShareHolderDataJob(
    liveData: MutableLiveData<Resource<List<ShareholderCategory>>>,
    context: Context,
    stockId: String,
    date: String,
    lang: String
) {
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    // date goes to the client as given, unparsed.
    liveData.postValue(apiClient.getShareHolderDataApi(context, stockId, date, lang))
}
