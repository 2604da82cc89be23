/*
 * Reacts to a range choice in the graph screen's spinner by storing the selected number of days on
 * the activity. When a stock is set, it reloads the graph for that range.
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import com.dalrotra.sipcalc.activity.GraphActivity
import app.model2.LabelValue

class GraphSpinnerListener(
    val activity: GraphActivity,
    val items: ArrayList<LabelValue>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        pos: Int,
        id: Long
    ) {
        // A null value falls back to 5 days.
        activity.rangeDays = items[pos].value?.toInt() ?: 5
        // With a null or empty stockId no request is made, but the new range is still kept for the
        // next load.
        if (activity.stockId?.isNotEmpty() == true) {
            activity.callGraphApi(activity.stockId!!, activity.rangeDays)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing to do
    }
}
