package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.WatchlistStock
import app.common.Resource
import app.network.ApiClient

class SearchDataFetch(
    private val liveData: MutableLiveData<Resource<List<WatchlistStock>>>,
    private val context: Context,
    private val symbol: String,
    private val exchange: String,
    private val limit: String,
    private val fields: String
) {
    suspend fun fetch() {
    liveData.postValue(Resource.Loading())
    // limit and fields are passed through unchecked as strings, so callers must format them as the
    // API expects.
    liveData.postValue(ApiClient.getInstance().getSearchDataApi(context, symbol, exchange, limit, fields))
}
}
