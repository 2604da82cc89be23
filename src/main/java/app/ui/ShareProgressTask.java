/*
 * Runs one of two steps for SimpleInterestFragment's share flow: action 0 builds a bitmap and
 * shares it, and any other value hides the progress dialog.
 */
package app.ui;

import com.dalrotra.sipcalc.common.AppUtils;

public final class ShareProgressTask implements Runnable {
    public final int action;
    public final SimpleInterestFragment fragment;

    public ShareProgressTask(SimpleInterestFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                fragment.generateBitmapWithProgressAndShare();
                break;
            default:
                // requireActivity throws IllegalStateException if the fragment is detached.
                AppUtils.INSTANCE.hideProgressDialog(fragment.requireActivity());
                break;
        }
    }
}
