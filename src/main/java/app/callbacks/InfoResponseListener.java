/*
 * Routes a dialog's yes/no answer to the screen that opened it, chosen by kind: 0 for
 * MainActivity, 1 for FeedbackFragment, anything else for HistoryFragment.
 */
package app.callbacks;

import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.InfoDialogFragment;
import app.ui.FeedbackFragment;
import app.ui.HistoryFragment;

public final class InfoResponseListener implements InfoDialogFragment.InfoResponseHandler {
    public final int kind;
    public final Object target;

    public InfoResponseListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleInfoResponse(boolean positive) {
        int kind = this.kind;
        Object target = this.target;
        // The target is cast according to kind, so a target of a different type from the one its
        // kind expects throws ClassCastException when the answer arrives.
        switch (kind) {
            case 0:
                ((MainActivity) target).handleInfoResponse(positive);
                return;
            case 1:
                ((FeedbackFragment) target).handleInfoResponse(positive);
                return;
            default:
                ((HistoryFragment) target).handleInfoResponse(positive);
                return;
        }
    }
}
