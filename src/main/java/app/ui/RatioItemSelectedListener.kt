/*
 * Turns a spinner choice into a ratio reload. The position indexes items, so the spinner's entries
 * must follow the same order, and the chosen id is stored in selectedRatio before
 * callRatioDataList runs.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model2.StatementPriority

class RatioItemSelectedListener(private val fragment: FinancialsFragment, private val items: List<StatementPriority>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedItem = items[position].id.toString()

        fragment.selectedRatio = selectedItem

        fragment.callRatioDataList()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
