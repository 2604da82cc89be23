/*
 * Fills RdAdvanceCalcActivity's plan list behind a progress dialog. The dialog is shown first. The
 * RecyclerView gets a vertical layout and an RdPlanAdapter, and the details card is made visible,
 * only when inputs validate and rdPlans holds at least one plan.
 */
package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.RdPlanAdapter
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.RdAdvanceCalcActivity
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.visible
import kotlinx.coroutines.delay

public suspend fun rdAdvanceDetailsJob(activity: RdAdvanceCalcActivity) {
    AppUtils.showProgressDialog(activity.getString(R.string.preparing), activity)
    if (activity.validateInputs()) {
        val rdPlanList = activity.rdPlans
        if (rdPlanList != null) {
            if (rdPlanList.size > 0) {
                val rdPlanAdapter = RdPlanAdapter(rdPlanList, activity)
                activity.binding.rvRdAdvPlan.setLayoutManager(
                    LinearLayoutManager(
                        activity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                activity.binding.rvRdAdvPlan.setAdapter(rdPlanAdapter)
                activity.binding.cvDetails.visible()
            }
        }
    }
    // Every path ends here, including failed validation and a null or empty list, and suspends 50
    // ms before the dialog is hidden.
    delay(50L)
    AppUtils.hideProgressDialog(activity)
}
