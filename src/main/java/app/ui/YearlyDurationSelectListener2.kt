/*
 * Spinner listener that stores the chosen position, as a string, in
 * FundaRatioFragment.selectedYearIndex, logs it, then calls setupData, so the index is already set
 * when setupData runs.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView

class YearlyDurationSelectListener2(private val owner: FundaRatioFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        owner.selectedYearIndex = position.toString()
        Log.e(owner.logTag, "selectedYearlyDuration : " + owner.selectedYearIndex)
        owner.setupData()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
