package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.network.ApiClient

/**
 * Reports Loading, then the client's duration result for lang, through liveData.
 */
suspend fun  DurationJob(
    liveData: MutableLiveData<Resource<List<Any>>>,
    context: Context,
    lang: String

) {
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    liveData.postValue(apiClient.getDurationApi(context, lang ))
}
