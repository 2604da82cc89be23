/*
 * Links the statement spinner to the data request: a selection stores the id of the ratioList
 * entry at that position, hides the info section, and calls callRatioDataList to load it.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import com.dalrotra.sipcalc.common.gone
import app.model2.StatementPriority

class RatioSelectionListener( private val fragment: GrowthRatioFragment, private val ratioList: List<StatementPriority>) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
           fragment.selectedRatio = ratioList[i].id.toString()
            gone(fragment.binding.idllInfo)
            fragment.callRatioDataList()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
