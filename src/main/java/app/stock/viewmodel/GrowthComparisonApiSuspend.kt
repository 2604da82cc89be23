/*
 * Retrieves growth comparison summaries using only a language, marking the LiveData as loading
 * before the suspended request and posting its Resource after.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.common.Resource
import app.model2.GrowthSummary

suspend fun GrowthComparisonApiSuspend(
    apiData: MutableLiveData<Resource<List<GrowthSummary>>>,
    context: Context,
    lang: String
) {
    apiData.postValue(Resource.Loading)
    val growthComparisonApiData =
        ApiClient.getInstance().getGrowthComparisonApi(context, lang)
    apiData.postValue(growthComparisonApiData)
}
