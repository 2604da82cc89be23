/*
 * Turns each status of the fundamentals request into view changes on the given fragment, writing
 * straight into its binding and fields. LOADING opens a progress dialog that the other statuses
 * close. Success with a non-empty displayData list stores it as yearlyItems, resets selectedIndex,
 * then runs setupData and setYearlyAdapter; a null response, an empty list or a failure shows the
 * no-data view instead. requireActivity and binding need the fragment attached with its view
 * created.
 */
package app.ui

import android.util.Log
import com.google.gson.Gson
import app.common.Resource
import app.common.ResourceStatus
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.model2.FundaResponse

/**
 * Implements Function1 so it can be passed wherever a (Resource) -> Unit callback is expected.
 */
class FundaResultObserver(
    private val fragment: FundaResultFragment
) : Function1<Resource<FundaResponse?>, Unit> {

    override fun invoke(resource: Resource<FundaResponse?>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                // Hides any server error view left over from an earlier timeout.
                fragment.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())

                if (resource.data != null) {
                    fragment.yearlyItems = resource.data!!.displayData
                    Log.e(fragment.logTag, "ResultData : ${Gson().toJson(fragment.yearlyItems)}")

                    // Null and a size of zero are both treated as no data, e.g. an empty
                    // displayData list hides the result views and shows the no-data view.
                    if (fragment.yearlyItems == null || fragment.yearlyItems!!.size <= 0) {
                        fragment.binding.idllResultDataView.gone()
                        fragment.binding.idTvTime.gone()
                        fragment.binding.idCvYearDuration.gone()
                        fragment.binding.idllInfo.gone()
                        fragment.binding.idRvFundaRatio.gone()
                        fragment.binding.idNoDataExist.idllNoDataExist.visible()
                    } else {
                        fragment.binding.idllResultDataView.gone()
                        fragment.binding.idllInfo.visible()
                        fragment.binding.idRvFundaRatio.visible()
                        fragment.binding.idNoDataExist.idllNoDataExist.gone()
                        // The new year list starts at its first year, as its spinner does.
                        fragment.selectedIndex = "0"
                        fragment.setupData()
                        fragment.setYearlyAdapter()
                    }
                } else {
                    // A null response body gets the same no-data view, though idTvTime keeps
                    // whatever state it had.
                    fragment.binding.idllResultDataView.gone()
                    fragment.binding.idCvYearDuration.gone()
                    fragment.binding.idllInfo.gone()
                    fragment.binding.idRvFundaRatio.gone()
                    fragment.binding.idNoDataExist.idllNoDataExist.visible()
                }
            }

            ResourceStatus.LOADING -> {
                AppUtils.showProgressDialog(fragment.getString(R.string.please_wait), fragment.requireActivity())
            }

            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                Log.e(fragment.logTag, "getFundaResultApi ERROR: ${resource.message}")
                AppUtils.hideProgressDialog(fragment.requireActivity())

                fragment.binding.idllResultDataView.gone()
                fragment.binding.idCvYearDuration.gone()
                fragment.binding.idllInfo.gone()
                fragment.binding.idRvFundaRatio.gone()
                fragment.binding.idNoDataExist.idllNoDataExist.visible()

                // A null message never equals the timeout text, so it keeps the no-data view.
                val error = resource.message
                // A timeout shows the server error view instead of the "no data" view
                if (error.equals(fragment.getString(R.string.timeOutException))) {
                    fragment.binding.serverErrorView.idllServerError.visible()
                    fragment.binding.idNoDataExist.idllNoDataExist.gone()
                }
            }
        }
    }
}
