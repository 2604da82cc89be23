package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.NewsItem
import app.common.Resource
import app.network.ApiClient

suspend fun StockNewsJob(
    liveData: MutableLiveData<Resource<List<NewsItem>>>,
    context: Context,
    stockId: String,
    page: String,
    pageSize: String,
    sortBy: String,
    lang: String
) {
    liveData.postValue(Resource.Loading())

    val apiClient = ApiClient.getInstance()

    // Arguments go to the client in this order; swapping the page or sort strings still
    // compiles silently.
    liveData.postValue(apiClient.getStockNewsApi(context, stockId, page, pageSize, sortBy, lang))
}
