/*
 * Handles the financial-period result for StocksTabSecondFragment. On success it hides the server
 * error view and the progress dialog. It then shows the date card and passes the periods to
 * setDateAdapter, or hides the card when the list is null or empty. Loading does nothing. Errors
 * hide the progress dialog and, only on a timeout message, replace the empty-state view with the
 * server error view.
 */
package app.ui

import android.util.Log
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.model2.FinancialPeriod
import app.common.Resource
import app.common.ResourceStatus

class RatioTypeObserver(private val fragment: StocksTabSecondFragment)  : Function1<Resource<List<FinancialPeriod>>, Unit> {
    override fun invoke(result: Resource<List<FinancialPeriod>>) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                gone(fragment.binding.serverErrorView.idllServerError)
                AppUtils.hideProgressDialog(fragment.requireActivity())

                if (result.data != null && result.data.size > 0) {
                    visible(fragment.binding.idCvDate)
                    fragment.setDateAdapter(result.data)
                } else {
                    gone(fragment.binding.idCvDate)
                }
            }

            ResourceStatus.LOADING -> {
            }

            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                Log.e(fragment.logTag, "getFinancialRatioTypeApi ERROR: " + result.message)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                // Other error messages leave the date card and the empty-state view unchanged.
                if (result.message.equals(fragment.getString(R.string.timeOutException))) {
                    visible(fragment.binding.serverErrorView.idllServerError)
                    gone(fragment.binding.idNoDataExist.idllNoDataExist)
                }
            }
        }
    }
}
