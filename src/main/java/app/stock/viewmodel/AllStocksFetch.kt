/*
 * Fetches one page of stock quotes for a period type and language, and publishes the progress and
 * then the outcome to the LiveData the caller passes in.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.StockQuote
import app.network.ApiClient
import app.common.Resource

class AllStocksFetch (private val liveData: MutableLiveData<Resource<List<StockQuote>>>, private val context: Context, private val periodType: String, private val page: String, private val pageSize: String, private val lang: String){

    suspend operator fun invoke() {
        // This is posted before the suspending call, so observers see Loading first, unless both
        // posts land before the main thread runs and only the later one is dispatched.
        liveData.postValue(Resource.Loading());
        val result = ApiClient.getInstance().getAllStocksApi(context=context, periodType=periodType, page=page, pageSize=pageSize, lang=lang);
        liveData.postValue(result);
    }

}
