/*
 * Fetches one page of block deals, typed as BulkDeal, and posts Loading and then the API's
 * Resource to the supplied LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.BulkDeal
import app.network.ApiClient
import app.common.Resource

class BlockDealsFetch (private val liveData: MutableLiveData<Resource<List<BulkDeal>>>, private val context: Context, private val page: String, private val pageSize: String, private val lang: String){

    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // page and pageSize stay strings and are forwarded unchanged, with no checks.
        val result = ApiClient.getInstance().getAllBlockDealsApi(context=context, page=page, pageSize=pageSize, lang=lang)
        liveData.postValue(result);
    }

}
