/*
 * Requests one page of block deals for a stock, first marking the LiveData as Loading and then
 * posting the client's Resource in its place.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.BulkDeal
import app.common.Resource
import app.network.ApiClient

suspend fun getBlockDealsCoroutine(
    _blockDealsLiveData: MutableLiveData<Resource<List<BulkDeal>>>,
    context: Context, stockId: String, page: String, pageSize: String, lang: String?)

{
    _blockDealsLiveData.postValue(Resource.Loading)
    val apiClient = ApiClient.getInstance()

    // A null lang is forwarded unchanged.
    _blockDealsLiveData.postValue(
        apiClient.getBlockDealsApi(
            context, stockId, page, pageSize, lang
        )
    )
}
