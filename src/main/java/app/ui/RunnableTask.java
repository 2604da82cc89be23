package app.ui;

import android.util.Log;

import com.dalrotra.sipcalc.common.AppUtils;

/**
 * Delayed work for PlanFragment. targetId 0 logs the capture view size, then builds and shares
 * the bitmap; any other value hides the progress dialog.
 */
public final class RunnableTask implements Runnable {

    public final int targetId;
    public final PlanFragment activity;

    public RunnableTask(PlanFragment activity, int targetId) {
        this.targetId = targetId;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (targetId) {
            case 0: {
                Log.e(activity.logTag, " : " + activity.baseView.getWidth() + " : " + activity.baseView.getHeight());
                activity.generateBitmapWithProgressAndShare();
            } break;
            case 1: {
                // requireActivity throws if the fragment is detached by the time this runs.
                AppUtils.INSTANCE.hideProgressDialog(activity.requireActivity());
            } break;
            default: {
                AppUtils.INSTANCE.hideProgressDialog(activity.requireActivity());
            }
        }
    }
}
