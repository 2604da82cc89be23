/*
 * Fetches a CompanyProfile from the equity-info API for one stock and language; each fetch() call
 * posts Loading, then the returned Resource, to the LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.CompanyProfile
import app.common.Resource
import app.network.ApiClient

class CompanyEquityInfoFetch(
    private val liveData: MutableLiveData<Resource<CompanyProfile>>,
    private val context: Context,
    private val stockId: String,
    private val lang: String,
) {
    suspend fun fetch() {
        liveData.postValue(Resource.Loading())
        liveData.postValue(
            ApiClient.getInstance().getCompanyEquityInfoApi(context, stockId, lang)
        )
    }
}
