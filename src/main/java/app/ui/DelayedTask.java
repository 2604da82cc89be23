/*
 * Runnable that ClickHandler posts with a short delay to finish SWP actions: id 1 captures and
 * shares the screen, and every other id hides the progress dialog.
 */
package app.ui;

import android.util.Log;

import com.dalrotra.sipcalc.common.AppUtils;

public final class DelayedTask implements Runnable {
    public final int actionId;
    public final SwpFragment fragment;

    public DelayedTask(SwpFragment swpFragment, int i) {
        this.actionId = i;
        this.fragment = swpFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int actionId = this.actionId;
        SwpFragment swpFragment = this.fragment;
        switch (actionId) {
            case 0:
                AppUtils.INSTANCE.hideProgressDialog(swpFragment.requireActivity());
                return;
            case 1:
                // Runs 30 ms after ClickHandler takes focus off the four inputs; the log records
                // baseView's size at this point.
                swpFragment.generateBitmapWithProgressAndShare();
                Log.e("j5", " : " + swpFragment.baseView.getWidth() + " : " + swpFragment.baseView.getHeight());
                return;
            default:
                AppUtils.INSTANCE.hideProgressDialog(swpFragment.requireActivity());
                return;
        }
    }
}
