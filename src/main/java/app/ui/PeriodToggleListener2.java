package app.ui;

import android.widget.CompoundButton;

import com.dalrotra.emi.R;

/**
 * Mode 0 updates the plain Switch and any other mode updates the SwitchCompat. Checked means
 * months and unchecked means years. The owner's periodInMonths flag mirrors the checked state.
 */
public final class PeriodToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final EmiFragment owner;

    public PeriodToggleListener2(EmiFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                owner.periodInMonths = isChecked;
                owner.periodSwitch.setText(owner.getActivity().getString(isChecked ? R.string.months : R.string.years));
                break;
            }
            default: {
                owner.periodInMonths = isChecked;
                owner.periodSwitchCompat.setText(owner.getActivity().getString(isChecked ? R.string.months : R.string.years));
            }
        }
    }
}
