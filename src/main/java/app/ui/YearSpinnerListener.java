/*
 * Reacts to spinner selections for a FundaResultFragment by storing the chosen position as a
 * string in the owner's selectedIndex, logging it and calling the owner's setupData.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class YearSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FundaResultFragment owner;

    public YearSpinnerListener(FundaResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selections reported without a view are ignored; otherwise position 2, for example, is
        // stored as "2".
        if (view != null) {
            FundaResultFragment this_ = this.owner;
            this_.selectedIndex = String.valueOf(position);
            Log.e(this_.logTag, "selectedYearlyDuration : " + this_.selectedIndex);
            this_.setupData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
