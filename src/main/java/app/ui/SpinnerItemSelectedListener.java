/*
 * Reacts to a spinner selection by storing the chosen StatementPriority's ID as the owning
 * fragment's resultType and asking it to reload its result list. The item list must line up with
 * the spinner's positions.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.model2.StatementPriority;

import java.util.List;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FundaResultFragment owner;
    public final List<StatementPriority> items;

    public SpinnerItemSelectedListener(FundaResultFragment fundaResultFragment, List<StatementPriority> list) {
        this.owner = fundaResultFragment;
        this.items = list;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // A selection reported without a view is ignored and causes no reload.
        if (view != null) {
            String valueOf = String.valueOf(this.items.get(i).getID());
            FundaResultFragment fundaResultFragment = this.owner;
            fundaResultFragment.resultType = valueOf;
            fundaResultFragment.callResultList();
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
