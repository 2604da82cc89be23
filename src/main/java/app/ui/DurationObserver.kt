/*
 * Reacts to each status of a resource holding a list of StatementPriority rows by switching the
 * fragment's duration card, no-data view, server-error view and the progress dialog. LOADING opens
 * the dialog, and SUCCESS, ERROR and NETWORK_ERROR each close it. A non-empty list goes to the
 * fragment's setDurationAdapter. A null or empty list shows the no-data view instead.
 */
package app.ui

import android.util.Log
import app.model2.StatementPriority
import app.common.Resource
import app.common.ResourceStatus
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class DurationObserver(private val fragment: FundaResultFragment) : Function1<Resource<List<StatementPriority>?>,Unit> {
    override fun invoke(result: Resource<List<StatementPriority>?>) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                // Success clears a server-error view that an earlier timeout may have left
                // showing.
                fragment.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())

                // A null list and a zero-size list both take the no-data branch.
                if (result.data != null && result!!.data!!.size > 0) {
                    fragment.binding.idCvDuration.visible()
                    fragment.binding.idNoDataExist.idllNoDataExist.gone()
                    fragment.setDurationAdapter(result.data)
                } else {
                    fragment.binding.idCvDuration.gone()
                    fragment.binding.idNoDataExist.idllNoDataExist.visible()
                }
            }
            ResourceStatus.ERROR,ResourceStatus.NETWORK_ERROR -> {
                Log.e(fragment.logTag, "getFundaResultTypeApi ERROR: $result")
                AppUtils.hideProgressDialog(fragment.requireActivity())
                fragment.binding.idCvDuration.gone()
                fragment.binding.idNoDataExist.idllNoDataExist.visible()
                // The server-error view replaces the no-data view only when the message equals the
                // timeout string, and any other error leaves no-data showing.
                if (result.message == fragment.getString(R.string.timeOutException)) {
                    fragment.binding.serverErrorView.idllServerError.visible()
                    fragment.binding.idNoDataExist.idllNoDataExist.gone()
                }

            }
            ResourceStatus.LOADING -> {
                AppUtils.showProgressDialog(fragment.getString(R.string.please_wait),fragment.requireActivity())
            }
            else -> {}
        }

    }
}
