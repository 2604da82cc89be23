/*
 * Moves from the splash screen to MainActivity when run, then finishes the splash so that Back
 * does not return to it.
 */
package app.callbacks;

import android.content.Intent;

import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.SplashActivity;

public final class OpenMainRunnable implements Runnable {
    public final SplashActivity activity;

    public OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity splash = this.activity;
        Intent mainIntent = new Intent(splash, MainActivity.class);
        splash.startActivity(mainIntent);
        splash.finish();
    }
}
