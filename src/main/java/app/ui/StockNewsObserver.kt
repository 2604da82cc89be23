/*
 * Handles each page result of a paged MfHolding request for an MfHoldingsFragment, where reload is
 * false for the first page and true for later ones. A first page builds the RecyclerView through
 * setupRecyclerView and then fills the adapter. A later page removes the loading footer, clears
 * isLoading and appends its items. After the items are added, a page of at least 10 items adds a
 * new footer, while a shorter page marks isLastPage. A failure on the first page shows the no-data
 * or timeout view, and a failure on a later page only resets the paging state.
 */
package app.ui

import android.util.Log
import app.model2.MfHolding
import app.common.Resource
import app.common.ResourceStatus
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

internal class StockNewsObserver(val fragment: MfHoldingsFragment, val reload: Boolean) :
    Function1<Resource<List<MfHolding>?>?, Unit> {

    override fun invoke(resource: Resource<List<MfHolding>?>?) {

        // The resource and the fragment's binding must be non-null; the !! operators throw
        // otherwise.
        when (resource!!.status) {

            ResourceStatus.SUCCESS -> {

                val data = resource.data
                gone(fragment.binding!!.serverErrorView.idllServerError)
                AppUtils.hideProgressDialog(fragment.requireActivity())

                Log.e(fragment.logTag, "getStockNewsApi : " + Gson().toJson(data))
                if (data != null && data.size > 0) {
                    visible(fragment.binding!!.idRvMfHoldings)

                    if (reload) {
                        fragment.holdingsAdapter?.removeLoadingFooter()
                        fragment.isLoading = false
                        if (data.size > 0) {
                            fragment.holdingsAdapter?.addAll(data)
                        } else {
                            return
                        }

                    } else {
                        if (data.size > 0) {
                            Log.e(fragment.logTag, "no reload")
                            fragment.setupRecyclerView()
                            fragment.holdingsAdapter?.addAll(data)
                        } else {
                            return
                        }
                    }

                    // A full page of 10 items may be followed by more pages
                    if (data.size >= 10 &&
                        fragment.pageSize >= (fragment.holdingsAdapter?.itemCount ?: 0) / 10
                    ) {
                        // Integer division counts the whole pages held. With an itemCount of 20
                        // the right side is 2, so a footer is added when pageSize is at least 2. A
                        // 7-item page skips this and sets isLastPage instead. A null adapter
                        // counts as 0 items.
                        fragment.holdingsAdapter?.addLoadingFooter()
                    } else {
                        fragment.isLastPage = true
                    }
                } else {
                    // An empty first page hides the list and shows the no-data view. An empty
                    // later page only removes the footer and leaves the list as already loaded.
                    if (!reload) {
                        gone(fragment.binding!!.idRvMfHoldings)
                        visible(fragment.binding!!.idNoDataExist.idllNoDataExist)
                        Log.e(fragment.logTag, "No Data found")
                    } else {
                        fragment.holdingsAdapter?.removeLoadingFooter()
                    }
                }

            }

            ResourceStatus.LOADING -> {
                if (!reload) {
                    AppUtils.showProgressDialog(
                        fragment.getString(R.string.please_wait),
                        fragment.requireActivity()
                    )
                }
            }

            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                AppUtils.hideProgressDialog(fragment.requireActivity())
                if (!reload) {
                    gone(fragment.binding!!.idRvMfHoldings)
                    visible(fragment.binding!!.idNoDataExist.idllNoDataExist)
                    if (resource.message.equals(fragment.getString(R.string.timeOutException), false)) {
                        visible(fragment.binding!!.serverErrorView.idllServerError)
                        gone(fragment.binding!!.idNoDataExist.idllNoDataExist)
                    }
                } else {
                    // A failed later page leaves the list and its views untouched; only isLoading
                    // is cleared and pageNumber is lowered by one.
                    fragment.isLoading = false
                    fragment.pageNumber--
                }

                Log.e(fragment.logTag, "OnGoing ERROR: " + resource.message)
            }
        }
    }
}
