/*
 * Handles clicks for MoreAppsFragment, with one listener class serving several views. The action
 * code fixed at construction picks what a click does. Code 0 opens the store page built from this
 * app's package name, code 1 bumps a stored counter and moves to the feedback screen, and any
 * other code acts as a back press.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;

public final class NavClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ MoreAppsFragment fragment;

    public /* synthetic */ NavClickListener(MoreAppsFragment moreAppsFragment, int i) {
        this.action = i;
        this.fragment = moreAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MoreAppsFragment moreAppsFragment = this.fragment;
        switch (i) {
            case 0:
                SIPCalc.navigateToAppPlayStore(moreAppsFragment.getActivity(), "https://play.google.com/store/apps/details?id=" + moreAppsFragment.getActivity().getPackageName());
                return;
            case 1:
                // Reads the stored count under the key fullScreenCount into the fragment field,
                // adds one and writes it back under the same key before changing screens, so a
                // stored 3 becomes 4 on each click.
                moreAppsFragment.fullScreenAdsCount = SharedPrefManager.getInstance(moreAppsFragment.getActivity()).getFullScreenAdsCount("fullScreenCount");
                Log.e("q0", "AddCount" + moreAppsFragment.fullScreenAdsCount);
                moreAppsFragment.fullScreenAdsCount++;
                Log.e("q0", "AddCount ++ " + moreAppsFragment.fullScreenAdsCount);
                SharedPrefManager.getInstance(moreAppsFragment.getActivity()).setFullScreenAdsCount(moreAppsFragment.fullScreenAdsCount, "fullScreenCount");
                CalcUtils.transferFragment(new FeedbackFragment(), moreAppsFragment.getActivity());
                return;
            default:
                moreAppsFragment.getActivity().onBackPressed();
                return;
        }
    }
}
