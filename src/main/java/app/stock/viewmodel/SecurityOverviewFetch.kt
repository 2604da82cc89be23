/*
 * Fetches a CompanyProfile from the security-overview API, the same model CompanyEquityInfoFetch
 * fills, posting Loading and then the result to the LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.CompanyProfile
import app.common.Resource
import app.network.ApiClient

class SecurityOverviewFetch(
    private val liveData: MutableLiveData<Resource<CompanyProfile>>,
    private val context: Context,
    private val stockId: String,
    private val lang: String,
) {
    suspend fun fetch() {
        liveData.postValue(Resource.Loading())
        liveData.postValue(
            ApiClient.getInstance().getSecurityOverviewApi(context, stockId, lang)
        )
    }
}
