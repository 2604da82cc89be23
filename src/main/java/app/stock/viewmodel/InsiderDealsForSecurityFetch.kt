/*
 * Fetches one page of shareholding transactions for a single stock, unlike InsiderDealsFetch,
 * which sends no stock id, and posts Loading and then the result to the shared LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.ShareholdingTransaction
import app.network.ApiClient
import app.common.Resource

class InsiderDealsForSecurityFetch (private val liveData: MutableLiveData<Resource<List<ShareholdingTransaction>>>, private val context: Context, private val stockId: String, private val page: String, private val pageSize: String, private val lang: String){

    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // stockId, page, pageSize and lang are sent exactly as given.
        val result = ApiClient.getInstance().getInsiderDealsForSecurityApi(context=context, stockId=stockId, page=page, pageSize=pageSize, lang=lang);
        liveData.postValue(result);
    }

}
