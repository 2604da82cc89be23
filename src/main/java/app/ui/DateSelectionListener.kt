/*
 * Stores the selected period's end date on the owning fragment as text, then asks the fragment to
 * reload its data.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model2.FinancialPeriod

class DateSelectionListener(
    val owner: StocksTabSecondFragment,
    val dates: List<FinancialPeriod>,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // The position indexes dates directly, so the spinner's items must follow this list's
        // order.
        owner.selectedDate = dates[position].dateEnd.toString()
        owner.callDataList()

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
