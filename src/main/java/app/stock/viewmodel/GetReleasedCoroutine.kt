/*
 * Fetches one page of released financial statements in a language, with no stock id in the
 * request, posting Loading and then the result.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.FinancialStatement
import app.common.Resource
import app.network.ApiClient

suspend fun getReleasedCoroutine(
    _statementsLiveData: MutableLiveData<Resource<List<FinancialStatement>>>,
    context: Context, page: String, pageSize: String, lang: String)

{
    _statementsLiveData.postValue(Resource.Loading)
    val apiClient = ApiClient.getInstance()

    // postValue delivers only the latest pending value, so Loading may never reach observers.
    _statementsLiveData.postValue(
        apiClient.getReleasedApi(
            context, page, pageSize, lang
        )
    )
}
