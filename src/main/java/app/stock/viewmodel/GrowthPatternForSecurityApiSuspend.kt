/*
 * Fetches the growth pattern list for a stock and statement type, posting Loading and then the
 * client's Resource to the supplied LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.common.Resource
import app.model2.GrowthInfo

suspend fun GrowthPatternForSecurityApiSuspend(
    apiData: MutableLiveData<Resource<List<GrowthInfo>>>,
    context: Context,
    stockId: String,
    statementType: String,
    lang: String
) {
    apiData.postValue(Resource.Loading)
    // Suspends between the two posts.
    val growthPatternForSecurityApiData =
        ApiClient.getInstance().getGrowthPatternForSecurityApi(context, stockId, statementType, lang)
    apiData.postValue(growthPatternForSecurityApiData)
}
