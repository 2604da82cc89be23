package dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.WindowManager;

import com.dalrotra.sipcalc.common.CalcUtils;

/**
 * Shows the app's one progress dialog, kept in CalcUtils.progressDialog for dismissProgressDialog.
 * hideBG leaves the screen behind undimmed.
 */
public final class ShowProgressRunnable implements Runnable {
    public final Activity activity;
    public final String message;
    public final boolean hideBG;

    public ShowProgressRunnable(Activity activity, String message, boolean hideBG) {
        this.activity = activity;
        this.message = message;
        this.hideBG = hideBG;
    }

    @Override
    public void run() {
        // A dialog still showing is replaced, so only one is ever up.
        CalcUtils.dismissProgressDialog(activity);
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        if (hideBG) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        CalcUtils.progressDialog = dialog;
        dialog.show();
    }
}
