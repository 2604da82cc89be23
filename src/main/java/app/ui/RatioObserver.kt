/*
 * Drives the balance-sheet fragment's ratio card from a list of StatementPriority rows. SUCCESS
 * and both error statuses close the progress dialog, and LOADING changes nothing. A non-empty list
 * goes to setRatioAdapter.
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

class RatioObserver(private val fragment: BalanceSheetFragment) : Function1<Resource<List<StatementPriority>?>,Unit> {
    override fun invoke(result: Resource<List<StatementPriority>?>) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                fragment.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())

                // A null or empty list only hides the ratio card and shows no no-data view.
                if (result.data != null && result!!.data!!.size > 0) {
                    fragment.binding.idCvRatio.visible()
                    fragment.setRatioAdapter(result.data)
                } else {
                    fragment.binding.idCvRatio.gone()
                }
            }
            ResourceStatus.ERROR,ResourceStatus.NETWORK_ERROR -> {
                Log.e(fragment.logTag, "getFinancialRatioTypeApi ERROR: $result")
                AppUtils.hideProgressDialog(fragment.requireActivity())
                // Only a timeout message changes views here: it shows the server-error view and
                // hides no-data. Other errors leave every view as it was.
                if (result.message == fragment.getString(R.string.timeOutException)) {
                    fragment.binding.serverErrorView.idllServerError.visible()
                    fragment.binding.idNoDataExist.idllNoDataExist.gone()
                }

            }
            // Opens no dialog, so the hide calls above close only a dialog opened elsewhere.
            ResourceStatus.LOADING -> {
            }
            else -> {}
        }

    }
}
