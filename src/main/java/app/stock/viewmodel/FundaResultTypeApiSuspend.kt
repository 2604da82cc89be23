/*
 * Loads the statement-type priority list for a stock and period, publishing Loading first and the
 * returned Resource afterwards on the same LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.common.Resource
import app.model2.StatementPriority

suspend fun FundaResultTypeApiSuspend(
    apiData: MutableLiveData<Resource<List<StatementPriority>>>,
    context: Context,
    stockId: String,
    period: String,
    lang: String
) {
    apiData.postValue(Resource.Loading)
    val fundaResultTypeApiData =
        ApiClient.getInstance().getFundaResultTypeApi(context, stockId, period, lang)
    // Whatever Resource the client returns is posted unchanged.
    apiData.postValue(fundaResultTypeApiData)
}
