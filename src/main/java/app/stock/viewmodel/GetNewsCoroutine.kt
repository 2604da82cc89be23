package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.network.ApiClient

suspend fun getNewsCoroutine(
    _newsLiveData: MutableLiveData<Resource<List<Any>>>,
    context: Context, page: String, pageSize: String?, lang: String?)

{
    _newsLiveData.postValue(Resource.Loading)
    val apiClient = ApiClient.getInstance()

    // Nullable pageSize and lang are passed on unchanged, and no filtering happens
    // here.
    _newsLiveData.postValue(
        apiClient.getLatestNewsApi(
            context, page, pageSize, lang
        )
    )
}
