/*
 * Applies each financial ratio result to FundaRatioFragment. On success it hides the server error
 * view and the progress dialog, then either shows the ratio card and hands the list to
 * setRatioAdapter, or hides the card when the list is null or empty. On an error or network error
 * it logs the result, hides the progress dialog and shows the server error view only for the
 * timeout message.
 */
package app.ui

import app.common.Resource
import app.common.ResourceStatus
import app.model2.StatementPriority
import logging.ErrorLogger
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class RatioStatusObserver2(private val fragment: FundaRatioFragment) :
    (Resource<List<StatementPriority>>) -> Unit {

    override fun invoke(it: Resource<List<StatementPriority>>) {
        when (it.status) {
            ResourceStatus.SUCCESS -> {
                fragment.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())
                it.data.let { ratioList ->

                    if (ratioList != null && ratioList.size > 0) {
                        fragment.binding.idCvRatio.visible()
                        fragment.setRatioAdapter(ratioList)
                    }else{
                        fragment.binding.idCvRatio.gone()
                    }

                }
            }
            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                ErrorLogger.log(it, StringBuilder("getFinancialRatioTypeApi ERROR: "), fragment.tag)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                // A null or different message leaves the server error view as it was.
                if (it.message.equals(
                        fragment.getString(R.string.timeOutException)
                    )
                ) {
                    fragment.binding.serverErrorView.idllServerError.visible()
                }
            }
            else -> {}
        }
    }

}
