package app.ui

import android.view.View
import android.widget.AdapterView
import app.model2.StatementPriority

class RatioSelectionListener2(
    private val fragment: RatioFragment3,
    private val items: List<StatementPriority>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        fragment.selectedRatio = items[position].ID.toString()
        fragment.callRatioDataList()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
