/*
 * Reacts to a period picked in a spinner. It stores the chosen option's value as a string in the
 * fragment's period, hides six result views, and then has the fragment reload its duration list.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView
import app.model.TitleValueItem as PeriodOption
import com.dalrotra.sipcalc.common.gone

/**
 * Stores the picked period, hides the result views and reloads the duration list.
 */
class DurationSpinnerListener(private val fragment: FundaResultFragment, private val durations: ArrayList<PeriodOption>) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null view counts as no real selection, so nothing changes and only an error is logged.
        if (view != null) {
            // Position indexes durations directly, so the list must hold the spinner's items in
            // the same order.
            fragment.period = durations[position].value.toString()
            gone(fragment.binding.idllResultDataView)
            gone(fragment.binding.idTvTime)
            gone(fragment.binding.idCvYearDuration)
            gone(fragment.binding.idllInfo)
            gone(fragment.binding.idCvDuration)
            gone(fragment.binding.idRvFundaRatio)
            fragment.callDurationList()
        } else {
            Log.e(fragment.logTag, "spnTime null")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
