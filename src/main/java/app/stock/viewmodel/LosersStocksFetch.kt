/*
 * Fetches one page of losing stocks for a period type, taking the same quote type and parameters
 * as AllStocksFetch, and posts Loading and then the result.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.StockQuote
import app.network.ApiClient
import app.common.Resource

class LosersStocksFetch (private val liveData: MutableLiveData<Resource<List<StockQuote>>>, private val context: Context, private val periodType: String, private val page: String, private val pageSize: String, private val lang: String){

    suspend operator fun invoke() {
        // A second invoke posts Loading again, which replaces any earlier result held in the
        // LiveData.
        liveData.postValue(Resource.Loading());
        val result = ApiClient.getInstance().getLosersStocksApi(context=context, periodType=periodType, page=page, pageSize=pageSize, lang=lang);
        liveData.postValue(result);
    }

}
