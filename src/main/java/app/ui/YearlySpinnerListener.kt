/*
 * Stores the chosen spinner position as the fragment's year index string and rebuilds its data, so
 * position 2 becomes "2". When nothing is selected, the last index is kept.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView

class YearlySpinnerListener(private val fragment: StocksTabFirstFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.apply {
            selectedYearIndex = position.toString()
            Log.e(logTag, "selectedYearlyDuration : $selectedYearIndex")
            setupData()
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
