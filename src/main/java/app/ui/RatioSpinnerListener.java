/*
 * When a spinner item is picked, stores that item's ID in the FundaRatioFragment as a string and
 * reloads ratio data through callRatioDataList.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.model2.StatementPriority;

import java.util.List;

// Select Ratio Spinner
public final class RatioSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final FundaRatioFragment fragment;
    /**
     * The list is indexed directly by spinner position, so it must match the spinner's items in
     * order.
     */
    public final List<StatementPriority> items;

    public RatioSpinnerListener(FundaRatioFragment fragment, List<StatementPriority> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // A selection with a null view is only logged: selectedRatio keeps its previous value and
        // nothing is reloaded.
        if (view != null) {
            fragment.selectedRatio = String.valueOf(items.get(position).getID());
            fragment.callRatioDataList();
        } else {
            Log.e(fragment.logTag, "View is null in onItemSelected");
        }
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> parent) {
        // No action needed
    }
}
