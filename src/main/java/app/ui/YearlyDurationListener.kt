/*
 * Spinner listener that stores the chosen position as a string on FinancialStatementFragment and
 * then calls its setupData, so setupData runs with the new selection.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView

class YearlyDurationListener(private val fragment: FinancialStatementFragment) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long
    ) {
        fragment.selectedPosition = pos.toString()
        Log.e(
            fragment.logTag,
            "selectedYearlyDuration : " + fragment.selectedPosition
        )
        fragment.setupData()

    }
}
