/*
 * Switch listener that stores the period unit in the SIP fragment's yearlyMode flag and relabels a
 * switch: mode 0 relabels the legacy switch and any other mode relabels the current one.
 */
package app.ui;

import android.widget.CompoundButton;

import com.dalrotra.emi.R;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	public final int mode;
	public final SipFragment owner;

	public CheckedChangeListener(SipFragment sipFragment, int mode)
	{
		this.mode = mode;
		owner = sipFragment;

	}


	@Override
	public final void onCheckedChanged(CompoundButton switch_, boolean isChecked)
	{
		switch (mode)
		{
			case 0:

				owner.yearlyMode = isChecked;
				// Checked shows the months string and unchecked shows the years string; the
				// default branch uses the same rule.
				owner.periodSwitchLegacy.setText(owner.getActivity().getString(!isChecked ? R.string.years : R.string.months));
				break;
			default:
				owner.yearlyMode = isChecked;
				owner.periodSwitch.setText(owner.getActivity().getString(!isChecked ? R.string.years : R.string.months));
				break;
		}
	}
}
