package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.StockQuote
import app.network.ApiClient
import app.common.Resource

class LosersStocksFetch (private val liveData: MutableLiveData<Resource<List<StockQuote>>>, private val context: Context, private val symbol: String, private val from: String, private val to: String, private val type: String){

    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // Whatever Resource the client returns is posted unchanged; nothing here inspects, maps or
        // retries it before observers get it.
        val result = ApiClient.getInstance().getLosersStocksApi(context=context, symbol=symbol, from=from, to=to, type=type);
        liveData.postValue(result);
    }

}
