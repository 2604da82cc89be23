/*
 * Reads the stored push token into MainActivity and decides whether to send device info to the
 * server. Before the device is added, any stored token triggers the call; afterwards only a
 * changed token does.
 */
package app.callbacks;

import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.SharedPrefManager;

public final class PushTokenRunnable implements Runnable {
    public final MainActivity activity;

    public PushTokenRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity main = this.activity;
        String storedToken = SharedPrefManager.getInstance(main).getStringPref("push_token");
        main.pushToken = storedToken;
        if (main.deviceAdded) {
            String oldToken = SharedPrefManager.getInstance(main).getStringPref("old_push_token");
            main.spareText = oldToken;
            if (main.pushToken != null) {
                // An old token "A" and a new "B" call the API and return without updating the old
                // token; a null old token, or one equal to the new one with case ignored, is
                // overwritten with the current token instead.
                if (oldToken != null && !oldToken.equalsIgnoreCase(main.pushToken)) {
                    main.callAddDeviceInfoApi();
                    return;
                }
                SharedPrefManager.getInstance(main).saveStringPref("old_push_token", main.pushToken);
            }
        } else if (storedToken != null) {
            main.callAddDeviceInfoApi();
        }
    }
}
