/*
 * Fills YoyHohFragment's two growth labels from a list of GrowthSummary results and handles
 * failures of that request. Success hides the server error view and progress dialog before setting
 * labels; ERROR and NETWORK_ERROR log the resource with the fragment's tag, dismiss the dialog and
 * show the server error view only for the timeout message. Loading or any other status does
 * nothing.
 */
package app.ui

import app.common.Resource
import app.common.ResourceStatus
import logging.ErrorLogger
import app.model2.GrowthSummary
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class YoyStatusObserver(private val fragment: YoyHohFragment) :
    (Resource<List<GrowthSummary>?>) -> Unit {
    override fun invoke(resource: Resource<List<GrowthSummary>?>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                var binding = fragment.binding
                binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())
                if (resource.data != null && resource.data!!.size > 0) {
                    // Label use depends on list size: one item sets only idTvYoy, two set idTvYoy
                    // from index 0 and idTvHoH from index 1, and three or more leave both labels
                    // unchanged.
                    if (resource.data!!.size == 1) {
                        binding.idTvYoy.text = resource.data!![0].label
                    } else if (resource.data!!.size == 2) {
                        binding.idTvYoy.text = resource.data!![0].label
                        binding.idTvHoH.text = resource.data!![1].label
                    }
                }
            }
            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                ErrorLogger.logError(
                    resource,
                    StringBuilder("getFinancialRatioTypeApi ERROR: "), fragment.tag
                )
                AppUtils.hideProgressDialog(fragment.requireActivity())
                // Compared against the localized timeout string, so only an exact match reveals
                // the server error view.
                if (resource.message.equals(
                        fragment.getString(R.string.timeOutException)
                    )
                ) {
                    var binding = fragment.binding
                    binding.serverErrorView.idllServerError.visible()
                }

            }
            else -> {
            }
        }
    }
}
