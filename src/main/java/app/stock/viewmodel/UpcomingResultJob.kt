package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.SecuritySnapshot
import app.common.Resource
import app.network.ApiClient

suspend fun UpcomingResultJob(
    liveData: MutableLiveData<Resource<List<SecuritySnapshot>>>,
    context: Context,
    page: String,
    pageSize: String,
    lang: String
) {
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    // page, pageSize and lang are forwarded as given; no parsing or validation happens before the
    // client call.
    liveData.postValue(apiClient.getUpcomingResultApi(context, page, pageSize, lang))
}
