/*
 * Reacts to each state of a listing-group resource by updating an OverViewFragment. Loading shows
 * a progress dialog, and the error states hide it. On success it stores the NSE and BSE listing
 * ids on the fragment, picks the stock symbol and the exchange label, sets the date range, and
 * starts the intraday graph call on an IO coroutine.
 */
package app.ui

import android.util.Log
import app.model2.ListingGroup
import app.common.Resource
import app.common.ResourceStatus
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Because the class implements the function type, an instance can be passed directly wherever a
 * callback taking this resource is expected.
 */
class OnOverViewObserver(private val fragment: OverViewFragment) : (Resource<ListingGroup>) -> Unit {
    override fun invoke(it: Resource<ListingGroup>) {
        when (it.status) {
            ResourceStatus.SUCCESS -> {
                fragment.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())
                val listingsIds: List<ListingGroup.ListingEntry?>? = it.data?.listingsIds
                // A null or empty id list changes nothing beyond hiding the dialog and error view,
                // so no graph call is made.
                if (listingsIds != null && listingsIds.size > 0) {
                    var i = 0
                    while (i < listingsIds.size) {
                        val listing = listingsIds[i]
                        // Exchange names are matched against string resources, ignoring case. If
                        // several entries share an exchange, the last one wins.
                        if (listing != null && listing.exchangeName.toString()
                                .equals(fragment.getString(R.string.nse), ignoreCase = true)
                        ) {
                            fragment.nseListingId = listing.listingID.toString()
                            fragment.stockSymbol = fragment.nseListingId
                        } else if (listing != null && listing.exchangeName.toString()
                                .equals(fragment.getString(R.string.bse), ignoreCase = true)
                        ) {
                            fragment.bseListingId = listing.listingID.toString()
                        }
                        i++
                    }

                    // When both ids exist, the NSE id set in the loop stays the symbol and the
                    // exchange toggle is shown. For example, NSE "A" and BSE "B" give symbol "A".
                    if (!fragment.nseListingId.isNullOrEmpty() && !fragment.bseListingId.isNullOrEmpty()) {
                        fragment.binding.idTvExchange.text = fragment.getString(R.string.nse)
                        fragment.binding.idllNseBseView.visible()
                    } else {
                        fragment.binding.idllNseBseView.gone()
                        if (!fragment.nseListingId.isNullOrEmpty()) {
                            fragment.stockSymbol = fragment.nseListingId
                            fragment.binding.idTvExchange.text = fragment.getString(R.string.nse)
                        } else if (!fragment.bseListingId.isNullOrEmpty()) {
                            fragment.stockSymbol = fragment.bseListingId
                            fragment.binding.idTvExchange.text = fragment.getString(R.string.bse)
                        }
                    }

                    fragment.fromDate = OverViewFragment.startDate(0)
                    fragment.toDate = OverViewFragment.endDate(0)
                    Log.e(fragment.logTag, "fromDate : " + fragment.fromDate + " toDate : " + fragment.toDate + " ")
                    // The call starts only after the symbol and both dates have been assigned.
                    CoroutineScope(Dispatchers.IO).launch {
                        fragment.callGraphIntraDayDateApi()
                    }
                }
            }
            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                Log.e(fragment.logTag, "callLatestSecurityInfoApi ERROR: " + it.message)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                // Only the time-out message reveals the server-error view. Other errors just hide
                // the dialog.
                if (it.message.equals(fragment.getString(R.string.timeOutException))) {
                    fragment.binding.serverErrorView.idllServerError.visible()
                }
            }

            ResourceStatus.LOADING -> {
                AppUtils.showProgressDialog(fragment.getString(R.string.please_wait), fragment.requireActivity())
            }
        }
    }
}
