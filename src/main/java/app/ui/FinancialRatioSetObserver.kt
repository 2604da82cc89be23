/*
 * Handles each state of a request for a list of CompanyOfficer items on behalf of a
 * StocksTabThirdFragment, reading and writing that fragment's binding and its directors field.
 * LOADING shows a blocking progress dialog, which SUCCESS and both error states then hide. A
 * non-empty list is stored in directors and drawn through setupData. An empty or missing list, or
 * a failure, shows the no-data view instead. A failure whose message equals the timeout string
 * shows the server error view in place of the no-data view.
 */
package app.ui

import android.util.Log
import app.common.Resource
import app.common.ResourceStatus
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.model2.CompanyOfficer

internal class FinancialRatioSetObserver(val fragment: StocksTabThirdFragment) :
    Function1<Resource<List<CompanyOfficer>?>?, Unit> {
    override fun invoke(resource: Resource<List<CompanyOfficer>?>?) {

        // The resource must not be null; a null value throws here before any view changes.
        when (resource!!.status) {
            ResourceStatus.SUCCESS -> {
                // Hides any server error view left over from an earlier timeout before the new
                // result is shown.
                gone(fragment.binding.serverErrorView.idllServerError)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                if (resource.data != null) {
                    fragment.directors = resource.data
                    Log.e(fragment.logTag, "ResultData : " + Gson().toJson(fragment.directors))
                    if (fragment.directors != null && fragment.directors!!.size > 0) {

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
                visible(fragment.binding.idNoDataExist.idllNoDataExist)
                if (resource.message.equals(fragment.getString(R.string.timeOutException), false)) {
                    visible(fragment.binding.serverErrorView.idllServerError)
                    gone(fragment.binding.idNoDataExist.idllNoDataExist)
                }

            }
        }
    }
}
