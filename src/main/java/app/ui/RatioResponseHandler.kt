/*
 * Reacts to each state of the ratio-category request for FundaRatioFragment, and is a function
 * type so it can be passed directly as an observer. On success it shows the category card only for
 * a non-empty list and then asks the fragment for the ratio list. On error it also moves on to the
 * ratio list, except for the timeout message, which leaves only the server-error view. While
 * loading it shows a progress dialog.
 */
package app.ui

import android.util.Log
import app.model2.SecurityCode
import app.common.Resource
import app.common.ResourceStatus
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

/**
 * The handler keeps no state of its own and works only through the fragment's binding and methods;
 * requireActivity throws if the fragment is detached when a response arrives.
 */
class RatioResponseHandler(
    private val fragment: FundaRatioFragment
) : (Resource<List<SecurityCode>>) -> Unit {
    override fun invoke(response: Resource<List<SecurityCode>>) {

        when (response.status) {
            ResourceStatus.SUCCESS -> {
                // A success hides the server-error view first, so a screen left by an earlier
                // timeout is cleared.
                fragment.binding.serverErrorView.idllServerError.gone()
                if (response?.data != null) {
                    val ratioCategories = response.data ?: java.util.ArrayList()

                    // An empty list hides the card, just as a null list does, so no empty category
                    // strip is left on screen.
                    if (ratioCategories != null && ratioCategories.size > 0) {
                        fragment.binding.idCvRatioCat.visible()
                        fragment.setRatioCatAdapter(ratioCategories)
                    } else {
                        fragment.binding.idCvRatioCat.gone()
                    }
                } else {
                    fragment.binding.idCvRatioCat.gone()

                }
                // The ratio list is requested after every success, whether or not there were
                // categories.
                fragment.callRatioList()

            }
            ResourceStatus.ERROR,
            ResourceStatus.NETWORK_ERROR -> {

                Log.e(
                    fragment.tag, "getFinancialRatioTypeApi ERROR: ${response.message}"
                )
                // On a timeout, only the server-error view stays. The progress dialog, the list
                // and the empty view are hidden, and no ratio list is requested. Any other error
                // still goes on to the ratio list.
                if (response.message.equals(fragment.getString(R.string.timeOutException))) {
                    AppUtils.hideProgressDialog(fragment.requireActivity())
                    fragment.binding.serverErrorView.idllServerError.visible()
                    fragment.binding.idRvFundaRatio.gone()
                    fragment.binding.idNoDataExist.idllNoDataExist.gone()
                } else {
                    fragment.callRatioList()

                }

            }
            ResourceStatus.LOADING -> {
                // The dialog is not hidden in the success branch of this handler.
                AppUtils.showProgressDialog(
                    fragment.getString(R.string.please_wait),
                    fragment.requireActivity()
                )
            }
        }
    }
}
