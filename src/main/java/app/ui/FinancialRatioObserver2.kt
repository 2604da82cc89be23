/*
 * Drives the financial-ratio screen from each state of a cash-flow request. LOADING shows a
 * progress dialog, and SUCCESS hides it and fills the fragment's yearlyItems. ERROR and
 * NETWORK_ERROR log the failure and hide the info area. The fragment's setupData and
 * setYearlyAdapter build the screen from yearlyItems, so the list must be assigned before they
 * run.
 */
package app.ui

import android.util.Log
import app.model2.CashFlowResponse
import app.common.Resource
import app.common.ResourceStatus
import logging.ErrorLogger
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

/**
 * Updates the financial-ratio screen for each state of the stat-set request.
 */
class FinancialRatioObserver2(private val fragment: FinancialStatementFragment) :
    (Resource<CashFlowResponse>) -> Unit {

    override fun invoke(resource: Resource<CashFlowResponse>) {
        when (resource.status) {

            // The server error view is hidden first, so a later success clears an earlier timeout
            // message.
            ResourceStatus.SUCCESS -> {
                gone(fragment.binding.serverErrorView.idllServerError)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                val data = resource.data
                if (data != null) {
                    // toMutableList puts displayData into a new list owned by the fragment, which
                    // the later steps read.
                    fragment.yearlyItems = data.displayData.toMutableList()
                    Log.e(
                        fragment.logTag,
                        "ResultData : ${Gson().toJson(fragment.yearlyItems)}"
                    )
                    // An empty list shows the no-data view and leaves idllInfo and the current
                    // adapter unchanged.
                    if (!fragment.yearlyItems.isNullOrEmpty() && fragment.yearlyItems!!.size > 0) {
                        // The new year list starts at its first year, as its spinner does.
                        fragment.selectedPosition = "0"
                        fragment.setupData()
                        fragment.setYearlyAdapter()
                        visible(fragment.binding.idllInfo)
                        gone(fragment.binding.idNoDataExist.idllNoDataExist)
                    } else {
                        visible(fragment.binding.idNoDataExist.idllNoDataExist)
                    }
                } else {
                    // A missing body is handled like an empty list, but the info area is also
                    // hidden.
                    gone(fragment.binding.idllInfo)
                    visible(fragment.binding.idNoDataExist.idllNoDataExist)
                }
            }

            ResourceStatus.LOADING -> {
                AppUtils.showProgressDialog(fragment.getString(R.string.please_wait), fragment.requireActivity())
            }

            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                ErrorLogger.logError(resource,
                    StringBuilder("getFinancialRatioStatSetApi ERROR: "),
                    fragment.logTag)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                gone(fragment.binding.idllInfo)
                // Only a message equal to the timeout string swaps the no-data view for the server
                // error view; any other message leaves both views as getErrorMessage left them.
                if (ErrorLogger.getErrorMessage(fragment.binding.idNoDataExist.idllNoDataExist,
                        "binding.idNoDataExist.idllNoDataExist",
                        fragment.binding.idNoDataExist.idllNoDataExist,
                        resource
                    )
                    == fragment.getString(R.string.timeOutException)
                ) {
                    visible(fragment.binding.serverErrorView.idllServerError)
                    gone(fragment.binding.idNoDataExist.idllNoDataExist)
                }
            }

            else -> {}
        }
    }
}
