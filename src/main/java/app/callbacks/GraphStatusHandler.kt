/*
 * Turns each chart resource update into actions on the graph screen: a progress dialog while
 * loading, a log entry and a closed dialog on error, and on success a list of chart entries passed
 * to setLineChartData. Only the first dataset is read. Each of its rows holds a date string, which
 * becomes the x value in milliseconds, followed by the y value as a string. Because the handler is
 * a plain function type, it can be passed wherever a Resource<ChartData> consumer is expected.
 */
package app.callbacks

import android.util.Log

import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.GraphActivity
import com.dalrotra.sipcalc.common.AppUtils

import app.model2.ChartData
import app.chart.ChartEntry
import logging.ErrorLogger
import app.common.Resource
import app.common.ResourceStatus
import app.util.SortComparator

class GraphStatusHandler (private val activity: GraphActivity): (Resource<ChartData>) -> Unit {
    override fun invoke(chartResource: Resource<ChartData>) {

        when (chartResource.status) {

            ResourceStatus.SUCCESS -> {
                AppUtils.hideProgressDialog(activity)
                chartResource.data?.let {
                    // With no datasets, setLineChartData is not called and the chart is left
                    // untouched.
                    if (it.datasets.size > 0) {
                        val chartDataSet = it.datasets[0]
                        val entries = ArrayList<ChartEntry>()
                        if ((chartDataSet.values != null) && chartDataSet.values.isNotEmpty()) {

                            for (i in 0 until chartDataSet.values.size) {
                                val yValues: List<String>? = chartDataSet.values[i]
                                if (yValues != null && yValues.isNotEmpty()) {
                                    val xValue: Float = AppUtils.getMilliFromDate(yValues[0]).toFloat()
                                    // Each non-empty row needs a second element that parses as a
                                    // float; a row such as ["2020-01-01", "12.5"] gives y = 12.5.
                                    val yValue: Float = yValues[1].toFloat()
                                    // Points with a zero value are left out of the chart
                                    if (yValue != 0.0f) {
                                        val chartEntry = ChartEntry(xValue, yValue)
                                        entries.add(chartEntry)
                                    }
                                }
                                Log.e(activity.logTag, "value : " + yValues)
                            }

                        }

                        entries.sortWith(SortComparator(5))
                        activity.setLineChartData(entries)
                    }
                }
            }
            ResourceStatus.LOADING -> {
                AppUtils.showProgressDialog(activity.getString(R.string.please_wait), activity)
            }
            // Both error kinds are handled the same way: the resource is logged under the screen's
            // tag, then the dialog is closed.
            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                ErrorLogger.log(chartResource, StringBuilder("GraphApi ERROR: "), activity.logTag)
                AppUtils.hideProgressDialog(activity)
            }
            else -> {}
        }

    }
}
