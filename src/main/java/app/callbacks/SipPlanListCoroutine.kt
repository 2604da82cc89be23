/*
 * Fills the advanced calculator's SIP plan list while a progress dialog is shown. Only when the
 * inputs validate and the activity holds at least one plan is a vertical list bound to the plans
 * and the details card made visible.
 */
package app.callbacks

import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.visible

import app.adapters.SipPlanAdapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.delay

suspend fun SipPlanListCoroutine(activity: SipAdvanceCalcActivity) {
    AppUtils.showProgressDialog(activity.getString(R.string.preparing), activity)
    val sipCalcAdvList = activity.sipPlans
    if (activity.validateInputs() && sipCalcAdvList != null && sipCalcAdvList.size > 0) {
        val adapter = SipPlanAdapter(sipCalcAdvList, activity)
        with(activity.binding) {
            rvSipAdvPlan.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rvSipAdvPlan.adapter = adapter
            cvDetails.visible()
        }

    }
    // The dialog is hidden after a 50 ms pause, whether or not the list was filled.
    delay(50)
    AppUtils.hideProgressDialog(activity)
}
