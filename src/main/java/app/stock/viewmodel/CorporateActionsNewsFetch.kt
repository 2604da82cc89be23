package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.CorporateAction
import app.common.Resource
import app.network.ApiClient

class CorporateActionsNewsFetch(
    private val liveData: MutableLiveData<Resource<List<CorporateAction>>>,
    private val context: Context,
    private val symbol: String,
    private val exchange: String,
    private val startdate: String,
    private val enddate: String
) {
    suspend fun fetch() {
        liveData.postValue(Resource.Loading())
        // startdate and enddate are forwarded verbatim; this class does not check their format or
        // order.
        liveData.postValue(
            ApiClient.getInstance().getCorporateActionsNewsApi(context, symbol, exchange, startdate, enddate)
        )
    }
}
