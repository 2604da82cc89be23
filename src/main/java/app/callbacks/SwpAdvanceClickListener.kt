/*
 * Handles the buttons of the advanced SWP calculator screen, choosing its behaviour from the
 * action code fixed at construction rather than from the clicked view. Codes 0, 1 and 4 hand off
 * to the activity's showAdThenExit or to coroutines. Code 2 turns the monthly plan rows into
 * yearly chart points for DetailGraphActivity, and code 3 resets inputs and results. Any other
 * code validates inputs, saves a history entry and runs the month-by-month withdrawal plan. The
 * plan run writes swpDetailsList, remainingAmount, totalWdlAmount and withdrawAmount on the
 * activity, so the chart action only has rows after a calculation has filled that list.
 */
package app.callbacks

import android.content.Intent
import android.util.Log
import android.view.View
import app.model.InvestmentChartModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.DetailGraphActivity
import com.dalrotra.sipcalc.activity.SwpAdvanceCalcActivity
import com.dalrotra.sipcalc.common.CalcUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import com.dalrotra.sipcalc.model.HistoryModel
import com.dalrotra.sipcalc.model.SwpPlanModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwpAdvanceClickListener(private val activity: SwpAdvanceCalcActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.showAdThenExit(activity)
            1 -> {
                activity.binding.edtMonthlyInvest.clearFocus()
                activity.binding.edtWithdrawPerMonth.clearFocus()
                activity.binding.edtReturn.clearFocus()
                activity.binding.edtPeriod.clearFocus()
                activity.binding.edtStepUp.clearFocus()
                activity.binding.edtROI.clearFocus()
                SIPCalc.logCustomEvent(activity, "EMI Calc", "SwpAdvanceCalc", "shareFile")
                // The share work runs on Dispatchers.IO in a new scope that is not tied to the
                // activity lifecycle.
                CoroutineScope(Dispatchers.IO).launch { SharePdfFileCoroutine(activity) }
            }
            3 -> {
                // Reset clears all six inputs, returns focus to the first one, zeros the stored
                // figures and hides every result view. Replacing swpDetailsList also empties the
                // rows the chart action reads.
                activity.binding.edtMonthlyInvest.text?.clear()
                activity.binding.edtMonthlyInvest.requestFocus()
                activity.binding.edtWithdrawPerMonth.text?.clear()
                activity.binding.edtReturn.text?.clear()
                activity.binding.edtPeriod.text?.clear()
                activity.binding.edtROI.text?.clear()
                activity.binding.edtStepUp.text?.clear()
                activity.totalInvestedAmount = 0.0
                activity.timePeriod = 0.0
                activity.rateOfInterest = 0.0
                activity.withdrawAmount = 0.0
                activity.rateOfInflation = 0.0
                activity.stepUpPerc = 0.0
                activity.swpDetailsList = java.util.ArrayList()
                gone(activity.binding.cvCalculate)
                gone(activity.binding.btnDetails)
                gone(activity.binding.btnShare)
                gone(activity.binding.cvDetails)
                gone(activity.binding.cvGraph)
                gone(activity.binding.header.ivExtra)
            }
            2 -> {
                val chartModel = InvestmentChartModel()
                val expectedAmountList = ArrayList<Float>()
                val investedAmountList = ArrayList<Float>()
                val yearsList = ArrayList<Int>()
                // Points are taken from every 12th plan row, not from month numbers. With 30 rows,
                // rows 12 and 24 give years 1 and 2, and the last 6 rows add no point. Because
                // months with a zero remainder get no row, a year's point may come from a later
                // month. Each point pairs that row's remaining balance with the same total
                // invested amount.
                var counter = 0
                var year = 0
                Log.e(activity.logTag, "sipDetailsList : " + activity.swpDetailsList.size)
                run {
                    for (planRow: SwpPlanModel in activity.swpDetailsList) {
                        counter++
                        if (counter % 12 == 0) {
                            year++
                            Log.e(activity.logTag, "expectedAmount : " + planRow.remainAmount)
                            expectedAmountList.add(planRow.remainAmount.toFloat())
                            investedAmountList.add(activity.totalInvestedAmount.toFloat())
                            yearsList.add(year)
                        }
                    }
                }
                chartModel.expectedAmountList = expectedAmountList
                chartModel.investedAmountList = investedAmountList
                chartModel.yearsList = yearsList
                chartModel.titleForDataSetOne = activity.getString(R.string.remaining_amount)
                chartModel.titleForDataSetTwo = activity.getString(R.string.invested_amount)
                chartModel.formatOfTime = 2
                chartModel.moduleType = activity.getString(R.string.advance_swp_calculation)
                val intent = Intent(activity, DetailGraphActivity::class.java)
                intent.putExtra("graph_data", chartModel)
                activity.startActivity(intent)
            }
            // Runs the plan coroutine on the main dispatcher in a fresh scope.
            4 -> CoroutineScope(Dispatchers.Main).launch { SwpAdvanceCalcPlanCoroutine(activity) }
            else -> if (activity.validateInputs()) {
                val calendar = Calendar.getInstance()
                val formattedDate = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(calendar.time)
                // The new entry goes first and the saved entries follow it, so the history stored
                // under "history" is newest first. Its id is the current time in milliseconds plus
                // one, as a string.
                activity.historyList = ArrayList()
                val model = HistoryModel()
                model.amount = activity.monthlyInvestInput.toString()
                model.id = java.lang.Long.toString(System.currentTimeMillis() + 1)
                model.period = activity.timePeriod.toString()
                model.rate = activity.rateOfInterest.toString()
                model.level = activity.getString(R.string.advance_swp_calculation)
                model.inflationRate = activity.rateOfInflation.toString()
                model.stepUP = activity.stepUpPerc.toString()
                // Records withdrawAmount as entered, before the loop below raises or caps it.
                model.withdrawalAmount = activity.withdrawAmount.toString()
                model.periodType = "yrs"
                model.date = formattedDate
                activity.historyList.add(model)
                val savedHistory = SharedPrefManager.getInstance(activity).getHistoryList("history")
                if (savedHistory != null && savedHistory!!.size > 0) {
                    activity.historyList.addAll(savedHistory!!)
                }
                if (activity.historyList != null && activity.historyList!!.size > 0) {
                    SharedPrefManager.getInstance(activity).saveHistoryList("history", activity.historyList)
                }
                activity.swpDetailsList.clear()
                activity.swpDetailsList = java.util.ArrayList()
                if (activity.timePeriod != 0.0) {
                    var planRow = SwpPlanModel()
                    // The plan spans years times 12 months, truncated to whole months. For
                    // example, 2.5 years gives 30.0 and runs months 1 to 30, while 1.55 years
                    // gives 18.6 and runs only 18 months.
                    val totalPeriod = activity.timePeriod * 12.0
                    var month = 1
                    activity.totalWdlAmount = 0.0
                    // Each run starts from the full invested amount with nothing withdrawn yet.
                    activity.remainingAmount = activity.totalInvestedAmount
                    while (month <= totalPeriod.toInt()) {
                        // Once the balance no longer exceeds the payout, the final phase caps the
                        // payout at balance plus interest, cut to a whole amount. For example,
                        // balance 900, interest 7.5 and payout 1000 give a payout of 907. Interest
                        // in both phases comes from CalcUtils.calSWPROInterest, called with the
                        // return rate less the inflation rate.
                        if (activity.remainingAmount <= activity.withdrawAmount) {
                            val interest = CalcUtils.calSWPROInterest(activity.remainingAmount, activity.rateOfInterest - activity.rateOfInflation)
                            val tempTotal = activity.remainingAmount + interest
                            if (tempTotal < activity.withdrawAmount) {
                                activity.withdrawAmount = tempTotal.toInt().toDouble()
                            }
                            // A zero invested amount forces the payout to zero.
                            if (activity.totalInvestedAmount == 0.0) {
                                activity.withdrawAmount = 0.0
                            }
                            val remainAmount = CalcUtils.calRemainAmount(activity.remainingAmount, interest, activity.withdrawAmount)
                            // A remainder of exactly zero ends the plan with no row for that
                            // month, and that month's payout is not added to totalWdlAmount.
                            if (remainAmount == 0.0) {
                                break
                            }
                            planRow = SwpPlanModel()
                            planRow.investAmount = activity.remainingAmount.toString()
                            planRow.remainAmount = remainAmount.toString()
                            planRow.expectedReturn = interest.toString()
                            planRow.totalPeriod = totalPeriod.toString()
                            planRow.id = month.toString()
                            planRow.month = month.toString()
                            planRow.withdrawalAmount = activity.withdrawAmount.toString()
                            activity.swpDetailsList.add(planRow)
                            activity.totalWdlAmount += activity.withdrawAmount
                            // A negative remainder is stored as zero, and any other remainder is
                            // cut to a whole amount.
                            activity.remainingAmount = if (remainAmount > 0) remainAmount.toInt().toDouble() else 0.0
                        } else {
                            val monthlyInterest = CalcUtils.calSWPROInterest(activity.remainingAmount, activity.rateOfInterest - activity.rateOfInflation)
                            // The payout steps up in months 12, 24 and so on, starting in month 12
                            // itself, so 10000 with a 10 percent step-up becomes 11000. The raise
                            // is kept on activity.withdrawAmount, so later years compound it:
                            // 11000 becomes 12100 at month 24 when no cap applies.
                            if (month % 12 == 0) {
                                Log.e(activity.logTag, "Amount before ${activity.withdrawAmount}")
                                Log.e(activity.logTag, "Amount calc " + ((activity.withdrawAmount * activity.stepUpPerc) / 100.0))
                                val previousInvest = activity.withdrawAmount
                                val stepUPValue = previousInvest * activity.stepUpPerc
                                activity.withdrawAmount = previousInvest + (stepUPValue / 100.0)
                                // The raised payout is capped at balance plus interest, cut to a
                                // whole amount, as in the final phase.
                                if (activity.remainingAmount + monthlyInterest < activity.withdrawAmount) {
                                    activity.withdrawAmount = (activity.remainingAmount + monthlyInterest).toInt().toDouble()
                                }
                            }
                            val remainAmount = CalcUtils.calRemainAmount(activity.remainingAmount, monthlyInterest, activity.withdrawAmount)
                            // A zero remainder skips this month without ending the plan
                            if (remainAmount != 0.0) {
                                planRow = SwpPlanModel()
                                planRow.investAmount = activity.remainingAmount.toString()
                                planRow.remainAmount = remainAmount.toString()
                                planRow.expectedReturn = monthlyInterest.toString()
                                planRow.totalPeriod = totalPeriod.toString()
                                planRow.id = month.toString()
                                planRow.month = month.toString()
                                planRow.withdrawalAmount = activity.withdrawAmount.toString()
                                activity.swpDetailsList.add(planRow)
                                // The balance carried to the next month is cut to a whole amount,
                                // so 99500.75 becomes 99500. Withdrawals are only totalled for
                                // months that produced a row.
                                activity.remainingAmount = remainAmount.toInt().toDouble()
                                activity.totalWdlAmount += activity.withdrawAmount
                            }
                        }
                        // The month advances in both phases, and only the zero-remainder break
                        // stops the loop early.
                        month++
                    }
                }
                // roundToInt throws on NaN, so a NaN value is shown in its text form instead of
                // being rounded.
                val displayRemaining = if (!java.lang.Double.isNaN(activity.remainingAmount)) activity.remainingAmount.roundToInt().toString() else activity.remainingAmount.toString()
                CalcUtils.setCommaSeparatedTextView(activity.binding.tvFinalValue, displayRemaining)
                // With zero invested, tvTotalInvestments keeps whatever text it showed before.
                if (activity.totalInvestedAmount != 0.0) {
                    val displayInvested = if (!java.lang.Double.isNaN(activity.totalInvestedAmount)) activity.totalInvestedAmount.roundToInt().toString() else activity.totalInvestedAmount.toString()
                    CalcUtils.setCommaSeparatedTextView(activity.binding.tvTotalInvestments, displayInvested)
                }
                // A failure in setChart is printed and reported to Crashlytics, and the withdrawal
                // total below is still shown.
                try {
                    val displayInvestedValue = if (!java.lang.Double.isNaN(activity.totalInvestedAmount)) activity.totalInvestedAmount.roundToInt().toString() else activity.totalInvestedAmount.toString()
                    val displayRemainingValue = if (!java.lang.Double.isNaN(activity.remainingAmount)) activity.remainingAmount.roundToInt().toString() else activity.remainingAmount.toString()
                    val displayWithdrawValue = if (!java.lang.Double.isNaN(activity.totalWdlAmount)) activity.totalWdlAmount.roundToInt().toString() else activity.totalWdlAmount.toString()
                    activity.setChart(displayInvestedValue, displayRemainingValue, displayWithdrawValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                val displayWithdraw = if (!java.lang.Double.isNaN(activity.totalWdlAmount)) activity.totalWdlAmount.roundToInt().toString() else activity.totalWdlAmount.toString()
                CalcUtils.setCommaSeparatedTextView(activity.binding.tvWithDrawlAmount, displayWithdraw)
                // The result card, details button, graph card and header icon appear, and the
                // keyboard hides, only when both the invested amount and the return rate are
                // non-zero. The share button and details card are hidden in that case too.
                if (activity.totalInvestedAmount != 0.0 && activity.rateOfInterest != 0.0) {
                    visible(activity.binding.cvCalculate)
                    visible(activity.binding.btnDetails)
                    gone(activity.binding.btnShare)
                    gone(activity.binding.cvDetails)
                    visible(activity.binding.cvGraph)
                    visible(activity.binding.header.ivExtra)
                    CalcUtils.hideKeyboard(activity)
                }
            }
        }
    }
}
