/*
 * Handles taps on the period and exchange buttons of an OverViewFragment by writing shared state
 * on that fragment and asking it to reload. Each instance is bound to one clickType when it is
 * built, so onClick ignores the tapped view and branches only on that number. The period branches
 * record selectedPeriod, highlight one of nine period views, and set fromDate and toDate, plus
 * interval for every type but 0, before reloading. The exchange branches swap stockSymbol and the
 * label, then reload using whatever period state the last period branch left behind.
 */
package app.ui

import android.util.Log
import android.view.View
import com.dalrotra.emi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// clickType tells which period (0..9) or exchange (10 = NSE, else BSE) button was tapped
class DateRangeClickListener(
    val owner: OverViewFragment,
    val clickType: Int
) : View.OnClickListener {
    /**
     * The View argument is never read, so one listener reacts the same way whichever view it is
     * attached to. All results are side effects on owner: its fields, its binding views and the
     * reload it starts.
     */
    override fun onClick(v: View?) {
        // Types 0 to 8 pick a period, 9 does nothing, 10 picks NSE, and every other value picks
        // BSE. That includes negative numbers and values of 11 or more.
        when(clickType){
              0 -> {
                  // "1" marks the intraday path. The exchange branches read this value later to
                  // decide which reload to repeat.
                  owner.selectedPeriod = "1"
                  // Every period branch passes all nine period views to highlightPeriod, with true
                  // for exactly one of them. This clears whichever view was highlighted before.
                  owner.highlightPeriod(owner.binding.idTvOneDay, true)
                  owner.highlightPeriod(owner.binding.idTvWeek, false)
                  owner.highlightPeriod(owner.binding.idTvOneMonth, false)
                  owner.highlightPeriod(owner.binding.idTvThreeMonth, false)
                  owner.highlightPeriod(owner.binding.idTvSixMonth, false)
                  owner.highlightPeriod(owner.binding.idTvOneYear, false)
                  owner.highlightPeriod(owner.binding.idTvFiveYear, false)
                  owner.highlightPeriod(owner.binding.idTvTwoYear, false)
                  owner.highlightPeriod(owner.binding.idTvTenYear, false)
                  // This is the only branch that passes 0 to both startDate and endDate. Every
                  // other period branch ends its range at endDate(-1).
                  owner.fromDate = OverViewFragment.startDate(0)
                  // interval is not assigned here. It keeps the value from the last multi-day tap,
                  // or its initial value, and the intraday call below does not take it as an
                  // argument.
                  owner.toDate = OverViewFragment.endDate(0)
                  Log.e(owner.logTag,"fromDate : ${owner.fromDate} toDate : ${owner.toDate} ")
                  // The intraday request runs in a new CoroutineScope on Dispatchers.IO. The
                  // loadData branches instead call straight from the click thread.
                  CoroutineScope(Dispatchers.IO).launch {
                      owner.callGraphIntraDayDateApi()
                  }
              }
            1 -> {
                // "2" is shared by all multi-day periods. The exchange branches therefore treat
                // them alike and replay the stored fromDate, toDate and interval.
                owner.selectedPeriod = "2"
                owner.highlightPeriod(owner.binding.idTvOneDay, false)
                owner.highlightPeriod(owner.binding.idTvWeek, true)
                owner.highlightPeriod(owner.binding.idTvOneMonth, false)
                owner.highlightPeriod(owner.binding.idTvThreeMonth, false)
                owner.highlightPeriod(owner.binding.idTvSixMonth, false)
                owner.highlightPeriod(owner.binding.idTvOneYear, false)
                owner.highlightPeriod(owner.binding.idTvFiveYear, false)
                owner.highlightPeriod(owner.binding.idTvTwoYear, false)
                owner.highlightPeriod(owner.binding.idTvTenYear, false)
                // The negative offset passed to startDate grows with the period: -7 here, -30,
                // -90, -180, -365, -730, -1825 and finally -3650 for the ten-year view.
                owner.fromDate = OverViewFragment.startDate(-7)
                owner.toDate = OverViewFragment.endDate(-1)
                // Interval steps up with range length. It is "1" for the week and month, "2" for
                // three months, six months and one year, and "3" for two, five and ten years.
                owner.interval = "1"
                // The !! checks pass as long as startDate and endDate return non-null values,
                // because all three fields were assigned just above.
                owner.loadData(owner.fromDate!!, owner.toDate!!,
                    owner.interval!!)
            }
            2 -> {
                owner.selectedPeriod = "2"
                owner.highlightPeriod(owner.binding.idTvOneDay, false)
                owner.highlightPeriod(owner.binding.idTvWeek, false)
                owner.highlightPeriod(owner.binding.idTvOneMonth, true)
                owner.highlightPeriod(owner.binding.idTvThreeMonth, false)
                owner.highlightPeriod(owner.binding.idTvSixMonth, false)
                owner.highlightPeriod(owner.binding.idTvOneYear, false)
                owner.highlightPeriod(owner.binding.idTvFiveYear, false)
                owner.highlightPeriod(owner.binding.idTvTwoYear, false)
                owner.highlightPeriod(owner.binding.idTvTenYear, false)
                owner.fromDate = OverViewFragment.startDate(-30)
                owner.toDate = OverViewFragment.endDate(-1)
                owner.interval = "1"
                owner.loadData(owner.fromDate!!, owner.toDate!!,
                    owner.interval!!)
            }
            3 -> {
                owner.selectedPeriod = "2"
                owner.highlightPeriod(owner.binding.idTvOneDay, false)
                owner.highlightPeriod(owner.binding.idTvWeek, false)
                owner.highlightPeriod(owner.binding.idTvOneMonth, false)
                owner.highlightPeriod(owner.binding.idTvThreeMonth, true)
                owner.highlightPeriod(owner.binding.idTvSixMonth, false)
                owner.highlightPeriod(owner.binding.idTvOneYear, false)
                owner.highlightPeriod(owner.binding.idTvFiveYear, false)
                owner.highlightPeriod(owner.binding.idTvTwoYear, false)
                owner.highlightPeriod(owner.binding.idTvTenYear, false)
                owner.fromDate = OverViewFragment.startDate(-90)
                owner.toDate = OverViewFragment.endDate(-1)
                // Three months is the shortest range that moves to interval "2", so a switch
                // between the one-month and three-month buttons also changes the interval.
                owner.interval = "2"
                owner.loadData(owner.fromDate!!, owner.toDate!!,
                    owner.interval!!)
            }
            4 -> {
                owner.selectedPeriod = "2"
                owner.highlightPeriod(owner.binding.idTvOneDay, false)
                owner.highlightPeriod(owner.binding.idTvWeek, false)
                owner.highlightPeriod(owner.binding.idTvOneMonth, false)
                owner.highlightPeriod(owner.binding.idTvThreeMonth, false)
                owner.highlightPeriod(owner.binding.idTvSixMonth, true)
                owner.highlightPeriod(owner.binding.idTvOneYear, false)
                owner.highlightPeriod(owner.binding.idTvFiveYear, false)
                owner.highlightPeriod(owner.binding.idTvTwoYear, false)
                owner.highlightPeriod(owner.binding.idTvTenYear, false)
                owner.fromDate = OverViewFragment.startDate(-180)
                owner.toDate = OverViewFragment.endDate(-1)
                owner.interval = "2"
                owner.loadData(owner.fromDate!!, owner.toDate!!,
                    owner.interval!!)
            }
            5 -> {
                owner.selectedPeriod = "2"
                owner.highlightPeriod(owner.binding.idTvOneDay, false)
                owner.highlightPeriod(owner.binding.idTvWeek, false)
                owner.highlightPeriod(owner.binding.idTvOneMonth, false)
                owner.highlightPeriod(owner.binding.idTvThreeMonth, false)
                owner.highlightPeriod(owner.binding.idTvSixMonth, false)
                owner.highlightPeriod(owner.binding.idTvOneYear, true)
                owner.highlightPeriod(owner.binding.idTvFiveYear, false)
                owner.highlightPeriod(owner.binding.idTvTwoYear, false)
                owner.highlightPeriod(owner.binding.idTvTenYear, false)
                owner.fromDate = OverViewFragment.startDate(-365)
                owner.toDate = OverViewFragment.endDate(-1)
                owner.interval = "2"
                owner.loadData(owner.fromDate!!, owner.toDate!!,
                    owner.interval!!)
            }
            6 -> {
                owner.selectedPeriod = "2"
                owner.highlightPeriod(owner.binding.idTvOneDay, false)
                owner.highlightPeriod(owner.binding.idTvWeek, false)
                owner.highlightPeriod(owner.binding.idTvOneMonth, false)
                owner.highlightPeriod(owner.binding.idTvThreeMonth, false)
                owner.highlightPeriod(owner.binding.idTvSixMonth, false)
                owner.highlightPeriod(owner.binding.idTvOneYear, false)
                owner.highlightPeriod(owner.binding.idTvFiveYear, false)
                owner.highlightPeriod(owner.binding.idTvTwoYear, true)
                owner.highlightPeriod(owner.binding.idTvTenYear, false)
                owner.fromDate = OverViewFragment.startDate(-730)
                owner.toDate = OverViewFragment.endDate(-1)
                // Two years is the shortest range that uses interval "3". The five-year and
                // ten-year branches keep this interval and only change the start offset.
                owner.interval = "3"
                owner.loadData(owner.fromDate!!, owner.toDate!!,
                    owner.interval!!)
            }
            7 -> {
                owner.selectedPeriod = "2"
                owner.highlightPeriod(owner.binding.idTvOneDay, false)
                owner.highlightPeriod(owner.binding.idTvWeek, false)
                owner.highlightPeriod(owner.binding.idTvOneMonth, false)
                owner.highlightPeriod(owner.binding.idTvThreeMonth, false)
                owner.highlightPeriod(owner.binding.idTvSixMonth, false)
                owner.highlightPeriod(owner.binding.idTvOneYear, false)
                owner.highlightPeriod(owner.binding.idTvFiveYear, true)
                owner.highlightPeriod(owner.binding.idTvTwoYear, false)
                owner.highlightPeriod(owner.binding.idTvTenYear, false)
                owner.fromDate = OverViewFragment.startDate(-1825)
                owner.toDate = OverViewFragment.endDate(-1)
                owner.interval = "3"
                owner.loadData(owner.fromDate!!, owner.toDate!!,
                    owner.interval!!)
            }
            8 -> {
                owner.selectedPeriod = "2"
                owner.highlightPeriod(owner.binding.idTvOneDay, false)
                owner.highlightPeriod(owner.binding.idTvWeek, false)
                owner.highlightPeriod(owner.binding.idTvOneMonth, false)
                owner.highlightPeriod(owner.binding.idTvThreeMonth, false)
                owner.highlightPeriod(owner.binding.idTvSixMonth, false)
                owner.highlightPeriod(owner.binding.idTvOneYear, false)
                owner.highlightPeriod(owner.binding.idTvFiveYear, false)
                owner.highlightPeriod(owner.binding.idTvTwoYear, false)
                owner.highlightPeriod(owner.binding.idTvTenYear, true)
                owner.fromDate = OverViewFragment.startDate(-3650)
                owner.toDate = OverViewFragment.endDate(-1)
                owner.interval = "3"
                owner.loadData(owner.fromDate!!, owner.toDate!!,
                    owner.interval!!)
            }
            9 -> {

            }
            10 -> {
                // This logs both listing ids before the swap, at error level, under the fragment's
                // logTag.
                Log.e(owner.logTag,"data : ${owner.bseListingId} toDate : ${owner.nseListingId} ")
                // Exactly one of the two exchange views ends up highlighted. The BSE branch
                // mirrors this with the arguments reversed.
                owner.highlightExchange(owner.binding.idTvNSE, true)
                owner.highlightExchange(owner.binding.idTvBSE, false)
                // The listing is swapped before the reload below starts, so the reload runs after
                // the switch to the NSE data.
                owner.stockSymbol = owner.nseListingId
                // The label comes from a string resource on the fragment, so it follows the app's
                // localisation rather than stockSymbol.
                owner.binding.idTvExchange.text = owner.getString(R.string.nse)
                // Reloads with whichever path the last period tap chose: "1" reruns clickEvent,
                // "2" reuses the stored range. If selectedPeriod is neither, only the label,
                // highlight and listing change and nothing reloads.
                if(owner.selectedPeriod == "1"){
                    // This repeats branch 0's reload without recomputing the dates. The intraday
                    // call reads whatever the fragment now holds, including the new stockSymbol.
                    CoroutineScope(Dispatchers.IO).launch {
                        owner.callGraphIntraDayDateApi()
                    }
                }else if(owner.selectedPeriod == "2"){
                    // Within this listener, selectedPeriod becomes "2" only in branches that also
                    // assign fromDate, toDate and interval. Those are the values that the !!
                    // checks here rely on.
                    owner.loadData(owner.fromDate!!, owner.toDate!!,
                        owner.interval!!)
                }
            }
            else -> {
                // Any clickType outside 0 to 10 reaches this branch, so a wrongly numbered button
                // silently switches to BSE instead of failing.
                Log.e(owner.logTag,"data : ${owner.bseListingId} toDate : ${owner.nseListingId} ")
                // Here the label is set before the highlight, the reverse of the NSE branch. Both
                // are plain view updates, so the order does not change the result.
                owner.binding.idTvExchange.text = owner.getString(R.string.bse)
                owner.highlightExchange(owner.binding.idTvBSE, true)
                owner.highlightExchange(owner.binding.idTvNSE, false)
                // Same order as the NSE branch: swap the listing first, then reload for the stored
                // period.
                owner.stockSymbol = owner.bseListingId
                // If no period tap has happened and selectedPeriod holds neither "1" nor "2", the
                // exchange switch updates only the label, highlight and stockSymbol.
                if(owner.selectedPeriod == "1"){
                    CoroutineScope(Dispatchers.IO).launch {
                        owner.callGraphIntraDayDateApi()
                    }
                }else if(owner.selectedPeriod == "2"){
                    // The reload uses the range stored by the last period tap, not one recomputed
                    // now. A range chosen before midnight is reused unchanged after it.
                    owner.loadData(owner.fromDate!!, owner.toDate!!,
                        owner.interval!!)
                }
            }
        }
    }
}
