package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model2.CorporateAction
import app.common.Resource
import app.network.ApiClient

class CorporateActionsNewsFetch(
    private val liveData: MutableLiveData<Resource<List<CorporateAction>>>,
    private val context: Context,
    private val stockId: String,
    private val page: String,
    private val pageSize: String,
    private val lang: String
) {
    suspend fun fetch() {
        liveData.postValue(Resource.Loading())
        // page and pageSize are forwarded verbatim; this class does not check their format or
        // range.
        liveData.postValue(
            ApiClient.getInstance().getCorporateActionsNewsApi(context, stockId, page, pageSize, lang)
        )
    }
}
