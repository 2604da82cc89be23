/*
 * One click handler serves two history-screen controls, and the action code fixed at construction
 * picks the behaviour. Code 0 goes back through the activity's back-press dispatcher. Any other
 * code asks to delete all history, or shows the empty state when there is none.
 */
package app.ui;

import android.view.View;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.model.HistoryModel;

import java.util.ArrayList;

public final class HistoryClickListener2 implements View.OnClickListener {
    public final int action;
    public final HistoryFragment fragment;

    public HistoryClickListener2(HistoryFragment historyFragment, int i) {
        this.action = i;
        this.fragment = historyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ArrayList<HistoryModel> historyList = this.fragment.historyList;
                if (historyList != null && historyList.size() > 0) {
                    // An empty id, position 0 and the deleteAll flag are set before the dialog
                    // opens, which marks the pending deletion as every entry rather than a single
                    // row.
                    this.fragment.historyId = "";
                    this.fragment.delPos = 0;
                    this.fragment.deleteAll = true;
                    HistoryFragment historyFragment = this.fragment;
                    historyFragment.showDeleteDialog(historyFragment.getActivity().getString(R.string.are_you_sure_want_to_delete_all_history));
                    return;
                }
                // A null or empty list shows the no-record view and hides the list.
                this.fragment.noRecord.setVisibility(View.VISIBLE);
                this.fragment.recyclerView.setVisibility(View.GONE);
                return;
        }
    }
}
