/*
 * Handles clicks on the advance SIP calculator screen, and the action number given at construction
 * picks the job. Action 0 turns activity.sipPlans into chart data and opens DetailGraphActivity, 1
 * resets inputs and hides results, 2 starts SipPlanListCoroutine, and 3 validates, calculates,
 * fills the result views and saves history. Action 4 calls showAdThenExit, and any other number
 * clears focus and shares a PDF. The listener keeps no state of its own and reads and writes
 * everything on the activity, so results from one click stay there for the next.
 */
package app.callbacks

import android.content.Intent
import android.util.Log
import android.view.View
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.DetailGraphActivity
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity
import com.dalrotra.sipcalc.common.CalcUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import com.dalrotra.sipcalc.model.HistoryModel
import app.model.InvestmentChartModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToLong

class SipAdvanceClickListener(
    val activity: SipAdvanceCalcActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The flag is cleared while the rows are read and set back afterwards, so a later
                // calculation still reads the period as the switch shows it.
                val monthMode = activity.requireYearMultiple
                activity.requireYearMultiple = false
                val chartData = InvestmentChartModel()
                val expectedAmountList = ArrayList<Float>()
                val investedAmount = ArrayList<Float>()
                val yearList = ArrayList<Int>()
                // The count numbers the plotted points from 1 and becomes the x values in
                // yearList; three plans give [1, 2, 3].
                var count = 0
                Log.e(activity.logTag, "sipDetailsList : ${activity.sipPlans.size}")
                for (i in activity.sipPlans.indices) {
                    val item = activity.sipPlans[i]
                    // In month mode only every twelfth entry (one per year) is plotted
                    if (activity.requireYearMultiple) {
                        if ((i + 1) % 12 != 0) {
                            continue
                        }
                        Log.e(activity.logTag, "expectedAmount : ${item.expectedAmount}")
                    }
                    count += 1
                    expectedAmountList.add(item.expectedAmount.toFloat())
                    investedAmount.add(item.investedAmount.toFloat())
                    yearList.add(count)
                }
                chartData.expectedAmountList = expectedAmountList
                chartData.investedAmountList = investedAmount
                chartData.formatOfTime = 1
                chartData.yearsList = yearList
                chartData.titleForDataSetOne = activity.getString(R.string.expected_amount)
                chartData.titleForDataSetTwo = activity.getString(R.string.invested_amount)
                chartData.moduleType = activity.getString(R.string.advance_sip_calculation)
                activity.requireYearMultiple = monthMode
                val intent = Intent(activity, DetailGraphActivity::class.java)
                // putExtra takes the model only because it is Parcelable or Serializable, and it
                // is stored under the key graph_data.
                intent.putExtra("graph_data", chartData)
                activity.startActivity(intent)
            }
            1 -> {
                // The inputs are emptied and the stored values zeroed, which puts the screen back
                // to its empty state with focus on the monthly amount field.
                activity.binding.edtMonthlyInvest.text?.clear()
                activity.binding.edtMonthlyInvest.requestFocus()
                activity.binding.edtReturn.text?.clear()
                activity.binding.edtPeriod.text?.clear()
                activity.binding.edtROI.text?.clear()
                activity.binding.edtLumpSum.text?.clear()
                activity.binding.edtStepUp.text?.clear()
                activity.monthlyInvestAmount = 0.0
                activity.timePeriod = 0.0
                activity.rateOfInterest = 0.0
                activity.inflationRate = 0.0
                activity.stepUpPerc = 0.0
                activity.lumpSumAmount = 0.0
                // A fresh empty list replaces the plans, so the graph action afterwards builds an
                // empty chart.
                activity.sipPlans = ArrayList()
                // All result cards, both buttons and the header's extra icon are hidden, as before
                // the first calculation.
                activity.binding.cvCalculate.gone()
                activity.binding.cvGraph.gone()
                activity.binding.btnDetails.gone()
                activity.binding.btnShare.gone()
                activity.binding.cvDetails.gone()
                activity.binding.header.ivExtra.gone()
            }
            2 -> {
                // Each click makes a new scope on the main thread, and its coroutine only
                // constructs SipPlanListCoroutine with the activity.
                CoroutineScope(Dispatchers.Main).launch {
                    SipPlanListCoroutine(activity)
                }
            }
            3 -> {
                // When validation fails nothing below runs and the old results stay on screen.
                if (activity.validateInputs()) {
                    activity.sipPlans.clear()
                    activity.sipPlans = ArrayList()
                    // The label is set back to years because in month mode the period is converted
                    // to years just below.
                    activity.binding.idTvPeriodType.text = activity.getString(R.string.period_years)
                    if (activity.timePeriod != 0.0) {
                        if (activity.requireYearMultiple) {
                            // In month mode the entered period is in months; 18 becomes 1.5, which
                            // is also what history saves later, and toInt() in the call passes 1.
                            activity.timePeriod /= 12.0
                        }
                        // After this call the block below reads expectedValue and
                        // totalInvestedAmount from the activity, and a zero period skips the call.
                        activity.calculateStepUpSIP(
                            activity.monthlyInvestAmount,
                            activity.rateOfInterest,
                            activity.timePeriod.toInt(),
                            activity.stepUpPerc,
                            activity.lumpSumAmount,
                            activity.inflationRate,
                            activity.requireYearMultiple
                        )
                    }
                    // The cards, keyboard hiding and history entry come only when both totals are
                    // nonzero.
                    if (activity.expectedValue != 0.0 && activity.totalInvestedAmount != 0.0) {
                        activity.gainAmount =
                            CalcUtils.gainAmount(activity.expectedValue, activity.totalInvestedAmount)
                        // After a result the graph and details button are shown, while the share
                        // button and details card stay hidden.
                        activity.binding.cvCalculate.visible()
                        activity.binding.cvGraph.visible()
                        activity.binding.btnDetails.visible()
                        activity.binding.btnShare.gone()
                        activity.binding.cvDetails.gone()
                        activity.binding.header.ivExtra.visible()
                        CalcUtils.hideKeyboard(activity)
                        val c = Calendar.getInstance()
                        val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                        val strDate: String = sdf.format(c.time)
                        // The list is rebuilt with the new entry first and the saved entries after
                        // it, so the newest is at index 0; three saved entries become four and are
                        // written back under "history".
                        activity.historyList = ArrayList()
                        val history = HistoryModel()
                        history.amount = activity.monthlyInvest.toString()
                        history.id = (System.currentTimeMillis() + 1).toString()
                        history.period = activity.timePeriod.toString()
                        history.rate = activity.rateOfInterest.toString()
                        history.level = activity.getString(R.string.advance_sip_calculation)
                        history.inflationRate = activity.inflationRate.toString()
                        history.lumpSumAmount = activity.lumpSumAmount.toString()
                        history.stepUP = activity.stepUpPerc.toString()
                        // The period type is taken from the month-mode switch at save time.
                        history.periodType = if (activity.requireYearMultiple) "months" else "yrs"
                        history.date = strDate
                        activity.historyList.add(history)
                        val loaded: MutableList<HistoryModel>? =
                            SharedPrefManager.getInstance(activity)
                                .getHistoryList("history")
                        if (loaded != null && loaded.size > 0) {
                            activity.historyList.addAll(loaded)
                        }
                        if (activity.historyList != null && activity.historyList.size > 0) SharedPrefManager.getInstance(
                            activity
                        )
                            .saveHistoryList("history", activity.historyList)
                    }
                    // Chart failures are reported and swallowed so the amount fields below still
                    // update. NaN becomes an empty label because roundToLong() throws on NaN.
                    try {
                        SIPCalc.setChart(
                            "SIP", activity.binding.pieChart,
                            if (!activity.totalInvestedAmount.isNaN()) activity.totalInvestedAmount.roundToLong()
                                .toString() else "",
                            if (!activity.gainAmount.isNaN()) activity.gainAmount.roundToLong()
                                .toString() else ""
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // A zero value leaves the old text in place. NaN is shown as "NaN".
                    if (activity.expectedValue != 0.0) {
                        // A value of 125000.6 rounds to 125001 and is passed as "125001" for
                        // CalcUtils to format with separators.
                        CalcUtils.setCommaSeparatedTextView(
                            activity.binding.tvExpectedAmount,
                            if (!activity.expectedValue.isNaN()) activity.expectedValue.roundToLong()
                                .toString() else activity.expectedValue
                                .toString()
                        )
                    }
                    if (activity.totalInvestedAmount != 0.0) {
                        CalcUtils.setCommaSeparatedTextView(
                            activity.binding.tvInvestedAmount,
                            if (!activity.totalInvestedAmount.isNaN()) activity.totalInvestedAmount.roundToLong()
                                .toString() else activity.totalInvestedAmount
                                .toString()
                        )
                    }
                    if (activity.gainAmount != 0.0) {
                        CalcUtils.setCommaSeparatedTextView(
                            activity.binding.tvGainAmount,
                            if (!activity.gainAmount.isNaN()) activity.gainAmount.roundToLong()
                                .toString() else activity.gainAmount
                                .toString()
                        )
                    }
                }
            }
            4 -> {
                // The activity is both the receiver and the argument.
                activity.showAdThenExit(activity)
            }
            else -> {
                // Focus is taken from all six inputs before the share starts.
                activity.binding.edtMonthlyInvest.clearFocus()
                activity.binding.edtLumpSum.clearFocus()
                activity.binding.edtReturn.clearFocus()
                activity.binding.edtPeriod.clearFocus()
                activity.binding.edtStepUp.clearFocus()
                activity.binding.edtROI.clearFocus()
                // The share is logged as a custom analytics event before the PDF task starts.
                SIPCalc.logCustomEvent(activity,"EMI Calc","SipAdvanceCalc","shareFile")
                // SharePdfTask.run() runs inside a coroutine on the IO dispatcher, not on the main
                // thread.
                CoroutineScope(Dispatchers.IO).launch {
                    SharePdfTask(activity).run()
                }
            }
        }
    }

}
