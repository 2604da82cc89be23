/*
 * Spinner listener that stores the chosen item's id as selectedRatio and reloads the ratio data at
 * once.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model2.StatementPriority

class RatioSelectionListener2(
    private val fragment: BalanceSheetFragment,
    private val items: List<StatementPriority>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position must index items in the adapter's order.
        fragment.selectedRatio = items[position].id.toString()
        fragment.callRatioDataList()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
