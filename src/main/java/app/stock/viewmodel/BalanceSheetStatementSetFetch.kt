/*
 * Requests the balance sheet statement set for one stock and statement type, posting Loading and
 * then the returned Resource into the supplied LiveData.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.BalanceSheetResponse
import app.network.ApiClient
import app.common.Resource

class BalanceSheetStatementSetFetch (private val liveData: MutableLiveData<Resource<BalanceSheetResponse>>, private val context: Context, private val stockId: String, private val statementType: String, private val lang: String){

    suspend operator fun invoke() {
        liveData.postValue(Resource.Loading());
        // All four values are forwarded unchanged, and the call suspends until the Resource comes
        // back.
        val result = ApiClient.getInstance().getBalanceSheetStatementSetApi(context=context,stockId=stockId,statementType=statementType,lang=lang)
        liveData.postValue(result);
    }

}
