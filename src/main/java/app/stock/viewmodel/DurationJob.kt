package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * Reports Loading, then the client's duration result for mobile, through liveData.
 */
suspend fun  DurationJob(
    liveData: MutableLiveData<Resource<List<Any>>>,
    context: Context,
    mobile: String

) {
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    liveData.postValue(apiClient.getDurationApi(context, mobile ))
}
