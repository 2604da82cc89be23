/*
 * Maps each state of an investment-status list load onto idCvRatio, the no-data view and the
 * server-error view, and passes a non-empty list to the fragment's setDateAdapter. Any error first
 * falls back to the no-data view, and only a timeout message swaps it for the server-error view.
 * Each access re-reads binding, and the !! throws if the fragment's binding is null at that
 * moment.
 */
package app.ui

import app.common.Resource
import app.common.ResourceStatus
import logging.ErrorLogger
import app.model2.InvestmentStatus
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class RatioListObserver(val ratioFragment: MfHoldingsFragment) : (Resource<List<InvestmentStatus>>) -> Unit {

    // Read on every access so the fragment's lateinit binding is checked each time
    private val binding get() = ratioFragment.binding!!
    override fun invoke(response: Resource<List<InvestmentStatus>>) {
        when (response.status) {
            ResourceStatus.SUCCESS -> {
                binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(ratioFragment.requireActivity())
                // Null and empty lists are treated alike, with idCvRatio hidden and the no-data
                // view shown.
                if (response.data != null) {
                    if (response.data!!.size > 0) {
                        binding.idCvRatio.visible()
                        binding.idNoDataExist.idllNoDataExist.gone()
                        ratioFragment.setDateAdapter(response.data!!)
                    } else {
                        binding.idCvRatio.gone()
                        binding.idNoDataExist.idllNoDataExist.visible()
                    }
                } else {
                    binding.idCvRatio.gone()
                    binding.idNoDataExist.idllNoDataExist.visible()
                }
            }
            ResourceStatus.NETWORK_ERROR, ResourceStatus.ERROR -> {
                ErrorLogger.logError(
                    response,
                    StringBuilder("getFinancialRatioTypeApi ERROR: "),
                    ratioFragment.logTag
                )
                AppUtils.hideProgressDialog(ratioFragment.requireActivity())
                binding.idCvRatio.gone()
                binding.idNoDataExist.idllNoDataExist.visible()
                val errorMsg = response.message
                // This must run after the fallback above: on a timeout it hides the no-data view
                // just shown, so only the server-error view remains. A null message compares false
                // and keeps the no-data view.
                if (errorMsg.equals(ratioFragment.getString(R.string.timeOutException))) {
                    binding.serverErrorView.idllServerError.visible()
                    binding.idNoDataExist.idllNoDataExist.gone()
                }
            }
            ResourceStatus.LOADING -> {
            }
        }
    }
}
