/*
 * Spinner listener that stores the chosen SecurityCode's id and name on FundaRatioFragment as
 * strings, then reloads its ratio data; position indexes ratioItems, so that list must match the
 * spinner's adapter order.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model2.SecurityCode

class RatioItemSelectListener(private val owner: FundaRatioFragment, private val ratioItems: List<SecurityCode>) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        owner.selectedRatioCat = ratioItems[position].id.toString()
        owner.selectedRatioType = ratioItems[position].name.toString()
        owner.callRatioDataList()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
