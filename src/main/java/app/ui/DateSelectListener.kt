/*
 * Reacts to a spinner selection by storing the chosen period's dateEnd on the fragment as text,
 * then asking the fragment to reload its data list.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model2.ResultPeriod

class DateSelectListener(
    private val fragment: StocksTabThirdFragment,
    private val dates: List<ResultPeriod>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The dates list must follow the spinner's order. A null dateEnd becomes the text "null".
        fragment.selectedDate = "${dates[position].dateEnd}"
        fragment.callDataList()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
