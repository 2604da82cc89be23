/*
 * Reacts to financial-ratio list updates for the owning growth fragment. LOADING does nothing, yet
 * SUCCESS and both error states still call hideProgressDialog. A non-empty list shows the ratio
 * card and hands the list to setRatioAdapter, while a null or empty list hides the card. Errors
 * log the message and show the server-error view only for the timeout message; unlike the equity
 * observer, they leave the card's visibility unchanged.
 */
package app.ui

import android.util.Log
import app.model2.StatementPriority
import app.common.Resource
import app.common.ResourceStatus
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import com.dalrotra.emi.R

class RatioStatusObserver(val owner: GrowthRatioFragment) : (Resource<List<StatementPriority>?>) -> Unit {
    override fun invoke(listResource: Resource<List<StatementPriority>?>) {
        when (listResource.status) {
            ResourceStatus.LOADING -> {
            }

            ResourceStatus.SUCCESS -> {
                owner.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(owner.requireActivity())
                if (listResource.data != null && listResource.data!!.size > 0) {
                    owner.binding.idCvRatio.visible()
                    owner.setRatioAdapter(listResource.data)
                } else {
                    owner.binding.idCvRatio.gone()
                }
            }

            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                Log.e(owner.TAG, "getFinancialRatioTypeApi ERROR: " + listResource.message)
                AppUtils.hideProgressDialog(owner.requireActivity())
                if (listResource.message.equals(
                        owner.getString(R.string.timeOutException)
                    )
                ) {
                    owner.binding.serverErrorView.idllServerError.visible()
                }
            }
        }
    }
}
