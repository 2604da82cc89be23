/*
 * Handles taps on the advanced RD calculator screen, with the action code given at construction
 * picking the branch: 0 exits through the activity's ad step, 1 shares a PDF, 2 opens the yearly
 * graph, 3 resets, 4 opens details, and any other code calculates. All state lives on the passed
 * activity. The calculate branch reads its numeric inputs, fills rdPlans and the totals, then
 * shows the results and saves a history entry. The graph branch later reads that same rdPlans
 * list, so it shows whatever the last calculate or reset left there. Calculate also rewrites
 * timePeriod and rateOfInterest on the activity in place.
 */
package app.callbacks

import android.content.Intent
import android.util.Log
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.DetailGraphActivity
import com.dalrotra.sipcalc.activity.RdAdvanceCalcActivity
import com.dalrotra.sipcalc.common.CalcUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import com.dalrotra.sipcalc.model.HistoryModel
import com.dalrotra.sipcalc.model.RDPlanModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.model.InvestmentChartModel

/**
 * The activity supplies both the bound views and every value read or written here; action never
 * changes after construction.
 */
class RdAdvanceClickListener(val activity: RdAdvanceCalcActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // back press
            0 -> {
                // Leaving goes through the activity's showAdBeforeExit rather than finishing
                // directly.
                activity.showAdBeforeExit(activity)
            }

            // share
            1 -> {
                // Every input loses focus before the PDF is built by SharePdfCoroutine on an IO
                // thread.
                activity.binding.apply {
                    edtMonthlyInvest.clearFocus()
                    edtLumpSum.clearFocus()
                    edtReturn.clearFocus()
                    edtPeriod.clearFocus()
                    edtROI.clearFocus()

                    SIPCalc.logCustomEvent(
                        activity, "EMI Calc", "SipAdvanceCalc", "shareFile"
                    )
                    CoroutineScope(Dispatchers.IO).launch {
                        SharePdfCoroutine(
                            activity
                        ).share()
                    }
                }
            }

            // yearly graph
            2 -> {
                // Clears the activity's monthsPeriod flag before the chart data is built.
                activity.monthsPeriod = false
                val model = InvestmentChartModel()
                val expectedAmount = ArrayList<Float>()
                val investedAmount = ArrayList<Float>()
                val yearsList = ArrayList<Int>()
                var yearCount = 0
                Log.e(
                    activity.logTag, "rdDetailsList : " + activity.rdPlans.size
                )
                // Samples the entry at every 12th month by its month id, so quarterly and yearly
                // plans give one point a year too. A plan shorter than a year gives empty lists,
                // and yearCount simply numbers the samples.
                activity.rdPlans.forEach { planModel ->
                    if (planModel.id.toInt() % 12 == 0) {
                        Log.e(activity.logTag, "expectedAmount : " + planModel.monthlyInvestAmount)
                        yearCount += 1
                        expectedAmount.add(planModel.totalAmount.toFloat())
                        investedAmount.add(planModel.totalInvestAmount.toFloat())
                        yearsList.add(yearCount)
                    }
                }
                model.expectedAmountList = expectedAmount
                model.investedAmountList = investedAmount
                model.formatOfTime = 1
                model.yearsList = yearsList
                model.titleForDataSetOne = activity.getString(R.string.maturity_amount)
                model.titleForDataSetTwo = activity.getString(R.string.invested_amount)
                model.moduleType = activity.getString(R.string.advance_rd_calculation)
                val intent = Intent(activity, DetailGraphActivity::class.java)
                // The chart model travels as an extra, so the receiving activity must read it
                // under the same "graph_data" key.
                intent.putExtra(
                    "graph_data", model
                )
                activity.startActivity(intent)
            }

            // reset inputs and results
            3 -> {
                activity.binding.apply {
                    edtMonthlyInvest.text?.clear()
                    // Focus returns to the monthly field once all fields are emptied.
                    edtMonthlyInvest.requestFocus()
                    edtReturn.text?.clear()
                    edtPeriod.text?.clear()
                    edtROI.text?.clear()
                    edtLumpSum.text?.clear()
                }
                // The stored numbers and the plan list are zeroed too, so the graph branch finds
                // an empty list until the next calculation.
                activity.monthlyInvestment = 0.0
                activity.timePeriod = 0.0
                activity.rateOfInterest = 0.0
                activity.inflationRate = 0.0
                activity.lumpSumAmount = 0.0
                activity.rdPlans = ArrayList()

                activity.binding.cvCalculate.gone()
                activity.binding.cvGraph.gone()
                activity.binding.btnDetails.gone()
                activity.binding.btnShare.gone()
                activity.binding.cvDetails.gone()
                activity.binding.header.ivExtra.gone()
            }

            // details
            4 -> {
                // The details work runs in rdAdvanceDetailsJob on the Main dispatcher.
                CoroutineScope(Dispatchers.Main).launch { rdAdvanceDetailsJob(activity) }
            }

            // calculate
            else -> {

                // Everything below runs only when validateInputs returns true, and reads the
                // numeric values kept on the activity.
                if (activity.validateInputs()) {

                    activity.rdPlans.clear()
                    activity.rdPlans = ArrayList()

                    // With a zero period the loop is skipped, so expectedValue and gainAmount keep
                    // whatever they held before.
                    if (activity.timePeriod != 0.0) {


                        if (activity.monthsPeriod) {
                            // The period is turned into years in place: 18 months becomes 1.5, and
                            // the history step multiplies by 12 to get 18 back.
                            activity.timePeriod = activity.timePeriod / 12
                        }

                        if (activity.inflationRate != 0.0) {
                            // The net rate is written back onto the activity, so 8% with 2%
                            // inflation leaves 6, and the saved history rate is 6 as well.
                            activity.rateOfInterest = activity.rateOfInterest - activity.inflationRate
                        }



                        // Percent becomes a fraction through a Float parsed from the Double's
                        // string, so 6.0 gives 0.06.
                        val annualIntrate: Float =
                            java.lang.Float.valueOf(activity.rateOfInterest.toString()) / 100

                        // n comes from CalcUtils.calMonth on the period in years; the loop
                        // truncates it with toInt.
                        val n: Float =
                            CalcUtils.calMonth(java.lang.Float.valueOf(activity.timePeriod.toString()))

                        val r: Double = annualIntrate.toDouble()

                        val amtMonthly = activity.monthlyInvestment

                        var totalAmount: Double = 0.0
                        var lastLumpSumMaturity = 0.0

                        // The invested total starts at the lump sum and grows by one installment
                        // for each qualifying month below.
                        activity.totalInvestedAmount = activity.lumpSumAmount

                        // Every month from 1 to n is visited, but only months that match the
                        // payment frequency produce a row.
                        for (month in 1..n.toInt()) {
                            Log.e(activity.logTag, "months $month")
                            Log.e(activity.logTag, "tenureType ${activity.periodsPerYear}")

                            // 4 periods a year is quarterly, 1 is yearly, anything else is monthly
                            if ((activity.periodsPerYear == 4 && month % 3 == 0) || (activity.periodsPerYear == 1 && month % 12 == 0) || (activity.periodsPerYear != 4 && activity.periodsPerYear != 1)
                            ) {
                                // Counts the installments paid so far: month 9 of a quarterly plan
                                // gives 3, and month 24 of a yearly plan gives 2.
                                val installmentCount = if (activity.periodsPerYear == 1) {
                                    (month / 12)
                                } else if (activity.periodsPerYear == 4) {
                                    (month / 3)
                                } else {
                                    month
                                }
                                // For example, 1000 per installment after 3 installments plus a
                                // 5000 lump sum gives 8000 for this row.
                                val totalInvestAmount = (activity.monthlyInvestment * installmentCount) + activity.lumpSumAmount

                                Log.e(activity.logTag, "months after $month")
                                val installmentMaturity: Double
                                val lumpSumMaturity: Double
                                activity.totalInvestedAmount += activity.monthlyInvestment

                                // Both maturities come from CalcUtils.calRDAmount with the same
                                // rate, the elapsed month count and the constant 4.0; only the
                                // principal differs.
                                installmentMaturity = CalcUtils.calRDAmount(
                                    amtMonthly, r, month.toDouble(), 4.0
                                )
                                lumpSumMaturity = CalcUtils.calRDAmount(
                                    activity.lumpSumAmount, r, month.toDouble(), 4.0
                                )

                                Log.e(activity.logTag, "rdMaturityAmount $installmentMaturity")
                                Log.e(activity.logTag, "rdMaturityAmountOnLumpsum $lumpSumMaturity")
                                // Each installment adds its maturity, and the lump sum's value
                                // replaces its value at the previous installment, so the lump sum
                                // and its interest enter totalAmount only once.
                                totalAmount += lumpSumMaturity - lastLumpSumMaturity + installmentMaturity
                                // After months 1 and 2 of a monthly plan, totalAmount equals
                                // lump(2) + inst(1) + inst(2), where lump(m) and inst(m) are this
                                // step's two results at month m.
                                lastLumpSumMaturity = lumpSumMaturity
                                // The row's interest covers one installment's gain plus the lump
                                // sum's gain, not the running total.
                                val interestAmount: Double = (installmentMaturity - activity.monthlyInvestment +
                                        (lumpSumMaturity - activity.lumpSumAmount))
                                val rdPlanModel = RDPlanModel()
                                // id keeps the calendar month, which the graph branch tests with
                                // month % 12, while monthOfYear holds the installment count.
                                rdPlanModel.id = month.toString()
                                rdPlanModel.year = java.lang.Float.valueOf(activity.timePeriod.toString()).toString()
                                rdPlanModel.monthOfYear = installmentCount.toString()
                                rdPlanModel.rdMaturityAmount = installmentMaturity.toString()
                                rdPlanModel.totalAmount = totalAmount.toString()
                                rdPlanModel.interest = interestAmount.toString()
                                rdPlanModel.monthlyInvestAmount = activity.monthlyInvestment.toString()
                                rdPlanModel.totalInvestAmount = totalInvestAmount.toString()
                                activity.rdPlans.add(rdPlanModel)

                            }
                        }
                        // expectedValue holds the total minus the invested amount and gainAmount
                        // holds the whole total; the text views below show them under those names.
                        activity.expectedValue = totalAmount - activity.totalInvestedAmount
                        activity.gainAmount = totalAmount
                        activity.binding.cvDetails.gone()
                        activity.binding.btnShare.gone()
                        activity.binding.cvCalculate.visible()
                        activity.binding.btnDetails.visible()
                        activity.binding.cvGraph.visible();
                        CalcUtils.hideKeyboard(activity)
                    }

                    // History is saved and the result views shown only when both the gain and the
                    // invested amount are non-zero.
                    if (activity.expectedValue != 0.0 && activity.totalInvestedAmount != 0.0) {
                        activity.binding.cvCalculate.visible();
                        activity.binding.cvGraph.visible();
                        activity.binding.btnDetails.visible();
                        activity.binding.btnShare.gone();
                        activity.binding.cvDetails.gone();
                        activity.binding.header.ivExtra.visible();
                        CalcUtils.hideKeyboard(activity)

                        val calendar = Calendar.getInstance()
                        val formatter =
                            SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                        val formattedDate = formatter.format(calendar.time)
                        // The new entry goes first in a fresh list and the stored entries are
                        // appended after it, so the saved list runs newest first.
                        activity.historyList = ArrayList<HistoryModel>()
                        val historyModel = HistoryModel()
                        historyModel.amount = activity.monthlyInvestInput.toString()
                        // The id is the current time in milliseconds plus one.
                        historyModel.id = (System.currentTimeMillis() + 1).toString()
                        historyModel.rate = activity.rateOfInterest.toString()
                        historyModel.level = activity.getString(R.string.advance_rd_calculation)
                        historyModel.inflationRate = activity.inflationRate.toString()
                        historyModel.lumpSumAmount = activity.lumpSumAmount.toString()
                        historyModel.tenureType = activity.periodsPerYear.toString()

                        if (activity.monthsPeriod) {
                            // The period goes back to months for the record, so 1.5 years is
                            // stored as 18.0.
                            historyModel.period = (activity.timePeriod * 12).toString()
                            activity.periodType = activity.getString(R.string.months)
                        } else {
                            historyModel.period = activity.timePeriod.toString()
                            activity.periodType = activity.getString(R.string.years)
                        }

                        historyModel.periodType = activity.periodType
                        historyModel.date = formattedDate
                        activity.historyList?.add(historyModel)
                        var historyListAll = SharedPrefManager.getInstance(activity).getHistoryList(
                            "history"
                        )

                        if (historyListAll != null && historyListAll.size > 0) {
                            activity.historyList?.addAll(historyListAll)
                        }

                        // The list always holds at least the new entry here, so the save under the
                        // "history" key goes ahead.
                        if (activity.historyList != null && activity.historyList?.size!! > 0) {
                            SharedPrefManager.getInstance(activity)
                                .saveHistoryList(
                                    "history",
                                    activity.historyList
                                )
                        }

                    }

                    // roundToInt throws on NaN, so a NaN value reaches the chart as an empty
                    // string; any exception from setChart is printed and sent to Crashlytics
                    // instead of ending the tap.
                    try {
                        SIPCalc.setChart(
                            "RD Advance", activity.binding.pieChart,
                            if (!activity.totalInvestedAmount.isNaN()) activity.totalInvestedAmount.roundToInt()
                                .toString() else "",
                            if (!activity.expectedValue.isNaN()) activity.expectedValue.roundToInt()
                                .toString() else ""
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // Each figure is written only when non-zero, and since NaN is not equal to
                    // zero, a NaN value shows as its plain toString text.
                    if (activity.expectedValue != 0.0) {
                        CalcUtils.setCommaSeparatedTextView(
                            activity.binding.tvExpectedAmount,
                            if (activity.expectedValue.isNaN().not()) activity.expectedValue.roundToInt()
                                .toString() else activity.expectedValue.toString()
                        )
                    }
                    if (activity.totalInvestedAmount != 0.0) {
                        CalcUtils.setCommaSeparatedTextView(
                            activity.binding.tvInvestedAmount,
                            if (activity.totalInvestedAmount.isNaN().not()) activity.totalInvestedAmount.roundToInt()
                                .toString() else activity.totalInvestedAmount.toString()
                        )
                    }
                    if (activity.gainAmount != 0.0) {
                        CalcUtils.setCommaSeparatedTextView(
                            activity.binding.tvGainAmount,
                            if (activity.gainAmount.isNaN().not()) activity.gainAmount.roundToInt()
                                .toString() else activity.gainAmount.toString()
                        )
                    }
                }
            }
        }
    }

}
