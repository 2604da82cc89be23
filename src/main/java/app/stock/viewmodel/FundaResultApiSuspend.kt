/*
 * Fetches fundamental results for one stock, period, statement type and language, and reports
 * loading and then the outcome through the given LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.common.Resource
import app.model2.FundaResponse

suspend fun FundaResultApiSuspend(
    apiData: MutableLiveData<Resource<FundaResponse>>,
    context: Context,
    stockId: String,
    period: String,
    statementType: String,
    lang: String
) {
    // Posted before the suspending call, so observers can show a loading state while it runs.
    apiData.postValue(Resource.Loading)
    val fundaResultApiData =
        ApiClient.getInstance().getFundaResultApi(context, stockId, period, statementType, lang)
    apiData.postValue(fundaResultApiData)
}
