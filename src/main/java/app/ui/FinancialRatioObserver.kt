/*
 * Reacts to each state of a growth-ratio request by driving a GrowthRatioFragment. Loading shows a
 * progress dialog. Success stores the list on the fragment, then either builds the display or
 * shows the empty state. Errors show the empty state or, on timeout, the server error view. Each
 * success and error branch hides the dialog that loading opened.
 */
package app.ui

import android.util.Log
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.model2.GrowthInfo
import app.common.Resource
import app.common.ResourceStatus as Status

class FinancialRatioObserver(private val fragment: GrowthRatioFragment) : (Resource<List<GrowthInfo>>) -> Unit {
    override fun invoke(resource: Resource<List<GrowthInfo>>) {

        when (resource.status) {
            Status.SUCCESS -> {
                AppUtils.hideProgressDialog(fragment.requireActivity())
                fragment.binding.serverErrorView.idllServerError.gone()

                if (resource.data != null) {
                    // Copies the result into a mutable list held on the fragment; it is assigned
                    // before setupData runs, and each later success replaces it.
                    fragment.growthItems = resource.data!!.toMutableList()
                    Log.e(fragment.TAG, "ResultData : " + Gson().toJson(fragment.growthItems))
                    // Example: an empty list from the server takes the else branch, which hides
                    // the time label and shows the no-data view without calling setupData.
                    if (fragment.growthItems != null &&
                        fragment.growthItems!!.size > 0
                    ) {
                        fragment.setupData()
                        fragment.binding.idllInfo.gone()
                        fragment.binding.idNoDataExist.idllNoDataExist.gone()
                    }else{
                        fragment.binding.idTvTime.gone()
                        fragment.binding.idNoDataExist.idllNoDataExist.visible()
                    }
                }else{
                    // A null body is handled like an empty list, except that it hides the info
                    // section instead of the time label.
                    fragment.binding.idllInfo.gone()
                    fragment.binding.idNoDataExist.idllNoDataExist.visible()
                }
            }
            Status.LOADING -> {
                AppUtils.showProgressDialog(fragment.getString(R.string.please_wait), fragment.requireActivity())
            }
            Status.ERROR, Status.NETWORK_ERROR -> {
                Log.e(fragment.TAG, "getFinancialRatioStatSetApi ERROR: " + resource.message)
                AppUtils.hideProgressDialog(fragment.requireActivity())
                fragment.binding.idllInfo.gone()
                fragment.binding.idNoDataExist.idllNoDataExist.visible()
                // A timeout shows the server error view instead of the empty state
                if (resource.message.equals(fragment.getString(R.string.timeOutException))
                ){
                    fragment.binding.serverErrorView.idllServerError.visible()
                    fragment.binding.idNoDataExist.idllNoDataExist.gone()
                }
            }
            else -> {
            }
        }
    }

}
