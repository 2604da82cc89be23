package app.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView

class YearlySpinnerListener(private val fragment: StocksTabFirstFragment) :
    AdapterView.OnItemSelectedListener {
    /**
     * Stores the zero-based position as text, then rebuilds the fragment's data for that period.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        fragment.apply {
            selectedYearlyDuration = position.toString()
            Log.e(TAG, "selectedYearlyDuration : $selectedYearlyDuration")
            setupData()
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
