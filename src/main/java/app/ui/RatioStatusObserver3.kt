/*
 * Reacts to each result of the financial ratio type request by updating
 * FinancialStatementFragment's views. Success hides the server error view and the progress dialog,
 * then shows the ratio card and hands the list to setRatioAdapter, or hides the card if nothing
 * came back. ERROR and NETWORK_ERROR are logged under the fragment's logTag and dismiss the
 * dialog; any other status changes nothing.
 */
package app.ui

import app.common.Resource
import app.common.ResourceStatus
import logging.ErrorLogger
import app.model2.StatementPriority
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class RatioStatusObserver3(private val fragment: FinancialStatementFragment) : (Resource<List<StatementPriority>?>) -> Unit {
    override fun invoke(resource: Resource<List<StatementPriority>?>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                var binding = fragment.binding
                binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())
                // Null and empty lists are treated alike: both hide the ratio card.
                if (resource.data != null && resource.data!!.size > 0) {
                    binding.idCvRatio.visible()
                    fragment.setRatioAdapter(resource.data!!)
                }else{
                    binding.idCvRatio.gone()
                }
            }
            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                ErrorLogger.logError(resource,
                    StringBuilder("getFinancialRatioTypeApi ERROR: "), fragment.logTag)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                // Only a message equal to the timeout string shows the server error view; other
                // failures just dismiss the dialog and leave the views as they were.
                if (resource.message.equals(fragment.getString(R.string.timeOutException))) {
                    var binding = fragment.binding
                    binding.serverErrorView.idllServerError.visible()
                    binding.idNoDataExist.idllNoDataExist.gone()
                }

            }
            else -> {
            }
        }
    }

}
