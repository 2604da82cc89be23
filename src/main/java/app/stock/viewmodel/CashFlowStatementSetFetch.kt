/*
 * Fetches a stock's cash flow statement set by statement type and language, posting Loading and
 * then the API's Resource to the LiveData the caller supplies.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.CashFlowResponse
import app.common.Resource
import app.network.ApiClient

class CashFlowStatementSetFetch(
    private val liveData: MutableLiveData<Resource<CashFlowResponse>>,
    private val context: Context,
    private val stockId: String,
    private val statementType: String,
    private val lang: String,
) {
    suspend fun fetch() {
        liveData.postValue(Resource.Loading())
        // Posts can coalesce, so observers may skip Loading and see only this result.
        liveData.postValue(ApiClient.getInstance().getCashFlowStatementSetApi(context, stockId, statementType,lang))
    }
}
