package app.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView

/**
 * Stores the chosen spinner position on the fragment and reloads its data each time an item is
 * selected.
 */
class YearlyDurationListener(private val fragmentFragment: FinancialStatementFragment) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long
    ) {
        // The position is kept as a string.
        fragmentFragment.selectedPosition = pos.toString()
        Log.e(
            fragmentFragment.logTag,
            "selectedYearlyDuration : " + fragmentFragment.selectedPosition
        )
        fragmentFragment.setupData()

    }
}
