/*
 * Loads investment status entries for a stock and language, signalling Loading before the API call
 * and posting its Resource once it returns.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.InvestmentStatus
import app.common.Resource
import app.network.ApiClient

suspend fun getMfSchemeForDateCoroutine(
    _mfSchemeForDateLiveData: MutableLiveData<Resource<List<InvestmentStatus>>>,
    context: Context, stockId: String, lang: String)

{
    _mfSchemeForDateLiveData.postValue(Resource.Loading)
    val apiClient = ApiClient.getInstance()

    // The client's Resource is posted with no mapping.
    _mfSchemeForDateLiveData.postValue(
        apiClient.getMfSchemeForDateApi(
            context, stockId, lang
        )
    )
}
