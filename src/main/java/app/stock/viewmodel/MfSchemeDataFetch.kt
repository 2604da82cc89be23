/*
 * Fetches one page of mutual fund holdings of a stock as of a date string, posting Loading first
 * and then the Resource the API returns to the caller's LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.MfHolding
import app.network.ApiClient
import app.common.Resource

class MfSchemeDataFetch (private val liveData: MutableLiveData<Resource<List<MfHolding>>>, private val context: Context, private val stockId: String, private val date: String, private val page: String, private val pageSize: String, private val lang: String){

    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // The date and the paging values are passed through unchanged.
        val result = ApiClient.getInstance().getMfSchemeForDataApi(context=context, stockId=stockId, date=date, page=page, pageSize=pageSize, lang=lang);
        // This replaces the Loading value with the API's Resource for this stock, date and page.
        liveData.postValue(result);
    }

}
