/*
 * Handles the server's version-check reply for MainActivity. A successful reply with success code
 * "1" and a non-empty list is saved to preferences. Its first entry supplies the app-open,
 * full-screen and native ad counts held in SIPCalc. The banner, full-screen and native ad switches
 * in AppConstants, and the update label and text on MainActivity, are read from preferences. It
 * then posts a DispatchRunnable when the stored version is newer and not equal to dontShowVersion,
 * and sets up or hides the banner.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.VersionCheckResModelList;

import logging.ErrorLogger;
import app.tasks.DispatchRunnable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VersionCheckCallback implements Callback<VersionCheckResModelList> {
    public final MainActivity activity;

    public VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VersionCheckResModelList> call, Response<VersionCheckResModelList> response) {
        MainActivity main = this.activity;
        // The dialog is dismissed before any check, so it closes even when the reply is
        // unsuccessful or carries no data.
        CalcUtils.dismissProgressDialog(main);
        if (response.isSuccessful()) {
            main.versionCheckResult = response.body();
            String code = main.versionCheckResult.getSuccess();
            // Any code other than "1" (case ignored), or an empty data list, ends processing with
            // the ad flags, counters and banner untouched.
            if (code != null && code.equalsIgnoreCase("1")) {
                main.versionList = main.versionCheckResult.getData();
                if (main.versionList != null && main.versionList.size() > 0) {
                    String strCversion = main.versionList.get(0).getCurrent_version();
                    String strFsaCount = main.versionList.get(0).getFullscreen_ad_count();
                    String strAoaCount = main.versionList.get(0).getAppopen_ad_count();
                    Log.e("Version---", "Version---" + strCversion);
                    Log.e("Version---", "Version---" + strCversion);
                    SharedPrefManager.getInstance(main).saveForceUpdateModelPref(main.versionList);
                    // The version compared below comes from the "currentversion" preference, read
                    // after the list is saved, not from strCversion, which is only logged.
                    String currentversion = SharedPrefManager.getInstance(main).getStringPref("currentversion");
                    String mCurrentVersion = currentversion;
                    SharedPrefManager.getInstance(main).getStringPref("AppId");
                    String botton = SharedPrefManager.getInstance(main).getStringPref("updatetext");
                    main.pendingLabel = botton;
                    String actionMessage = SharedPrefManager.getInstance(main).getStringPref("action");
                    main.pendingText = actionMessage;
                    String banner = SharedPrefManager.getInstance(main).getStringPref("banner_ad");
                    String fullScreenAd = SharedPrefManager.getInstance(main).getStringPref("full_screen_ad");
                    String strNativeAd = SharedPrefManager.getInstance(main).getStringPref("native_ad");
                    String strNAdCount = main.versionList.get(0).getNative_ad_count();
                    ErrorLogger.log("Version---", mCurrentVersion, "Version---");
                    // Each count is applied only when non-empty; an empty or missing value keeps
                    // the previous static count. Integer.parseInt throws NumberFormatException for
                    // text that is not a whole number.
                    if (strAoaCount != null && strAoaCount.length() > 0) {
                        SIPCalc.AppOpenAdsLoadCount = Integer.parseInt(strAoaCount);
                        // Only the app-open count is also persisted, under "appOpenAdViewCount";
                        // the full-screen and native counts live only in the static fields.
                        SharedPrefManager.getInstance(main).setIntPref("appOpenAdViewCount", SIPCalc.AppOpenAdsLoadCount);
                    }
                    if (strFsaCount != null && strFsaCount.length() > 0) {
                        SIPCalc.InterstitialAdsLoadCount = Integer.parseInt(strFsaCount);
                    }
                    if (strNAdCount != null && strNAdCount.length() > 0) {
                        SIPCalc.NativeAdsLoadCount = Integer.parseInt(strNAdCount);
                    }
                    // Each switch is true only for the text "1" (case ignored); null, "0" or any
                    // other text turns that ad type off.
                    if (strNativeAd != null && strNativeAd.equalsIgnoreCase("1")) {
                        AppConstants.nativeAd = true;
                    } else {
                        AppConstants.nativeAd = false;
                    }
                    if (banner != null && banner.equalsIgnoreCase("1")) {
                        AppConstants.bannerAd = true;
                    } else {
                        AppConstants.bannerAd = false;
                    }
                    if (fullScreenAd != null && fullScreenAd.equalsIgnoreCase("1")) {
                        AppConstants.fullScreenAd = true;
                    } else {
                        AppConstants.fullScreenAd = false;
                    }
                    String strSource = main.versionList.get(0).getSource();
                    // An empty source keeps the previously saved "source" value.
                    if (strSource != null && strSource.length() > 0) {
                        SharedPrefManager.getInstance(main).saveStringPref("source", strSource);
                    }
                    String strDontShowVersion = SharedPrefManager.getInstance(main).getStringPref("dontShowVersion");
                    // A missing or empty dontShowVersion stays 0, which never equals a server
                    // version that passes the non-zero check below.
                    int mDontShowVersion = 0;
                    if (strDontShowVersion != null && strDontShowVersion.length() > 0) {
                        mDontShowVersion = Integer.parseInt(strDontShowVersion);
                    }
                    if (mCurrentVersion != null && mCurrentVersion.length() > 0) {
                        int serverVersion = Integer.parseInt(mCurrentVersion);
                        // With versionCode 40 and a stored version of 42, the check passes. With
                        // dontShowVersion 42 only the logs run; with dontShowVersion 41 or none, a
                        // DispatchRunnable of kind 2 is posted to the UI thread. A stored version
                        // of 40 or lower, or 0, skips both.
                        if (serverVersion != 0 && serverVersion > main.versionCode) {
                            if (mDontShowVersion == serverVersion) {
                                Log.e("MainActivity", "strDontShowVersion-- " + strDontShowVersion);
                                Log.e("MainActivity", "strServerVersion-- " + serverVersion);
                            } else {
                                Log.e("MainActivity", "strDontShowVersion-- " + strDontShowVersion);
                                Log.e("MainActivity", "strServerVersion-- " + serverVersion);
                                main.runOnUiThread(new DispatchRunnable(serverVersion, 2, this));
                            }
                        }
                    }
                    // With banners on, the container is shown before loading, and the listener
                    // below keeps it shown on load or hides it on failure; with banners off it is
                    // hidden.
                    if (AppConstants.bannerAd) {
                        Log.e("MainActivity", "banner-- " + AppConstants.bannerAd);
                        main.adContainer.setVisibility(View.VISIBLE);
                        main.adView = SIPCalc.setAdaptiveBannerAd(main.adContainer, main);
                        if (main.adView != null) {
                            main.adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError error) {
                                    super.onAdFailedToLoad(error);
                                    activity.adContainer.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    VersionCheckCallback.this.activity.adContainer.setVisibility(View.VISIBLE);
                                    Log.e("MainActivity", " AdsLoaded");
                                }
                            });
                            return;
                        }
                        return;
                    }
                    main.adContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<VersionCheckResModelList> call, Throwable t) {
        // A failure is only logged and the dialog closed. No ad or version state changes.
        CalcUtils.dismissProgressDialog(this.activity);
        Log.e("MainActivity", "UpdateAppFailure---" + t.getMessage());
    }
}
