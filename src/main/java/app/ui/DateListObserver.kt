/*
 * Turns each state of a result-period list load into view changes on the fragment. Success hides
 * the server-error view and progress dialog, and shows idCvDate only for a non-empty list, which
 * goes to setDateAdapter. Errors are logged and the dialog is hidden. The class is a function of
 * Resource, so an instance serves directly as the callback.
 */
package app.ui

import app.common.Resource
import app.common.ResourceStatus
import logging.ErrorLogger
import app.model2.ResultPeriod
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class DateListObserver(val dateFragment: StocksTabThirdFragment) : (Resource<List<ResultPeriod>>) -> Unit {

    // Read on every access so the fragment's lateinit binding is checked each time
    private val binding get() = dateFragment.binding

    override fun invoke(response: Resource<List<ResultPeriod>>) {
        when (response.status) {
            ResourceStatus.SUCCESS -> {
                binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(dateFragment.requireActivity())
                // A null list and an empty list end the same way, with idCvDate hidden and no
                // other view shown.
                if (response.data != null) {
                    if (response.data!!.size > 0) {
                        binding.idCvDate.visible()
                        dateFragment.setDateAdapter(
                            response.data!!
                        )
                    } else {
                        binding.idCvDate.gone()
                    }
                } else {
                    binding.idCvDate.gone()
                }
            }
            ResourceStatus.NETWORK_ERROR, ResourceStatus.ERROR -> {
                ErrorLogger.logError(
                    response,
                    StringBuilder("getFinancialRatioTypeApi ERROR: "),
                    dateFragment.logTag
                )
                AppUtils.hideProgressDialog(dateFragment.requireActivity())
                val errorMsg = response.message
                // String?.equals gives false for a null message, so only the exact timeout text
                // reveals the server-error view; other errors leave the views as they were.
                if (errorMsg.equals(dateFragment.getString(R.string.timeOutException))) {
                    binding.serverErrorView.idllServerError.visible()
                    binding.idNoDataExist.idllNoDataExist.gone()
                }
            }
            // Loading changes no views; the progress dialog is hidden only by the other branches.
            ResourceStatus.LOADING -> {
            }
        }
    }
}
