/*
 * Handles a loaded list of price bars for an OverViewFragment. On SUCCESS it hides the server
 * error view and the progress dialog, turns each bar that has both a date and a close into a chart
 * point, sorts the points with SortComparator(7) and passes them to setLineChartData. The last
 * bar's close also becomes lastPrice and the price text. On ERROR or NETWORK_ERROR it hides the
 * dialog and shows the server error view only for the timeout message, and any other status is
 * ignored.
 */
package app.ui

import android.text.Html
import android.util.Log
import app.chart.ChartEntry
import app.model2.PriceBar
import app.common.Resource
import app.common.ResourceStatus as Status
import app.util.SortComparator
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implementing Function1 lets an instance be used wherever a (Resource<List<PriceBar>>) -> Unit
 * lambda is expected.
 */
class GraphDataCallback(val fragment: OverViewFragment) : Function1<Resource<List<PriceBar>>, Unit> {
    override fun invoke(resource: Resource<List<PriceBar>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                fragment.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(fragment.requireActivity())
                if (resource.data != null) {
                    var mClose: String? = null
                    val response = resource.data
                    if (response != null) {
                        Log.e(
                            fragment.logTag,
                            "getGraphDataApi : " + Gson().toJson(response)
                        )
                        val entries: ArrayList<ChartEntry> = ArrayList()

                        if (response.isNotEmpty()) {
                            for (i in response.indices) {
                                var barDate: Date? = null
                                if (response[i].date != null) {
                                    val simpleDateFormat =
                                        SimpleDateFormat(
                                            "yyyy-MM-dd'T'HH:mm:ss",
                                            Locale.getDefault()
                                        );
                                    // parse throws ParseException for text that does not match the
                                    // pattern, and nothing here catches it.
                                    barDate = simpleDateFormat.parse(response[i].date);
                                }
                                // mClose is overwritten for every bar, even one without a date, so
                                // on the last index it holds the last bar's close, which may be
                                // null.
                                mClose = response[i].close
                                if (barDate != null && mClose != null) {
                                    println(barDate.time)
                                    // x is epoch milliseconds as a Float, so a value of about
                                    // 1.7e12 ms is rounded to a multiple of 131072 ms. y comes
                                    // from String.toFloat, which throws NumberFormatException on
                                    // non-numeric text.
                                    val entry = ChartEntry(
                                        (barDate.time).toFloat(),
                                        mClose.toFloat()
                                    )

                                    // zero prices are left out of the chart
                                    if (entry.y != 0f) {
                                        entries.add(entry)
                                    }
                                }

                                // The last index sets the price whether or not that bar was
                                // charted, so a zero or undated last bar still shows its close,
                                // and a null close shows "null".
                                if (response.size - 1 == i) {
                                    fragment.lastPrice = mClose
                                    fragment.binding.idTvPrice.text =
                                        Html.fromHtml(
                                            fragment.lastPrice.toString(),
                                            Html.FROM_HTML_MODE_LEGACY
                                        )
                                }
                            }
                            // An empty response skips both the sort and setLineChartData, so the
                            // chart keeps whatever it showed before.
                            entries.sortWith(SortComparator(7))
                            fragment.setLineChartData(entries)
                        }
                    }

                }
            }

            Status.ERROR,
            Status.NETWORK_ERROR -> {
                Log.e(fragment.logTag, "GetGraphDataDayApi ERROR: ${resource.message}")
                AppUtils.hideProgressDialog(fragment.requireActivity())
                // Only a message equal to the localized timeout text shows the error view, and
                // every other error leaves it as it was.
                if (resource.message.equals(fragment.getString(R.string.timeOutException))) {
                    fragment.binding.serverErrorView.idllServerError.visible()
                }
            }

            else -> {}
        }
    }
}
