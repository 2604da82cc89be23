package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.MfHolding
import app.network.ApiClient
import app.common.Resource

class MfSchemeDataFetch (private val liveData: MutableLiveData<Resource<List<MfHolding>>>, private val context: Context, private val symbol: String, private val from: String, private val to: String, private val type: String, private val extra: String){

    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // extra is passed through unchanged beside symbol, from, to and type; only this fetch
        // sends it.
        val result = ApiClient.getInstance().getMfSchemeForDataApi(context=context, symbol=symbol, from=from, to=to, type=type, extra=extra);
        liveData.postValue(result);
    }

}
