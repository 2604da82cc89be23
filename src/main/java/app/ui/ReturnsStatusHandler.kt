/*
 * Applies a returns Resource to OverViewFragment. On SUCCESS it shows the returns card, drops
 * entries whose changePercent is null and passes the rest to setReturnsAdapter. ERROR and
 * NETWORK_ERROR hide the card and show the server-error view only for a timeout message. LOADING
 * does nothing here.
 */
package app.ui

import android.util.Log
import app.model2.ChartPeriodSummary
import app.common.Resource
import app.common.ResourceStatus as Status
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class ReturnsStatusHandler(private val fragment: OverViewFragment) :
    (Resource<List<ChartPeriodSummary>?>) -> Unit {
    override fun invoke(returnsData: Resource<List<ChartPeriodSummary>?>) {
        when (returnsData.status) {
            Status.SUCCESS -> {
                fragment.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())
                if (returnsData.data != null) {
                    fragment.binding.idCvReturns.visible()
                    // A mutable copy is needed because removeIf edits the list in place.
                    val data = returnsData.data?.toMutableList()
                    if (!data.isNullOrEmpty() && data.isNotEmpty()) {
                        Log.e(fragment.logTag, "ReturnsData : " + Gson().toJson(data))
                        // Filtering happens after logging, so the log still shows the null
                        // entries; a list where every entry is null reaches the adapter empty.
                        data.removeIf(ChangePercentNullPredicate)
                        fragment.setReturnsAdapter(data)
                    }
                } else {
                    fragment.binding.idCvReturns.gone()
                }
            }
            Status.ERROR, Status.NETWORK_ERROR -> {
                Log.e(
                    fragment.logTag,
                    "GetReturnsApi ERROR: " + returnsData.message
                )
                AppUtils.hideProgressDialog(fragment.requireActivity())
                fragment.binding.idCvReturns.gone()

                if (returnsData.message.equals(fragment.getString(R.string.timeOutException))) {
                    fragment.binding.serverErrorView.idllServerError.visible()
                }
            }
            Status.LOADING -> {
            }

        }
    }
}
