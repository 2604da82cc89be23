/*
 * Applies a balance-sheet Resource to BalanceSheetFragment's views according to its status. On
 * SUCCESS it stores displayData as the fragment's item list, resets the year index, and calls
 * setupData before setYearlyAdapter so the views are filled for the first year; a null or empty
 * list shows the no-data view instead. ERROR and NETWORK_ERROR hide the info block and show the
 * no-data view, except for a timeout message, which swaps it for the server-error view. LOADING
 * only shows the progress dialog, which the other branches hide.
 */
package app.ui

import android.util.Log
import app.model2.BalanceSheetResponse
import app.common.Resource
import app.common.ResourceStatus as Status
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class RatioDataStatusHandler(private val fragment: BalanceSheetFragment) :
    (Resource<BalanceSheetResponse?>) -> Unit {
    override fun invoke(ratioDataResponse: Resource<BalanceSheetResponse?>) {
        when (ratioDataResponse.status) {
            Status.SUCCESS -> {
                fragment.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())
                if (ratioDataResponse.data != null) {
                    val resRatioDataResponse = ratioDataResponse.data
                    // orEmpty turns a null displayData into an empty list, so the check below is
                    // what decides the no-data case.
                    fragment.balanceSheetItems = resRatioDataResponse?.displayData.orEmpty().toMutableList()
                    Log.e(
                        fragment.logTag,
                        "ResultData : " + Gson().toJson(fragment.balanceSheetItems)
                    )
                    if (!fragment.balanceSheetItems.isNullOrEmpty()
                        && fragment.balanceSheetItems!!.isNotEmpty()
                    ) {
                        // The new year list starts at its first year, as its spinner does.
                        fragment.selectedYearIndex = "0"
                        fragment.setupData()
                        fragment.setYearlyAdapter()
                        fragment.binding.idllInfo.visible()
                        fragment.binding.idNoDataExist.idllNoDataExist.gone()
                    } else {
                        fragment.binding.idNoDataExist.idllNoDataExist.visible()
                    }
                } else {
                    fragment.binding.idllInfo.gone()
                    fragment.binding.idNoDataExist.idllNoDataExist.visible()
                }
            }
            Status.ERROR, Status.NETWORK_ERROR -> {
                Log.e(fragment.logTag, "getFinancialRatioStatSetApi ERROR: " + ratioDataResponse.message)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                fragment.binding.idllInfo.gone()
                fragment.binding.idNoDataExist.idllNoDataExist.visible()
                // A null message never matches, so only an exact match with the timeOutException
                // string shows the server-error view.
                if (ratioDataResponse.message.equals(
                        fragment.getString(R.string.timeOutException)
                    )
                ) {
                    fragment.binding.serverErrorView.idllServerError.visible()
                    fragment.binding.idNoDataExist.idllNoDataExist.gone()
                }
            }
            Status.LOADING -> {
                AppUtils.showProgressDialog(fragment.getString(R.string.please_wait), fragment.requireActivity())
            }
        }
    }
}
