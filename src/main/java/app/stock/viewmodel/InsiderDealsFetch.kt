package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.ShareholdingTransaction
import app.network.ApiClient
import app.common.Resource

class InsiderDealsFetch (private val liveData: MutableLiveData<Resource<List<ShareholdingTransaction>>>, private val context: Context, private val from: String, private val to: String, private val type: String){

    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // Unlike InsiderDealsForSecurityFetch, no symbol is sent; only from, to and type are
        // passed to the request.
        val result = ApiClient.getInstance().getAllInsiderDealsApi(context=context, from=from, to=to, type=type);
        liveData.postValue(result);
    }

}
