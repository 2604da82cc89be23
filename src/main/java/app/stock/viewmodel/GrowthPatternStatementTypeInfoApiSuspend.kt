/*
 * Loads the statement types with priorities for a stock's growth pattern, so observers get Loading
 * first and then the returned Resource.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.common.Resource
import app.model2.StatementPriority

suspend fun GrowthPatternStatementTypeInfoApiSuspend(
    apiData: MutableLiveData<Resource<List<StatementPriority>>>,
    context: Context,
    stockId: String,
    lang: String
) {
    apiData.postValue(Resource.Loading)
    val growthPatternStatementTypeInfoApiData =
        ApiClient.getInstance().getGrowthPatternStatementTypeInfoApi(context, stockId, lang)
    // Posted as returned, without unwrapping.
    apiData.postValue(growthPatternStatementTypeInfoApiData)
}
