/*
 * Mirrors a period switch onto the SIP calculator screen: each toggle stores the checked state in
 * requireYearMultiple and relabels a switch view, with checked showing months and unchecked
 * showing years.
 */
package app.callbacks

import android.widget.CompoundButton
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity

class PeriodSwitchListener(
        private val activity: SipAdvanceCalcActivity,
        private val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, value: Boolean) {
        // Mode 0 relabels switchPeriod and any other mode value relabels swPeriod, both through a
        // null-safe call.
        when (mode) {
            0 -> {
                activity.requireYearMultiple = value
                activity.binding.switchPeriod?.text = activity.getString(
                        if (value) R.string.months else R.string.years
                )
            }
            else -> {
                activity.requireYearMultiple = value
                activity.binding.swPeriod?.text = activity.getString(
                        if (value) R.string.months else R.string.years
                )
            }
        }
    }
}
