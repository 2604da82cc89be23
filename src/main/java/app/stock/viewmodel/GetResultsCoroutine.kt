package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.network.ApiClient

suspend fun getResultsCoroutine(
    _fundamentalResultsLiveData: MutableLiveData<Resource<List<Any>>>,
    context: Context, periodType: String, page: String, pageSize: String, lang: String)

{
    _fundamentalResultsLiveData.postValue(Resource.Loading)
    val apiClient = ApiClient.getInstance()

    // The five strings are forwarded by position; swapping pageSize and lang would
    // compile but send the wrong values.
    _fundamentalResultsLiveData.postValue(
        apiClient.getResultsApi(
            context, periodType, page, pageSize, lang
        )
    )
}
