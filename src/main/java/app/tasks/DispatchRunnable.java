package app.tasks;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.InfoDialogFragment;
import com.dalrotra.sipcalc.common.SharedPrefManager;

import app.callbacks.VersionCheckCallback;

/**
 * The update prompt of the version check (kind 2), run on the main thread. Update opens the app's
 * store page. Later stores the server version as dontShowVersion, so that version is not offered
 * again. A forced update ("action" "1") has no Later and can't be dismissed.
 */
public final class DispatchRunnable implements Runnable {
    public final int serverVersion;
    public final int kind;
    public final VersionCheckCallback callback;

    public DispatchRunnable(int serverVersion, int kind, VersionCheckCallback callback) {
        this.serverVersion = serverVersion;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        final MainActivity main = callback.activity;
        boolean forceUpdate = "1".equals(main.pendingText);
        InfoDialogFragment updateDialog = new InfoDialogFragment(main.getString(R.string.update_available), main.pendingLabel,
                main.getString(R.string.update), forceUpdate ? null : main.getString(R.string.later));
        updateDialog.setCancelable(!forceUpdate);
        updateDialog.responseHandler = new InfoDialogFragment.InfoResponseHandler() {
            @Override
            public void handleInfoResponse(boolean update) {
                if (update) {
                    SIPCalc.navigateToAppPlayStore(main, "https://play.google.com/store/apps/details?id=" + main.getPackageName());
                } else {
                    SharedPrefManager.getInstance(main).saveStringPref(SharedPrefManager.KEY_DONT_SHOW_VERSION, String.valueOf(serverVersion));
                }
            }
        };
        updateDialog.show(main.getSupportFragmentManager(), "UpdateDialog");
    }
}
