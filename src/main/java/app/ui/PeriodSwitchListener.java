/*
 * Keeps PlanFragment's period unit in step with a switch. Checked sets periodTypeIsMonths to true
 * and labels the switch with the months string; unchecked sets it to false and uses the years
 * string.
 */
package app.ui;

import android.widget.CompoundButton;

import com.dalrotra.emi.R;

public final class PeriodSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Mode 0 relabels periodSwitch and every other value relabels periodSwitchCompat, so the
     * chosen field must be non-null.
     */
    public final int mode;
    public final PlanFragment fragment;

    public PeriodSwitchListener(PlanFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                // Checked means months and unchecked means years. The state goes into
                // periodTypeIsMonths and the label shows the unit.
                fragment.periodTypeIsMonths = isChecked;
                fragment.periodSwitch.setText(isChecked ? fragment.getActivity().getString(R.string.months) : fragment.getActivity().getString(R.string.years));
            } break;
            default: {
                fragment.periodTypeIsMonths = isChecked;
                fragment.periodSwitchCompat.setText(isChecked ? fragment.getActivity().getString(R.string.months) : fragment.getActivity().getString(R.string.years));
            }
        }
    }
}
