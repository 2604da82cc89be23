package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.WatchlistStock
import app.common.Resource
import app.network.ApiClient

class SearchDataFetch(
    private val liveData: MutableLiveData<Resource<List<WatchlistStock>>>,
    private val context: Context,
    private val term: String,
    private val page: String,
    private val pageSize: String,
    private val lang: String
) {
    suspend fun fetch() {
    liveData.postValue(Resource.Loading())
    // pageSize and lang are passed through unchecked as strings, so callers must format them as the
    // API expects.
    liveData.postValue(ApiClient.getInstance().getSearchDataApi(context, term, page, pageSize, lang))
}
}
