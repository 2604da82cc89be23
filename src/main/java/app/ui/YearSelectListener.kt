/*
 * Stores the spinner position picked for years in the balance sheet fragment and redraws the data
 * with setupData.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView

class YearSelectListener(
    private val fragment: BalanceSheetFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {

        fragment.apply {

            // The index is kept as text, so position 2 gives "2", which setupData then reads; no
            // null-view check is made here.
            val selectedYears = position.toString()

            selectedYearIndex = selectedYears

            Log.e(
                logTag,
                "selectedYearlyDuration : $selectedYearIndex"
            )

            setupData()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
