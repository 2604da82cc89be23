/*
 * Intercepts the system back press so an interstitial can be offered before leaving: while ads are
 * on and no exit is pending, it hands off to NavFragment.showInterstitialAd. Otherwise it steps
 * aside and lets the activity go back.
 */
package app.ui;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback3 extends OnBackPressedCallback {
    public final NavFragment navFragment;

    public BackPressCallback3(NavFragment navFragment) {
        super(true);
        this.navFragment = navFragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavFragment navFragment = this.navFragment;
        String str = navFragment.logTag;
        Log.e(str, "handleOnBackPressed");
        if (navFragment.adEnabledFlag.equals("1")) {
            if (!navFragment.exitAfterAd) {
                navFragment.showInterstitialAd();
                return;
            }
        } else {
            Log.e(str, "manageBackPressed");
        }
        // Disabling first stops the activity's back handling from dispatching to this callback
        // again, which would loop back into this method.
        setEnabled(false);
        navFragment.requireActivity().onBackPressed();
    }
}
