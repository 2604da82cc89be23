/*
 * Fetches the officers listed for a stock on a given date and language; fetch() posts Loading,
 * then the API's Resource, into the caller-owned LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.CompanyOfficer
import app.common.Resource
import app.network.ApiClient

class CompanyDirectorFetch(
    private val liveData: MutableLiveData<Resource<List<CompanyOfficer>>>,
    private val context: Context,
    private val stockId: String,
    private val date: String,
    private val lang: String,
) {
    suspend fun fetch() {
        liveData.postValue(Resource.Loading())
        // date is forwarded to the API unchanged.
        liveData.postValue(ApiClient.getInstance().getCompanyDirectorApi(context, stockId, date, lang))
    }
}
