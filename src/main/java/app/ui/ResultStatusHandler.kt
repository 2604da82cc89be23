/*
 * Observes shareholding-pattern results for StocksTabFirstFragment and switches its views by
 * status. Loading shows the progress dialog. Success stores displayData in yearDurations and, if
 * it holds years, rebuilds the data and year spinner; otherwise it shows the no-data view. Both
 * error statuses show the no-data view, swapped for the server-error view when the message equals
 * the timeout string.
 */
package app.ui

import android.util.Log
import app.binding.ShareHoldingPatternBinding as FragmentStocksBinding
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.model2.ShareholdingPattern
import app.common.Resource
import app.common.ResourceStatus

class ResultStatusHandler ( private val fragment: StocksTabFirstFragment)
    : Function1<Resource<ShareholdingPattern>, Unit> {
        override fun invoke(resource: Resource<ShareholdingPattern>) {
            // Read on every call, so the fragment's current binding is used.
            val binding: FragmentStocksBinding = fragment.binding

            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // Clears a server-error view left by an earlier timeout.
                    gone(binding.serverErrorView.idllServerError)
                    AppUtils.hideProgressDialog(fragment.requireActivity())
                    if (resource.data != null) {
                        val list = resource.data.displayData
                        // yearDurations is replaced even when the new list is null or empty.
                        fragment.yearDurations = list.toMutableList()
                        Log.e(fragment.logTag, "ResultData : " + Gson().toJson(fragment.yearDurations))
                        if (list != null && list.size > 0) {

                            // The new year list starts at its first year, as its spinner does.
                            fragment.selectedYearIndex = "0"
                            fragment.setupData()
                            fragment.setYearlyAdapter()


                            visible(binding.idllInfo)
                            gone(binding.idNoDataExist.idllNoDataExist)
                        } else {
                            // Unlike the null-data case, idllInfo keeps its current visibility
                            // here.
                            gone(binding.idTvTime)
                            visible(binding.idNoDataExist.idllNoDataExist)
                        }
                    } else {
                        gone(binding.idllInfo)
                        visible(binding.idNoDataExist.idllNoDataExist)
                    }
                }
                ResourceStatus.LOADING -> {
                    AppUtils.showProgressDialog(
                        fragment.getString(R.string.please_wait),
                        fragment.requireActivity()
                    )
                }
                // Both error statuses are handled the same way.
                ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                    Log.e(fragment.logTag, "getFinancialRatioStatSetApi ERROR: " + resource.message)
                    AppUtils.hideProgressDialog(fragment.requireActivity())
                    gone(binding.idllInfo)
                    visible(binding.idNoDataExist.idllNoDataExist)
                    val message = resource.message
                    // Case-sensitive exact match; a null message does not match, so the no-data
                    // view stays.
                    if (message.equals(
                            fragment.getString(R.string.timeOutException), ignoreCase = false
                        )
                    ) {
                        visible(binding.serverErrorView.idllServerError)
                        gone(binding.idNoDataExist.idllNoDataExist)
                    }
                }
            }
        }
}
