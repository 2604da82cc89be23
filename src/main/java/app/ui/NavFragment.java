/*
 * Shows a fixed remote page in a WebView under a custom header, and puts an interstitial ad in
 * front of leaving the screen. onResume reads the ad flag and loads an interstitial once the
 * persisted back-press count reaches SIPCalc's threshold, sharing it through InterstitialAdHolder.
 * Back presses go to BackPressCallback3, which calls showInterstitialAd. That method bumps the
 * count and either shows the ad or sets exitAfterAd and re-dispatches the back press. The ad
 * callbacks do the same after dismissal or failure, so the second pass through the callback leaves
 * the screen.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.InterstitialAdHolder;
import com.dalrotra.sipcalc.common.SharedPrefManager;

public class NavFragment extends Fragment {
    public WebView webView;
    public static final int DEFAULT_INDEX = 0;
    public InterstitialAd interstitialAd;
    /**
     * "1" enables ads; set in loadInterstitialAds and read by BackPressCallback3, so onResume must
     * run before the first back press.
     */
    public String adEnabledFlag;
    public int fullScreenAdCount = 0;
    public final String logTag = NavFragment.class.getSimpleName();
    /**
     * Once true, the next back press skips the ad path and exits.
     */
    public boolean exitAfterAd = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nav_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        View headerView = view.findViewById(R.id.header);
        TextView tvCName = headerView.findViewById(R.id.tvCName);
        tvCName.setText(getActivity().getString(R.string.title_NAV));
        LinearLayout ivBack = headerView.findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            // Pops back to the first back-stack entry inclusive, removing it and everything above
            // it; this needs at least one entry on the back stack.
            fm.popBackStack(requireActivity().getSupportFragmentManager().getBackStackEntryAt(DEFAULT_INDEX).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        });

        webView = view.findViewById(R.id.idNavWebView);

        // Tied to the view lifecycle so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new BackPressCallback3(this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The dialog is dismissed by NavWebViewClient.onPageFinished once the page is done.
        CalcUtils.showProgressDialog(getActivity(), getActivity().getString(R.string.please_wait), false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        final String url = "https://m.investwell.in/hc/newnav.jsp?bid=YOUR_BID&user=YOUR_USER&password=YOUR_PASSWORD&phone=android";
        // The client is set before loadUrl so the first load's onPageFinished already reaches it
        // and closes the dialog.
        webView.setWebViewClient(new NavWebViewClient());
        webView.loadUrl(url);

        return view;
    }

    /**
     * Steps run in order: read the flag, reuse a held ad, stop if ads are off, stop until the
     * stored count reaches the threshold, then request. With a threshold of 3, a stored count of 2
     * skips the request and a count of 3 sends it.
     */
    public void loadInterstitialAds(Activity activity) {
        adEnabledFlag = SharedPrefManager.getInstance(activity).getStringPref("full_screen_ad");

        // The flag is read before this early return, so back handling sees the current flag even
        // when a held ad is reused.
        interstitialAd = InterstitialAdHolder.getAd();
        if (interstitialAd != null) {
            return;
        }
        if (!adEnabledFlag.equals("1")) {
            return;
        }
        fullScreenAdCount = SharedPrefManager.getInstance(activity).getFullScreenAdsCount("fullScreenCount");
        int apiFullScreenAdCount = SIPCalc.InterstitialAdsLoadCount;
        if (fullScreenAdCount < apiFullScreenAdCount) {
            return;
        }
        SIPCalc.logAdRequestedEvent(activity);
        AdRequest  adRequests = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(R.string.interstialId), adRequests, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                String message = "";
                if (loadAdError.getMessage() != null) {
                    message = loadAdError.getMessage().toString();
                }
                SIPCalc.logAdErrorEvent(activity, message);
                // Clearing the holder lets the next onResume try a fresh load.
                InterstitialAdHolder.clearAd();
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.i(logTag, "onAdLoaded");
                SIPCalc.logAdLoadedEvent(activity);

                // Stored in the holder so later resumes reuse the loaded ad instead of requesting
                // another.
                if (interstitialAd != null)
                    InterstitialAdHolder.setAd(interstitialAd);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which refreshes the ad flag and may start a load.
        loadInterstitialAds(getActivity());
    }

    // Counts back presses; shows the interstitial once the threshold is reached, otherwise leaves the screen.
    public final void showInterstitialAd() {
        // The count is re-read from preferences each time, so it persists across screens and
        // restarts.
        fullScreenAdCount = SharedPrefManager.getInstance(getActivity()).getFullScreenAdsCount("fullScreenCount");

        Log.e(logTag, "AddCount" + fullScreenAdCount);

        fullScreenAdCount++;
        Log.e(logTag, "AddCount ++ " + fullScreenAdCount);

        SharedPrefManager.getInstance(getActivity()).setFullScreenAdsCount(fullScreenAdCount, "fullScreenCount");

        // Both conditions are needed: if the threshold is met but no ad has loaded, the screen
        // still exits and the count keeps rising until an ad is available.
        if (fullScreenAdCount >= SIPCalc.InterstitialAdsLoadCount && (interstitialAd != null)) {
            SIPCalc.logAdTryShowing(getActivity());
            interstitialAd.show(getActivity());
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    interstitialAd = null;
                    // Setting the flag before re-dispatching makes BackPressCallback3 take its
                    // exit branch on this second pass.
                    exitAfterAd = true;
                    InterstitialAdHolder.clearAd();
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                    Log.e("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                    // Called when fullscreen content failed to show.
                    SIPCalc.logAdShowErrorEvent(requireActivity(), adError.getMessage());
                    exitAfterAd = true;
                    InterstitialAdHolder.clearAd();
                    // The failure path exits exactly as dismissal does, so a broken ad never traps
                    // the user on this screen.
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                    interstitialAd = null;
                    Log.e("TAG", "The ad failed to show. : "+ adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {

                    // Called when fullscreen content is shown.
                    SIPCalc.logAdImpressionEvent(requireActivity());
                    Log.e("TAG", "The ad was shown.");
                }
            });
            // Reset right after the show attempt so the next cycle counts from zero; for a
            // threshold of 3, the ad comes at most every third back press.
            SharedPrefManager.getInstance(getActivity()).clearFullScreenAdsCount("fullScreenCount");
        } else {
            // Without an ad, the flag plus the re-dispatch let the callback disable itself and the
            // activity go back.
            exitAfterAd = true;
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public final class NavWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page may finish after the fragment is detached, when getActivity would give no
            // activity.
            if (isAdded())
                CalcUtils.dismissProgressDialog(getActivity());

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        // Keeps navigation inside this WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;

        }
    }
}
