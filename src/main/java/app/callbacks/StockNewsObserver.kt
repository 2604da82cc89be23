/*
 * Applies each fetched page of WatchlistStock results to SearchStockNewActivity, with reload
 * telling a follow-up page from a first search. On success it fills or extends the adapter and
 * decides whether to set lastPageReached. On failure it shows the empty or server-error views, or
 * undoes the paging state that EndlessScrollListener advanced.
 */
package app.callbacks

import android.util.Log
import com.google.gson.Gson
import app.model2.WatchlistStock
import app.common.Resource
import app.common.ResourceStatus
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.SearchStockNewActivity
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class StockNewsObserver(
    private val activity: SearchStockNewActivity,
    private val reload: Boolean
) : (Resource<List<WatchlistStock>>) -> Unit {
    override fun invoke(resource: Resource<List<WatchlistStock>>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                activity.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(activity)
                val data = resource.data
                Log.e(activity.logTag, "getStockNewsApi : " + Gson().toJson(data))
                if (data != null && data.size > 0) {
                    activity.binding.idRvSearch.visible()
                    activity.binding.idNoDataExist.idllNoDataExist.gone()
                    // A reload appends to the current adapter, so its loading footer is removed
                    // before the new rows are added below it.
                    if (reload) {
                        activity.onDataAdapter.removeLoadingFooter()
                        // pageLoading is the scroll listener's isLoading flag. Clearing it lets the
                        // next scroll request another page.
                        activity.pageLoading = false
                        if (data.size > 0) {
                            activity.onDataAdapter.addAll(data)
                            if (data.size >= activity.pageSize) {
                                when {
                                    // Integer division, so 25 items gives 2. If pageSize is at
                                    // least that, the early return leaves lastPageReached as it
                                    // was and more pages can still be requested.
                                    activity.pageSize >= activity.onDataAdapter.itemCount / activity.pageSize -> return
                                }
                            }
                        }
                    } else {
                        if (data.size > 0) {
                            Log.e(activity.logTag, "no reload")

                            // On a first search the adapter is set up again through
                            // setonDataAdapter before the rows are added, and no footer is
                            // removed.
                            activity.setonDataAdapter()
                            activity.onDataAdapter.addAll(data)
                            if (data.size >= activity.pageSize) {
                                when {
                                    // This is the same test as on the reload path. With pageSize
                                    // 10, a full first page gives itemCount 10, and 10/10 = 1;
                                    // since 10 >= 1, it returns without marking the last page.
                                    activity.pageSize >= activity.onDataAdapter.itemCount / activity.pageSize -> return
                                }
                            }
                        }
                    }

                    // This is reached when a page holds fewer than pageSize items or the
                    // item-count test fails. For example, with pageSize 3 and 12 items, 12/3 = 4
                    // and 3 >= 4 is false, so paging stops.
                    activity.lastPageReached = true
                } else {
                    // An empty first search shows the no-data view, while an empty follow-up page
                    // only drops the loading footer.
                    if (!reload) {
                        activity.binding.idRvSearch.gone()
                        activity.binding.idNoDataExist.idllNoDataExist.visible()
                        Log.e(activity.logTag, "No Data found")
                    } else {
                        activity.onDataAdapter.removeLoadingFooter()
                    }
                }
            }

            ResourceStatus.ERROR,
            ResourceStatus.NETWORK_ERROR -> {
                AppUtils.hideProgressDialog(activity)
                if (!reload) {
                    activity.binding.idRvSearch.gone()
                    activity.binding.idNoDataExist.idllNoDataExist.visible()
                    // A timeout message replaces the no-data view with the server-error view.
                    if (resource.message.equals(activity.getString(R.string.timeOutException))) {
                        activity.binding.serverErrorView.idllServerError.visible()
                        activity.binding.idNoDataExist.idllNoDataExist.gone()
                    }
                } else {
                    // Clearing pageLoading and stepping pageIndex back undoes onLoadMore, so the
                    // next scroll requests the same page again.
                    activity.pageLoading = false
                    activity.pageIndex -= 1
                }
                Log.e(activity.logTag, "OnGoing ERROR: ${resource.message.toString()}")
            }

            else -> {}
        }
    }
}
