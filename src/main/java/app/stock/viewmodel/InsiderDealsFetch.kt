package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.ShareholdingTransaction
import app.network.ApiClient
import app.common.Resource

class InsiderDealsFetch (private val liveData: MutableLiveData<Resource<List<ShareholdingTransaction>>>, private val context: Context, private val page: String, private val pageSize: String, private val lang: String){

    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // Unlike InsiderDealsForSecurityFetch, no stockId is sent; only page, pageSize and lang are
        // passed to the request.
        val result = ApiClient.getInstance().getAllInsiderDealsApi(context=context, page=page, pageSize=pageSize, lang=lang);
        liveData.postValue(result);
    }

}
