/*
 * Stores OneTimeFragment's months-or-years choice when either of its period switches changes, and
 * relabels the switch that changed.
 */
package app.ui;

import android.widget.CompoundButton;

import com.dalrotra.emi.R;

public final class PeriodToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 relabels periodSwitch; any other value relabels periodSwitchCompat.
     */
    public final int mode;
    public final OneTimeFragment fragment;

    public PeriodToggleListener(OneTimeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means months, unchecked years. Both modes store the state in periodInMonths; mode
        // only picks which switch's label is updated.
        switch (mode) {
            case 0:
                fragment.periodInMonths = isChecked;
                // The label comes from the months or years string resource through the fragment's
                // activity.
                fragment.periodSwitch.setText(fragment.getActivity().getString(isChecked ? R.string.months : R.string.years));
                break;
            default:
                fragment.periodInMonths = isChecked;
                fragment.periodSwitchCompat.setText(fragment.getActivity().getString(isChecked ? R.string.months : R.string.years));
                break;
        }
    }
}
