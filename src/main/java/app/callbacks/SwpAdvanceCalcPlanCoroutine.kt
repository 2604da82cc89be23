/*
 * Fills the SWP advanced plan list from the activity's detail rows and shows the details card,
 * between showing and hiding a progress dialog. It touches views directly, so it has to run on the
 * main thread.
 */
package app.callbacks

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.SwpPlanAdapter
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.SwpAdvanceCalcActivity
import com.dalrotra.sipcalc.common.AppUtils

import kotlinx.coroutines.delay

suspend fun SwpAdvanceCalcPlanCoroutine(swpCalcActivity: SwpAdvanceCalcActivity) {
    AppUtils.showProgressDialog(swpCalcActivity.getString(R.string.please_wait), swpCalcActivity)
    // With invalid inputs or a null or empty list, the dialog is only shown and then hidden.
    if (swpCalcActivity.validateInputs() && swpCalcActivity.swpDetailsList != null && swpCalcActivity.swpDetailsList!!.size > 0) {
        val swpPlanAdapter = SwpPlanAdapter(swpCalcActivity.swpDetailsList!!, swpCalcActivity)
        swpCalcActivity.binding.rvSwpAdvPlan.layoutManager =
            LinearLayoutManager(swpCalcActivity, RecyclerView.VERTICAL, false)
        swpCalcActivity.binding.rvSwpAdvPlan.adapter = swpPlanAdapter
        swpCalcActivity.binding.rvSwpAdvPlan.setItemViewCacheSize(0)
        swpCalcActivity.binding.rvSwpAdvPlan.setHasFixedSize(true)
        // A zero view cache and a pool limit of zero for view type 0 mean rows are not kept for
        // reuse.
        swpCalcActivity.binding.rvSwpAdvPlan.recycledViewPool.setMaxRecycledViews(0,0)
        swpCalcActivity.binding.cvDetails.visibility = View.VISIBLE
    }
    delay(50)
    AppUtils.hideProgressDialog(swpCalcActivity)
}
