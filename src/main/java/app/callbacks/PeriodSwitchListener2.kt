/*
 * Keeps RdAdvanceCalcActivity's period setting in step with a compound button. On each toggle it
 * writes monthsPeriod and the matching months or years label to the activity. It then shows that
 * label on one of two switches in the binding, picked by type.
 */
package app.callbacks

import android.view.KeyEvent
import android.widget.CompoundButton
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.RdAdvanceCalcActivity

/**
 * Types 0 and 1 update the period on RdAdvanceCalcActivity.
 */
public class PeriodSwitchListener2 : CompoundButton.OnCheckedChangeListener {
    /**
     * Held as a KeyEvent.Callback but cast to RdAdvanceCalcActivity when a toggle arrives, so for
     * types 0 and 1 it must be that activity.
     */
    public final val obj: KeyEvent.Callback

    public final val type: Int

    /**
     * All three branches store the same values, so any type is accepted; a type other than 0 or 1
     * makes onCheckedChanged do nothing.
     */
    public constructor(obj: KeyEvent.Callback, type: Int)  {
        if (type != 0) {
            if (type != 1) {
                this.obj = obj
                this.type = type
            } else {
                this.obj = obj
                this.type = type
            }
        } else {
            this.obj = obj
            this.type = type
        }
    }

    public override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        var periodLabelRes: Int
        when (this.type) {
            0 -> {
                val activity = this.obj as RdAdvanceCalcActivity
                activity.monthsPeriod = isChecked
                periodLabelRes = if (isChecked)  {
                    R.string.months
                } else {
                    R.string.years
                }
                activity.periodType = activity.getString(periodLabelRes)

                // the period switch is not present in every layout
                val switchPeriod = activity.binding.switchPeriod
                // monthsPeriod and periodType are already updated before this check, so a missing
                // switch only skips setting the label.
                if (switchPeriod == null) {
                     return
                }
                switchPeriod.text = activity.periodType
            }
            1 -> {
                val activity = this.obj as RdAdvanceCalcActivity
                activity.monthsPeriod = isChecked
                periodLabelRes = if (isChecked)  {
                    R.string.months
                } else {
                    R.string.years
                }
                activity.periodType = activity.getString(periodLabelRes)

                val swPeriod = activity.binding.swPeriod
                if (swPeriod == null) {
                     return
                }
                swPeriod.text = activity.periodType
            }
        }
    }
}
