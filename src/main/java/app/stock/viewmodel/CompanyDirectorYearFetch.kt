/*
 * Fetches a list of ResultPeriod values for a stock and language from the director-year API,
 * posting Loading and then the returned Resource to the LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.ResultPeriod
import app.common.Resource
import app.network.ApiClient

class CompanyDirectorYearFetch(
    private val liveData: MutableLiveData<Resource<List<ResultPeriod>>>,
    private val context: Context,
    private val stockId: String,
    private val lang: String
) {
    suspend fun fetch() {
        liveData.postValue(Resource.Loading())
        liveData.postValue(
            ApiClient.getInstance().getCompanyDirectorYearApi(context, stockId, lang)
        )
    }
}
