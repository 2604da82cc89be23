/*
 * Loads the latest listing group for one stock in a given language, and the LiveData receives
 * Loading and then the Resource the API returns.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.ListingGroup
import app.network.ApiClient
import app.common.Resource

class LatestSecurityInfoFetch (private val liveData: MutableLiveData<Resource<ListingGroup>>, private val context: Context, private val stockId: String, private val lang: String){

    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // There is no paging here, because the result is one object rather than a list.
        val result = ApiClient.getInstance().getLatestSecurityInfoApi(context=context, stockId=stockId, lang=lang);
        liveData.postValue(result);
    }

}
