/*
 * Fetches per-period chart summaries for a stock in one language, posting Loading and then the
 * returns API's Resource into the LiveData that observers watch.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.ChartPeriodSummary
import app.common.Resource
import app.network.ApiClient

class ReturnsFetch(
    private val liveData: MutableLiveData<Resource<List<ChartPeriodSummary>>>,
    private val context: Context,
    private val stockId: String,
    private val lang: String,
) {
    suspend fun fetch() {
        liveData.postValue(Resource.Loading())
        liveData.postValue(ApiClient.getInstance().getReturnsApi(context, stockId, lang))
    }
}
