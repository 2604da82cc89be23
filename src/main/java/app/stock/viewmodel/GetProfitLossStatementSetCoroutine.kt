/*
 * Fetches a profit and loss statement set for one stock, statement type and language, with a
 * Loading post before the API call and a result post after it.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.ProfitLossResponse
import app.common.Resource
import app.network.ApiClient

suspend fun getProfitLossStatementSetCoroutine(
    _plResultsLiveData: MutableLiveData<Resource<ProfitLossResponse>>,
    context: Context, stockId: String, statementType: String, lang: String)

{
    _plResultsLiveData.postValue(Resource.Loading)
    val apiClient = ApiClient.getInstance()

    // The four strings go by position after context.
    _plResultsLiveData.postValue(
        apiClient.getProfitLossStatementSetApi(
            context, stockId, statementType, lang
        )
    )
}
