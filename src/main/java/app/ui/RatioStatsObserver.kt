package app.ui

import android.util.Log
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.model2.ShareholderCategory
import app.common.Resource
import app.common.ResourceStatus

/**
 * Drives the stats screen from one request: LOADING shows the progress dialog, and SUCCESS and
 * both error statuses hide it again.
 */
class RatioStatsObserver(private val fragment: StocksTabSecondFragment)  : Function1<Resource<List<ShareholderCategory>>, Unit> {
    override fun invoke(result: Resource<List<ShareholderCategory>>) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                // Clears a server error view that an earlier timeout may have left visible.
                gone(fragment.binding.serverErrorView.idllServerError)
                AppUtils.hideProgressDialog(fragment.requireActivity())

                if (result.data != null) {
                    // An empty list still replaces shareHolders, but setupData is skipped and only the
                    // empty-state view is shown.
                    fragment.shareHolders = result.data.toMutableList()
                    Log.e(fragment.logTag,"ResultData : " + Gson().toJson(fragment.shareHolders))
                    // shareHolders is a mutable fragment property, so it is checked for null again
                    // instead of relying on the earlier check.
                    if (fragment.shareHolders != null && fragment.shareHolders!!.size > 0) {
                        fragment.setupData()
                        gone(fragment.binding.idNoDataExist.idllNoDataExist)
                    } else {
                        visible(fragment.binding.idNoDataExist.idllNoDataExist)
                    }
                } else {
                    visible(fragment.binding.idNoDataExist.idllNoDataExist)
                }
            }

            ResourceStatus.LOADING -> {
                AppUtils.showProgressDialog(fragment.getString(R.string.please_wait),fragment.requireActivity())
            }

            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                Log.e(fragment.logTag, "getFinancialRatioStatSetApi ERROR: " + result.message)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                // Show the empty state; a timeout shows the server error view instead
                visible(fragment.binding.idNoDataExist.idllNoDataExist)
                if (result.message.equals(fragment.getString(R.string.timeOutException))) {
                    visible(fragment.binding.serverErrorView.idllServerError)
                    gone(fragment.binding.idNoDataExist.idllNoDataExist)
                }
            }
        }
    }
}
