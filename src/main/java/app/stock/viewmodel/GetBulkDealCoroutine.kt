package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.BlockDeal
import app.common.Resource
import app.network.ApiClient

suspend fun getBulkDealCoroutine(
    _bulkDealsLiveData: MutableLiveData<Resource<List<BlockDeal>>>,
    context: Context, stockId: String, page: String, pageSize: String, lang: String?)

{
    _bulkDealsLiveData.postValue(Resource.Loading)
    val apiClient = ApiClient.getInstance()

    // lang may be null and is forwarded as-is; the returned Resource replaces Loading with
    // no mapping here.
    _bulkDealsLiveData.postValue(
        apiClient.getBulkDealApi(
            context, stockId, page, pageSize, lang
        )
    )
}
