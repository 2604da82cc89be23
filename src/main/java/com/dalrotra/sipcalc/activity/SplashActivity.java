/*
 * Shows the splash layout and resets the stored notification type unless the launch came from a
 * notification. It logs every entry in the "SipCalc_SharedPref" preferences. It then compares two
 * stored counters: when the app-open count is at least the view count minus one, it registers
 * SplashAdCallback as the app-open manager's show-complete listener and stops; otherwise it posts
 * OpenMainRunnable to run after two seconds.
 */
package com.dalrotra.sipcalc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.ads.AppOpenManager;
import com.dalrotra.sipcalc.common.SharedPrefManager;

import java.util.Map;

import app.callbacks.OpenMainRunnable;
import app.callbacks.SplashAdCallback;

public class SplashActivity extends AppCompatActivity {
    public int                                     adOpenCount;
    public int                                     adViewCount;
    public AppOpenManager appOpenManager;
    public SIPCalc app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        app = (SIPCalc) getApplicationContext();
        // The empty branch keeps "notification_type" unchanged for launches from a notification.
        if (getIntent() != null && getIntent().getBooleanExtra("isFromNotification", false)) {
        } else {
            SharedPrefManager.getInstance(this).saveStringPref("notification_type", "");
        }
        SharedPreferences prefs = getSharedPreferences("SipCalc_SharedPref", MODE_PRIVATE);
        Map<String, ?> allEntries = prefs.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            Log.e("SplashData", "Key: " + entry.getKey() + ", Value: " + entry.getValue());
        }

        adOpenCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("appOpenAdOpenCount");
        adViewCount = SharedPrefManager.getInstance(this).getIntPref("appOpenAdViewCount");

        Log.e("SplashActivity", "splash screen intFullAdsViewsCount " + adViewCount + " intFullAdsCount " + adOpenCount);

        // Example: with a view count of 3 and an open count of 2, 2 >= 2 so the ad path is taken;
        // an open count of 1 falls through to the delayed runnable. The return keeps both paths
        // from running.
        if (adOpenCount >= adViewCount - 1) {
            appOpenManager = app.getAppOpenManager();
            // The listener is registered statically through the manager's companion, not on the
            // instance kept in appOpenManager.
            AppOpenManager.Companion.setOnShowAdCompleteListener(new SplashAdCallback(this));
            return;
        }

        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // inside onCreate.
        new Handler().postDelayed(new OpenMainRunnable(this), 2000);
    }
}
