/*
 * Fetches the named links for one screen, with no stock id or language, posting Loading and then
 * the screener API's Resource to the LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.NamedLink
import app.common.Resource
import app.network.ApiClient

class ScreenerStocksFetch(
    private val liveData: MutableLiveData<Resource<List<NamedLink>>>,
    private val context: Context,
    private val screen: String,

    ) {
    suspend fun fetch() {
        liveData.postValue(Resource.Loading())
        liveData.postValue(ApiClient.getInstance().getScreenerStockApi(context, screen))
    }
}
