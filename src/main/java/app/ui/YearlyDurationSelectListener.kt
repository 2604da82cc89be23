/*
 * Stores the chosen spinner position on FinancialsFragment as a string, logs it and calls
 * setupData on that fragment.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView

class YearlyDurationSelectListener(private val owner: FinancialsFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        owner.selectedYearIndex = position.toString()
        Log.e(owner.logTag, "selectedYearlyDuration : ${owner.selectedYearIndex}")
        owner.setupData()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
