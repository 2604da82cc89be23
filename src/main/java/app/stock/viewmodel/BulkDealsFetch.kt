/*
 * Fetches one page of bulk deals, typed as BlockDeal, and posts Loading and then the resulting
 * Resource to the LiveData the caller owns.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.BlockDeal
import app.network.ApiClient
import app.common.Resource

class BulkDealsFetch (private val liveData: MutableLiveData<Resource<List<BlockDeal>>>, private val context: Context, private val page: String, private val pageSize: String, private val lang: String){
    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // This runs only after Loading is posted, and invoke must be called from a coroutine.
        val result = ApiClient.getInstance().getAllBulkDealApi(context=context,page=page,pageSize=pageSize,lang=lang)
        liveData.postValue(result);
    }
}
