/*
 * Back-press callback for a HistoryFragment: with the ad flag "1" and returnAfterAd false, it
 * shows an interstitial and consumes the press; otherwise it passes the press on to the activity.
 */
package app.ui;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback2 extends OnBackPressedCallback {
    public final HistoryFragment fragment;

    @Override
    public void handleOnBackPressed() {
        HistoryFragment historyFragment = this.fragment;
        Log.e(historyFragment.TAG, "handleOnBackPressed");
        if (historyFragment.fullScreenAdFlag.equals("1")) {
            if (!historyFragment.returnAfterAd) {
                historyFragment.showInterstitialIfDue();
                return;
            }
        } else {
            Log.e(historyFragment.TAG, "manageBackPressed");
        }
        // Disabling first stops the activity's dispatcher from calling back into this method.
        setEnabled(false);
        historyFragment.requireActivity().onBackPressed();
    }

    public BackPressCallback2(HistoryFragment historyFragment) {
        super(true);
        this.fragment = historyFragment;
    }
}
