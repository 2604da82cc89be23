/*
 * Handles each state of a profit and loss request on behalf of a FinancialsFragment. On success
 * the response's displayData is copied into the fragment's yearlyData and the year selection is
 * reset. The fragment then builds its content and its year adapter before the info layout is
 * shown. LOADING shows a progress dialog that SUCCESS and both error states hide. Missing data or
 * a failure hides the info layout and shows the no-data view. A failure whose message equals the
 * timeout string shows the server error view in its place.
 */
package app.ui

import android.util.Log
import app.model2.ProfitLossResponse
import app.common.Resource
import app.common.ResourceStatus
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

internal class FinancialRatioStatObserver(val fragment: FinancialsFragment) :
    Function1<Resource<ProfitLossResponse?>?, Unit> {
    override fun invoke(resource: Resource<ProfitLossResponse?>?) {

        when (resource!!.status) {
            ResourceStatus.SUCCESS -> {
                gone(fragment.binding.serverErrorView.idllServerError)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                if (resource.data != null) {
                    // toMutableList copies displayData into a new list, so yearlyData is a
                    // separate list object from the one inside the response.
                    fragment.yearlyData = resource.data.displayData.toMutableList()
                    Log.e(
                        fragment.logTag,
                        "ResultData : " + Gson().toJson(fragment. yearlyData)
                    )
                    if (fragment. yearlyData != null && fragment. yearlyData!!.size> 0) {

                        // The new year list starts at its first year, as its spinner does.
                        fragment.selectedYearIndex = "0"
                        fragment. setupData()

                        fragment. setYearlyAdapter()
                        visible(fragment.binding.idllInfo)
                        gone(fragment.binding.idNoDataExist.idllNoDataExist)
                    } else {
                        visible(fragment.binding.idNoDataExist.idllNoDataExist)
                    }
                } else {
                    gone(fragment.binding.idllInfo)
                    visible(fragment.binding.idNoDataExist.idllNoDataExist)
                }
            }

            ResourceStatus.LOADING -> {
                AppUtils.showProgressDialog(
                    fragment.getString(R.string.please_wait),
                    fragment.requireActivity()
                )
            }

            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                Log.e(
                    fragment.logTag,
                    "getFinancialRatioStatSetApi ERROR: " + resource.message
                )
                AppUtils.hideProgressDialog(fragment.requireActivity())
                gone(fragment.binding.idllInfo)
                visible(fragment.binding.idNoDataExist.idllNoDataExist)
                // The comparison is case-sensitive, so only an exact match of the timeout string
                // brings up the server error view, and a null message never matches.
                if (resource.message.equals(fragment.getString(R.string.timeOutException), false)) {
                    visible(fragment.binding.serverErrorView.idllServerError)
                    gone(fragment.binding.idNoDataExist.idllNoDataExist)
                }

            }
        }
    }
}
