/*
 * Handles responses to the financial ratio request of a FinancialsFragment and uses that
 * fragment's binding, logTag and setRatioAdapter directly. On success it hides the server-error
 * view and the progress dialog, then shows the ratio card filled with the rows, or hides the card
 * when there are none. On error it hides the dialog and shows the server-error view only for a
 * timeout.
 */
package app.ui

import android.util.Log
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.model2.StatementPriority
import app.common.Resource
import app.common.ResourceStatus

class RatioResponseHandler2(private val ratioFragment: FinancialsFragment) :
    (Resource<List<StatementPriority>>) -> Unit {
    override fun invoke(result: Resource<List<StatementPriority>>) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                ratioFragment.binding.apply {
                    serverErrorView.idllServerError.gone()
                    AppUtils.hideProgressDialog(ratioFragment.requireActivity())
                    val data = result.data

                    if (data.isNullOrEmpty()) {
                        idCvRatio.gone()
                    } else {
                        idCvRatio.visible()
                        ratioFragment.setRatioAdapter(data)
                    }
                }
            }

            // A loading status leaves every view unchanged.
            ResourceStatus.LOADING -> {
            }

            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                Log.e(
                    ratioFragment.logTag, "getFinancialRatioTypeApi ERROR: ${result.message}"
                )
                AppUtils.hideProgressDialog(ratioFragment.requireActivity())
                // Only a message equal to the timeout string swaps the no-data view for the
                // server-error view; other errors leave both views as they are.
                if (result.message.equals(ratioFragment.getString(R.string.timeOutException))) {
                    ratioFragment.binding.serverErrorView.idllServerError.visible()
                    ratioFragment.binding.idNoDataExist.idllNoDataExist.gone()
                }

            }
        }
    }
}
