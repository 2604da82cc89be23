/*
 * Drives the splash screen's exit around the app-open ad. Once the ad loads, it is shown through
 * the splash's AppOpenManager if one exists, and MainActivity opens after the ad finishes. Without
 * a manager, MainActivity opens at once.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.SplashActivity;
import com.dalrotra.sipcalc.ads.AppOpenManager;

import app.ads.AdLoadListener;

public final class SplashAdCallback implements AdLoadListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("SplashActivity", "onAdsLoaded");
        SplashActivity splash = this.activity;
        AppOpenManager manager = splash.appOpenManager;
        if (manager != null) {
            manager.showAdIfAvailable(splash);
            // This path does not navigate; MainActivity is opened by onShowAdComplete.
            return;
        }
        Intent mainIntent = new Intent(splash, MainActivity.class);
        // MainActivity starts in a fresh task with the splash removed.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        splash.startActivity(mainIntent);
    }

    @Override
    public void onShowAdComplete() {
        Log.e("SplashActivity", "onShowAdComplete");
        SplashActivity splash = this.activity;
        Intent mainIntent = new Intent(splash, MainActivity.class);
        // These are the same flags as in onAdLoaded, so either path leaves MainActivity alone in a
        // new task.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        splash.startActivity(mainIntent);
    }
}
