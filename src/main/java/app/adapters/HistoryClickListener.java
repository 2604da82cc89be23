/*
 * Click handler for one HistoryAdapter row: action 0 reports a delete through the owner's
 * callback, and any other action reports a plain click. Each call passes the owner's histories
 * list with the stored position.
 */
package app.adapters;

import android.view.View;

public final class HistoryClickListener implements View.OnClickListener {

    public final int action;
    public final HistoryAdapter owner;
    public final int position;

    public HistoryClickListener(HistoryAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        int action = this.action;

        int position = this.position;
        HistoryAdapter owner = this.owner;

        if (action == 0) {

            // Each branch skips the callback when the list is null or empty, so no position is
            // reported against an empty list.
            if (owner.histories != null && owner.histories.size() > 0) {
                owner.callback.onDeleteClick(owner.histories, position);
            }

        } else if (action == 1) {

            if (owner.histories != null && owner.histories.size() > 0) {
                owner.callback.onClick(owner.histories, position);
            }

        } else {

            if (owner.histories != null && owner.histories.size() > 0) {
                owner.callback.onClick(owner.histories, position);
            }
        }
    }
}
