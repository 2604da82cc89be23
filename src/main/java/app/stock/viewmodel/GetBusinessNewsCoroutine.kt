package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.NewsSummary
import app.common.Resource
import app.network.ApiClient

suspend fun getBusinessNewsCoroutine(
    _businessNewsLiveData: MutableLiveData<Resource<NewsSummary>>,
    context: Context)

{
    // Takes only a context, so no stock, page or language filter is sent with this request.
    _businessNewsLiveData.postValue(Resource.Loading)
    val apiClient = ApiClient.getInstance()

    _businessNewsLiveData.postValue(
        apiClient.getBusinessNewsApi(
            context
        )
    )
}
