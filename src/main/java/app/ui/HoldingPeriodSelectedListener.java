/*
 * Spinner listener that stores the zero-based position of the chosen holding period, not the
 * item's text, in CapitalGainsFragment.holdingPeriod. When nothing is selected, the last stored
 * value is left unchanged.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class HoldingPeriodSelectedListener implements AdapterView.OnItemSelectedListener
{
	public final CapitalGainsFragment owner;

	public HoldingPeriodSelectedListener(CapitalGainsFragment capitalGainsFragment)
	{
		owner = capitalGainsFragment;

	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
	{
		owner.holdingPeriod = position;
		Log.e(owner.logTag, "selectHoldingPeriod : " + owner.holdingPeriod);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView)
	{

	}
}
