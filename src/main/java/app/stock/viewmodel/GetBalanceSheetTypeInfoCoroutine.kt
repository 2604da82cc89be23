/*
 * Fetches balance sheet type entries for one stock and language, posting Loading and then the
 * client's Resource to the caller's LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.StatementPriority
import app.common.Resource
import app.network.ApiClient

suspend fun getBalanceSheetTypeInfoCoroutine(
    _bsTypeLiveData: MutableLiveData<Resource<List<StatementPriority>>>,
    context: Context, stockId: String, lang: String)

{
    // Pending postValue calls coalesce, so observers may never see Loading.
    _bsTypeLiveData.postValue(Resource.Loading)
    val apiClient = ApiClient.getInstance()

    _bsTypeLiveData.postValue(
        apiClient.getBalanceSheetTypeInfoApi(
            context, stockId, lang
        )
    )
}
