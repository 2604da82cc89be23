/*
 * Maps a spinner selection to a ratio by storing the chosen category's ID on the fragment as text,
 * then having the fragment reload its ratio data.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model2.StatementPriority

class CategorySpinnerListener(private val fragment: FinancialStatementFragment, private val categories: List<StatementPriority>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes categories directly, so the list must hold the spinner's items in the
        // same order.
        var ratioId = categories[position].getID().toString()
        fragment.selectedRatio  = ratioId
        fragment. callRatioDataList()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
