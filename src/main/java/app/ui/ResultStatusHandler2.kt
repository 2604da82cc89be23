/*
 * Reacts to each state of a ratio-response load by updating the ratio fragment's views and
 * progress dialog. Loading shows the dialog, and success and both error states hide it. Success
 * with a non-empty year list stores the list, resets the year index, rebuilds the data and the
 * year adapter, and shows the info view; otherwise the no-data view shows. Errors hide the info
 * view and show the no-data view or, for a timeout message, the server-error view.
 */
package app.ui

import android.util.Log
import app.common.Resource
import app.common.ResourceStatus
import app.model2.RatioResponse
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

/**
 * Implementing Function1 lets an instance be passed wherever a (Resource<RatioResponse>) -> Unit
 * callback is taken.
 */
class ResultStatusHandler2(private val fragment: FundaRatioFragment) :
    Function1<Resource<RatioResponse>, Unit> {
    override fun invoke(resource: Resource<RatioResponse>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                // A successful response clears any server-error view left from an earlier failed
                // load.
                fragment.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())
                if (resource.data != null) {
                    // toMutableList stores a new list, so later changes to the fragment's list
                    // leave the response's displayData untouched.
                    fragment.yearlyRatios = resource.data!!.displayData.toMutableList()

                    Log.e(fragment.logTag, "ResultData : ${Gson().toJson(fragment.yearlyRatios)}")
                    if (fragment.yearlyRatios != null && fragment.yearlyRatios!!.size > 0) {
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
            ResourceStatus.LOADING -> {
                AppUtils.showProgressDialog(
                    fragment.getString(R.string.please_wait),
                    fragment.requireActivity()
                )

            }
            // Both error kinds hide the content. The server-error view takes the no-data view's
            // place only when the message exactly matches the timeout string, since ignoreCase is
            // false.
            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                Log.e(
                    fragment.logTag,
                    "getFinancialRatioStatSetApi ERROR: ${resource.message}"
                )
                AppUtils.hideProgressDialog(fragment.requireActivity())
                fragment.binding.idllInfo.gone()
                fragment.binding.idNoDataExist.idllNoDataExist.visible()

                // A null message never matches, because the resource string it is compared with is
                // non-null.
                if (resource.message
                        .equals(fragment.getString(R.string.timeOutException), false)
                ) {
                    fragment.binding.serverErrorView.idllServerError.visible()
                    fragment.binding.idNoDataExist.idllNoDataExist.gone()
                }
            }

        }
    }

}
