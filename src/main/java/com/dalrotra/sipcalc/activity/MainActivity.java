/*
 * Hosts the app's navigation drawer, toolbar and a frame into which calculator and information
 * fragments are swapped. Drawer taps and notification types become a screen name, which
 * selectScreen turns into the integer screenIndex. showInterstitialThenScreen then bumps a
 * navigation count kept in shared preferences and either shows the preloaded interstitial first or
 * calls showScreen directly; showScreen builds the fragment for screenIndex and preloads the next
 * ad. onResume refreshes the drawer menu, registers the push token with the server until that
 * succeeds, and opens any screen asked for by a pending notification type or a "frgToLoad" intent
 * extra. The interstitial is kept both in the interstitialAd field and in InterstitialAdHolder, so
 * a loaded ad can be reused.
 */
package com.dalrotra.sipcalc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.InfoDialogFragment;
import com.dalrotra.sipcalc.common.InterstitialAdHolder;
import com.dalrotra.sipcalc.common.LanguageDialogFragment;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.DeviceInfoModel;
import com.dalrotra.sipcalc.model.VersionCheckResModelList;
import com.permissionx.guolindev.PermissionX;

import app.ui.FdFragment;
import app.ui.SacFragment;
import app.ui.FeedbackFragment;
import app.ui.SipFragment;
import app.ui.HistoryFragment;
import app.ui.SwpFragment;
import app.ui.HomeFragment;
import app.ui.TopSchemasFragment;
import app.ui.MoreAppsFragment;
import app.ui.NavFragment;
import app.ui.NewsTabFragment;
import app.ui.ProfileFragment;
import app.ui.NotesFragment;
import app.ui.EmiFragment;
import app.ui.RdFragment;
import app.ui.CapitalGainsFragment;

import app.callbacks.PushTokenRunnable;
import app.callbacks.VersionCheckCallback;

import base.BaseActivity;
import logging.ErrorLogger;

import network.NetworkUtils;
import api.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own drawer item listener, dialog response handler and drawer listener, so one
 * instance handles every drawer event and dialog close.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, InfoDialogFragment.InfoResponseHandler, DrawerLayout.DrawerListener, LanguageDialogFragment.LanguageResponseHandler {

    public Toolbar toolbar;
    public NavigationView navigationView;
    public VersionCheckResModelList versionCheckResult;
    public ArrayList<VersionCheckResModelList.VersionResModel> versionList = new ArrayList<>();
    /**
     * Version code from the package info read in onCreate; the device registration reads its own
     * copy instead.
     */
    public int versionCode;
    public FrameLayout adContainer;
    public static final int ZERO = 0;
    public String pushToken;
    /**
     * Mirrors the "deviceAdd" preference read in onResume; while it is false, each resume with a
     * non-empty token retries the device registration.
     */
    public boolean deviceAdded = false;
    public DrawerLayout drawer;
    public AdView adView;
    public InfoDialogFragment disclaimerDialog;
    public LanguageDialogFragment languageDialog;
    /**
     * Holds the persisted navigation count once it has been read; -1 only until the first read
     * from preferences.
     */
    public int fullScreenAdsCount = -1;
    /**
     * The interstitial ready to show, or null; filled from InterstitialAdHolder or by a finished
     * load, and cleared once an ad is dismissed or fails.
     */
    public InterstitialAd interstitialAd;
    /**
     * Screen chosen for showScreen: 1 home, 2 NAV, 3 top schemas, 4 feedback, 5 about, 6 notes, 7
     * SIP, 8 EMI, 9 SWP, 10 SAC, 11 RD, 12 FD, 13 profile, 14 history, 15 daily updates, 16
     * capital gains. It stays -1 until a screen is chosen.
     */
    public int screenIndex = -1;
    /**
     * Overwritten from preferences on every resume, so this starting value is never acted on.
     */
    public String notificationType = "1";
    public String pendingText;
    public String spareText;
    public String pendingLabel;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_main);

        navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        adContainer = findViewById(R.id.ad_view_container);

        // The toolbar must be the support action bar before the drawer toggle is built on it, and
        // before setActionBarTitle can reach it.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the toolbar's drawer icon and opens or closes the drawer when it is
        // tapped.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The activity, not the toggle, is added as drawer listener, so the open and close
        // callbacks below hide the keyboard and the banner.
        drawer.addDrawerListener(this);
        // Syncs the toolbar icon with whether the drawer is open now, for example after the
        // activity is recreated.
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        PackageInfo pInfo = SIPCalc.getPackageInfo(this);
        Log.i("MainActivity", "AndroidDeviceId--" + SIPCalc.getAndroidDeviceId(this));
        versionCode = pInfo.versionCode;
        // When offline, neither the version check nor the first fragment replacement runs.
        if (NetworkUtils.checkInternetConnection(this)) {
            ApiClient.checkVersion(AppConstants.AppId, new VersionCheckCallback(this));
            replaceFragment();
        }
        // false takes the plain request path, which stores the result and refreshes the menu.
        checkNotificationPermission(false);
        updateNavigationMenu();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Home opens whichever calculator this build is set up for, going through selectScreen so
        // it counts toward the interstitial. When none of the constants matches, the tap only
        // closes the drawer.
        if (id == R.id.nav_home) {
            // "EMI" is the calculator this build is configured for
            if ("EMI".equals(AppConstants.SIP)) {
                selectScreen(AppConstants.HOME);
            } else if ("EMI".equals(AppConstants.EMI)) {
                selectScreen(AppConstants.EMI);
            } else if ("EMI".equals(AppConstants.SWP)) {
                selectScreen(AppConstants.SWP);
            } else if ("EMI".equals(AppConstants.SAC)) {
                selectScreen(AppConstants.SAC);
            } else if ("EMI".equals(AppConstants.RD)) {
                selectScreen(AppConstants.RD);
            } else if ("EMI".equals(AppConstants.FD)) {
                selectScreen(AppConstants.FD);
            }
        } else if (id == R.id.nav_sip || id == R.id.nav_capital_gain || id == R.id.nav_emi
                || id == R.id.nav_swp || id == R.id.nav_sac || id == R.id.nav_rd
                || id == R.id.nav_fd || id == R.id.nav_profile || id == R.id.nav_daily_updates
                || id == R.id.nav_notes || id == R.id.nav_history
                || id == R.id.nav_feedback || id == R.id.nav_more_apps
                || id == R.id.nav_latest_nav || id == R.id.nav_top_schemas) {
            // Each id is mapped to a screen name; the more-apps item opens the ABOUTUS screen.
            if (id == R.id.nav_sip) {
                selectScreen(AppConstants.SIP);
            } else if (id == R.id.nav_capital_gain) {
                selectScreen(AppConstants.CAPITAL_GAIN);
            } else if (id == R.id.nav_notes) {
                selectScreen(AppConstants.NOTES);
            } else if (id == R.id.nav_emi) {
                selectScreen(AppConstants.EMI);
            } else if (id == R.id.nav_swp) {
                selectScreen(AppConstants.SWP);
            } else if (id == R.id.nav_sac) {
                selectScreen(AppConstants.SAC);
            } else if (id == R.id.nav_rd) {
                selectScreen(AppConstants.RD);
            } else if (id == R.id.nav_fd) {
                selectScreen(AppConstants.FD);
            } else if (id == R.id.nav_profile) {
                selectScreen(AppConstants.PROFILE);
            } else if (id == R.id.nav_history) {
                selectScreen(AppConstants.HISTORY);
            } else if (id == R.id.nav_feedback) {
                selectScreen(AppConstants.FEEDBACK);
            } else if (id == R.id.nav_more_apps) {
                selectScreen(AppConstants.ABOUTUS);
            } else if (id == R.id.nav_latest_nav) {
                selectScreen(AppConstants.NAV);
            } else if (id == R.id.nav_top_schemas) {
                selectScreen(AppConstants.TOP_SCHEMAS);
            } else if (id == R.id.nav_daily_updates) {
                selectScreen(AppConstants.DAILY_UPDATES);
            }
        } else if (id == R.id.nav_notification) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices
            // this item does nothing. The request result is ignored here; the item's visibility is
            // refreshed by updateNavigationMenu on the next resume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionX.init(this)
                        .permissions(Manifest.permission.POST_NOTIFICATIONS)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((who, permissions) -> {
                            who.showRequestReasonDialog(permissions, "Allow notification permission to stay updated with the latest news, updates and announcement", "Ok");
                        })
                        .onForwardToSettings((who, permissions) -> {
                            who.showForwardToSettingsDialog(permissions, "Please allow following permissions in settings to stay updated with the latest news", "Allow");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                        });
            }
        } else if (id == R.id.nav_share) {
            // Sharing failures are printed and sent to Crashlytics rather than ending the app.
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareSubject = getString(
                        R.string.app_name);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                String shareBody = "\nHey! Just discovered " + getString(R.string.app_name) + ". It's fantastic app for finance calculation. Give it a shot!"
                        + "\n";
                // The shared text ends with a store link built from this app's package name.
                shareBody = shareBody + "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Select App"));
            } catch (Exception e) {
                e.printStackTrace();

                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (id == R.id.nav_rate_us) {
            // Opens the store listing for this package, built the same way as the link in the
            // share text.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + getPackageName());
            Intent gotoPlayStore = new Intent(
                    Intent.ACTION_VIEW, uri);
            startActivity(gotoPlayStore);
        } else if (id == R.id.nav_disclaimer) {
            String disclaimer = getString(R.string.disclaimer_info);
            showDisclaimerDialog(disclaimer);
        } else if (id == R.id.nav_language) {
            // The dialog is created once and reused until handleLanguageResponse clears it; the
            // next tap after that builds a new one.
            if (languageDialog == null) {
                languageDialog = new LanguageDialogFragment(getString(R.string.select_language), getString(R.string.ok), true, this);
            }
            // Stops a second show while the dialog is already on screen.
            if (!languageDialog.isVisible()) {
                languageDialog.show(getSupportFragmentManager(), "LanguageDialog");
            }
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The notification permission may have been changed in system settings while the app was
        // in the background.
        updateNavigationMenu();
        if (adView != null) {
            adView.resume();
        }
        deviceAdded = SharedPrefManager.getInstance(this).getBooleanPreference("deviceAdd");
        pushToken = SharedPrefManager.getInstance(this).getStringPref("push_token");
        // A token saved in preferences wins; the app class is asked only when none was saved.
        if (pushToken == null || pushToken.length() == 0) {
            pushToken = SIPCalc.getFirebaseToken(this);
        }
        Log.e("MainActivity", "pushToken--" + pushToken);
        // With still no token, the check is repeated after 2500 ms by PushTokenRunnable instead of
        // registering without one.
        if (pushToken == null || pushToken.length() == 0) {
            Handler handler = new Handler();
            handler.postDelayed(new PushTokenRunnable(this), 2500);
        } else {
            Log.e("MainActivity", "isAlreadyAddDevice--" + deviceAdded);
            // The server call runs only until a success sets the "deviceAdd" preference to true.
            if (!deviceAdded) {
                callAddDeviceInfoApi();
            }
        }

        loadInterstitialAds(this); // preload ad
        // A non-empty notification type is consumed once: it is reset to "" before acting, so
        // later resumes don't switch screens again.
        notificationType = SharedPrefManager.getInstance(this).getStringPref("notification_type");
        Log.e("screenType", "screenType is " + notificationType);
        if (notificationType != null && notificationType.length() > 0) {
            SharedPrefManager.getInstance(this).saveStringPref("notification_type", "");
            // "1" restores the build's default calculator, "2" opens NAV, "3" daily updates and
            // "4" top schemas; any other value is only cleared.
            if (notificationType.equals("1")) {
                replaceFragment();
            } else if (notificationType.equals("2")) {
                selectScreen(AppConstants.NAV);
            } else if (notificationType.equals("3")) {
                selectScreen(AppConstants.DAILY_UPDATES);
            } else if (notificationType.equals("4")) {
                selectScreen(AppConstants.TOP_SCHEMAS);
            }
        }

        // An extra named "frgToLoad" picks a calculator screen directly through showScreen. This
        // skips selectScreen, so the interstitial count is not touched.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String frgToLoad = bundle.getString("frgToLoad");
            // The key is removed from the activity's intent, so a later resume with the same
            // intent does not reopen the screen.
            getIntent().removeExtra("frgToLoad");
            Log.e("FromHistory : ", String.valueOf(frgToLoad));
            // Both interest kinds open screen 10 (SacFragment), "Plan" and "One-Time" open home
            // (1), and the other names map to their calculator; the whole bundle goes to the
            // fragment as arguments.
            if (frgToLoad != null && frgToLoad.equals("SimpleInterest")) {
                screenIndex = 10;
                showScreen(bundle);
            } else if (frgToLoad != null && frgToLoad.equals("CompoundInterest")) {
                screenIndex = 10;
                showScreen(bundle);
            } else if (frgToLoad != null && frgToLoad.equals("RD")) {
                screenIndex = 11;
                showScreen(bundle);
            } else if (frgToLoad != null && frgToLoad.equals("SWP")) {
                screenIndex = 9;
                showScreen(bundle);
            } else if (frgToLoad != null && frgToLoad.equals("FD")) {
                screenIndex = 12;
                showScreen(bundle);
            } else if (frgToLoad != null && frgToLoad.equals("EMI")) {
                screenIndex = 8;
                showScreen(bundle);
            } else if (frgToLoad != null && frgToLoad.equals("SIP")) {
                screenIndex = 7;
                showScreen(bundle);
            } else if ((frgToLoad != null && frgToLoad.equals("Plan")) || (frgToLoad != null && frgToLoad.equals("One-Time"))) {
                screenIndex = 1;
                showScreen(bundle);
            }
        }

    }

    /**
     * Runs on create, on every resume and after a permission result, so the menu follows the
     * current permission state.
     */
    public final void updateNavigationMenu() {
        navigationView = findViewById(R.id.nav_view);
        Menu navMenu = navigationView.getMenu();
        navMenu.findItem(R.id.nav_version).setTitle(getString(R.string.app_version) + " 1.1.9");
        // On API 33 and later, the notification item is shown only while the permission is
        // missing; on older devices it keeps the visibility given by the menu resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                navMenu.findItem(R.id.nav_notification).setVisible(true);
            } else {
                navMenu.findItem(R.id.nav_notification).setVisible(false);
            }
        }

        // hide the entry of the calculator this build opens on
        if ("EMI".equals(AppConstants.SIP)) {
            navMenu.findItem(R.id.nav_sip).setVisible(false);
        } else if ("EMI".equals(AppConstants.EMI)) {
            navMenu.findItem(R.id.nav_emi).setVisible(false);
        } else if ("EMI".equals(AppConstants.SWP)) {
            navMenu.findItem(R.id.nav_swp).setVisible(false);
        } else if ("EMI".equals(AppConstants.SAC)) {
            navMenu.findItem(R.id.nav_sac).setVisible(false);
        } else if ("EMI".equals(AppConstants.RD)) {
            navMenu.findItem(R.id.nav_rd).setVisible(false);
        } else if ("EMI".equals(AppConstants.FD)) {
            navMenu.findItem(R.id.nav_fd).setVisible(false);
        }
    }

    /**
     * While a dialog object exists, later calls reuse it and the message passed in is ignored. The
     * handler set here dismisses it and nulls the field, so the next call builds a new dialog with
     * the new message.
     */
    public void showDisclaimerDialog(String message) {
        if (disclaimerDialog == null) {
            disclaimerDialog = new InfoDialogFragment(message, getString(R.string.ok));
            disclaimerDialog.responseHandler = new InfoDialogFragment.InfoResponseHandler() {
                @Override
                public void handleInfoResponse(boolean close) {
                    if (disclaimerDialog != null) {
                        disclaimerDialog.dismiss();
                        disclaimerDialog = null;
                    }
                }
            };
        }
        if (!disclaimerDialog.isVisible()) {
            disclaimerDialog.show(getSupportFragmentManager(), "DisclaimerDialog");
        }
    }

    /**
     * Does the same clearing as the handler set in showDisclaimerDialog, for responses routed to the
     * activity itself.
     */
    @Override
    public void handleInfoResponse(boolean close) {
        // Clearing the field makes the next showDisclaimerDialog call build a fresh dialog.
        if (disclaimerDialog != null) {
            disclaimerDialog.dismiss();
            disclaimerDialog = null;
        }
    }

    @Override
    public void handleLanguageResponse(boolean close) {
        if (languageDialog != null) {
            languageDialog.dismiss();
            languageDialog = null;
        }
    }

    /**
     * Puts the build's default calculator straight into frame_layout with no back stack entry,
     * toolbar title or ad counting. When none of the constants matches, the frame is left as it
     * is.
     */
    public final void replaceFragment() {
        if ("EMI".equals(AppConstants.SIP)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new HomeFragment()).commit();

        } else if ("EMI".equals(AppConstants.EMI)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new EmiFragment()).commit();

        } else if ("EMI".equals(AppConstants.SWP)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new SwpFragment()).commit();

        } else if ("EMI".equals(AppConstants.SAC)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new SacFragment()).commit();

        } else if ("EMI".equals(AppConstants.RD)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new RdFragment()).commit();

        } else if ("EMI".equals(AppConstants.FD)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new FdFragment()).commit();
        }

    }

    /**
     * Sends maker, model, OS release, token and app version to the server and records success in
     * preferences. Returning early at any guard leaves "deviceAdd" unchanged, so a later resume
     * tries again.
     */
    public void callAddDeviceInfoApi() {
        if (!NetworkUtils.checkInternetConnection(this)) {
            return;
        }
        String deviceName = Build.MANUFACTURER;
        String model = Build.MODEL;
        String strOs = "" + Build.VERSION.RELEASE;
        String versionName = "";
        // Both versionCodeText and versionName stay "" if the package lookup fails.
        String versionCodeText = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCodeText = "" + pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String deviceModelName = model;
        // With manufacturer "M" and model "X1", the name sent is "M X1"; without a manufacturer it
        // is the model alone.
        if (deviceName != null) {
            deviceModelName = ErrorLogger.concat(deviceName, " ", model);
        }
        Log.e("", "model name " + deviceModelName + "strOs" + strOs + " versionName " + versionName);
        // A null token is replaced by "" and nothing is sent.
        if (pushToken == null) {
            pushToken = "";
            return;
        }
        // Tokens containing this marker, and empty tokens, are never sent.
        if (pushToken.contains("BLACKLISTED")) {
            return;
        }
        if (pushToken.length() == 0) {
            return;
        }

        ApiClient.sendDeviceInfo(AppConstants.AppId, deviceModelName, "android", strOs, pushToken, versionName, versionCodeText, new Callback<DeviceInfoModel>() {
            @Override
            public void onResponse(Call<DeviceInfoModel> call, Response<DeviceInfoModel> response) {
                if (response.isSuccessful()) {
                    // Only a status of "1", compared case-insensitively, marks the device as added
                    // and saves the token sent as "old_push_token". Any other status sets
                    // "deviceAdd" back to false.
                    if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        SharedPrefManager.getInstance(MainActivity.this).setBooleanPreference("deviceAdd", true);
                        SharedPrefManager.getInstance(MainActivity.this).saveStringPref("old_push_token", pushToken);
                        Log.e(MainActivity.class.getSimpleName(), "message--" + response.body().getMessage());
                    } else {
                        SharedPrefManager.getInstance(MainActivity.this).setBooleanPreference("deviceAdd", false);
                        Log.e(MainActivity.class.getSimpleName(), "Get Response false--" + response.body().getMessage());
                    }
                } else {
                    // A non-2xx reply leaves both preferences as they were.
                    Log.e("null", " Get Success false");
                }

            }

            @Override
            public void onFailure(Call<DeviceInfoModel> call, Throwable t) {
                // A network failure is only logged, so the flag stays false and the call repeats
                // on a later resume.
                ErrorLogger.log("info", t.getMessage(), "error");
            }
        });
    }


    /**
     * Builds the fragment for screenIndex and sets the toolbar title. Home, EMI, SWP, SAC, RD and
     * FD take the bundle as arguments, SIP takes it through its constructor, and the other screens
     * ignore it. Any index outside 1–16, including -1, changes no screen but still preloads an ad.
     */
    public final void showScreen(Bundle bundle) {
        if (screenIndex == 1) {
            Fragment fragment = new HomeFragment();
            fragment.setArguments(bundle);
            // Home is the only title taken from a string resource; the others use the AppConstants
            // name as shown.
            toolbar.setTitle(getString(R.string.home));
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 2) {
            Fragment fragment = new NavFragment();
            toolbar.setTitle(AppConstants.NAV);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 3) {
            Fragment fragment = new TopSchemasFragment();
            toolbar.setTitle(AppConstants.TOP_SCHEMAS);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 4) {
            Fragment fragment = new FeedbackFragment();
            toolbar.setTitle(AppConstants.FEEDBACK);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 5) {
            Fragment fragment = new MoreAppsFragment();
            toolbar.setTitle(AppConstants.ABOUTUS);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 6) {
            Fragment fragment = new NotesFragment();
            toolbar.setTitle(AppConstants.NOTES);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 7) {
            Fragment fragment = new SipFragment(bundle);
            toolbar.setTitle(AppConstants.SIP);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 8) {
            Fragment fragment = new EmiFragment();
            fragment.setArguments(bundle);
            toolbar.setTitle(AppConstants.EMI);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 9) {
            Fragment fragment = new SwpFragment();
            fragment.setArguments(bundle);
            toolbar.setTitle(AppConstants.SWP);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 10) {
            Fragment fragment = new SacFragment();
            fragment.setArguments(bundle);
            toolbar.setTitle(AppConstants.SAC);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 11) {
            Fragment fragment = new RdFragment();
            fragment.setArguments(bundle);
            toolbar.setTitle(AppConstants.RD);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 12) {
            Fragment fragment = new FdFragment();
            fragment.setArguments(bundle);
            toolbar.setTitle(AppConstants.FD);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 13) {
            Fragment fragment = new ProfileFragment();
            toolbar.setTitle(AppConstants.PROFILE);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 14) {
            Fragment fragment = new HistoryFragment();
            toolbar.setTitle(AppConstants.HISTORY);
            CalcUtils.transferFragment(fragment, this);
        } else if (screenIndex == 15) {
            Fragment fragment = new NewsTabFragment();
            toolbar.setTitle(AppConstants.DAILY_UPDATES);
            CalcUtils.transferFragment(fragment, this);
        }else if (screenIndex == 16) {
            Fragment fragment = new CapitalGainsFragment();
            toolbar.setTitle(AppConstants.CAPITAL_GAIN);
            CalcUtils.transferFragment(fragment, this);
        }
        // Calls loadInterstitialAds, which does nothing when an ad is already held or the stored
        // count is still below the threshold.
        loadInterstitialAds(this); // preload ad
    }

    /**
     * Counts each navigation in preferences. Suppose the threshold were 3: stored counts 0 and 1
     * become 1 and 2 and navigate at once. Stored 2 becomes 3, and if an ad is loaded it is shown
     * first and the count is cleared. With no ad, the count keeps growing, and the first
     * navigation after an ad loads shows it.
     */
    public final void showInterstitialThenScreen() {
        fullScreenAdsCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount");
        Log.e("MainActivity", "AddCount" + fullScreenAdsCount);
        fullScreenAdsCount = fullScreenAdsCount + 1;
        Log.e("MainActivity", "AddCount ++ " + fullScreenAdsCount);
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount");
        // The ad-less path navigates at once; when the ad is shown, navigation waits for one of
        // the callbacks below.
        if (fullScreenAdsCount < SIPCalc.InterstitialAdsLoadCount || interstitialAd == null) {
            showScreen(null);
        } else {
            SIPCalc.logAdTryShowing(this);
            interstitialAd.show(MainActivity.this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal and show failure both drop the field and the shared holder copy,
                    // then open the pending screenIndex. The showScreen call then starts loading a
                    // replacement ad.
                    interstitialAd = null;
                    InterstitialAdHolder.clearAd();
                    showScreen(null);
                    Log.e("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    String message = adError.getMessage();
                    SIPCalc.logAdShowErrorEvent(MainActivity.this, message);
                    InterstitialAdHolder.clearAd();
                    interstitialAd = null;
                    showScreen(null);
                    Log.e("TAG", "The ad failed to show. : " + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // An impression is only logged here; the screen change waits for dismissal.
                    SIPCalc.logAdImpressionEvent(MainActivity.this);
                    Log.e("TAG", "The ad was shown.");
                }
            });
            // The count is cleared once showing is attempted, whatever the ad's outcome.
            SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount");
        }
    }

    /**
     * Maps a screen name to its screenIndex and goes through the ad check. screen must not be
     * null, since equals is called on it; an unknown name leaves screenIndex and the screen
     * unchanged.
     */
    public final void selectScreen(String screen) {
        if (screen.equals(AppConstants.HOME)) {
            screenIndex = 1;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.SIP)) {
            screenIndex = 7;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.EMI)) {
            screenIndex = 8;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.SWP)) {
            screenIndex = 9;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.SAC)) {
            screenIndex = 10;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.RD)) {
            screenIndex = 11;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.FD)) {
            screenIndex = 12;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.PROFILE)) {
            screenIndex = 13;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.HISTORY)) {
            screenIndex = 14;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.NOTES)) {
            screenIndex = 6;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.ABOUTUS)) {
            screenIndex = 5;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.FEEDBACK)) {
            screenIndex = 4;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.TOP_SCHEMAS)) {
            screenIndex = 3;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.NAV)) {
            screenIndex = 2;
            showInterstitialThenScreen();
        } else if (screen.equals(AppConstants.DAILY_UPDATES)) {
            screenIndex = 15;
            showInterstitialThenScreen();
        }else if (screen.equals(AppConstants.CAPITAL_GAIN)) {
            screenIndex = 16;
            showInterstitialThenScreen();
        }
    }

    /**
     * Lets hosted fragments set the action bar title; it relies on setSupportActionBar having run
     * in onCreate.
     */
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Does nothing while notifications are enabled, or once SIPCalc.notificationDontAllow has been
     * set by an earlier denial.
     */
    public final void checkNotificationPermission(boolean shouldCheckIfDontAllow) {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!areNotificationsEnabled && !SIPCalc.notificationDontAllow) {
            // The true path explains the reason before asking and sends to settings after a
            // permanent denial, but ignores the outcome.
            if (shouldCheckIfDontAllow) {
                Log.e("MainActivity", "areNotificationsEnabled " + areNotificationsEnabled + "notificationDontAllow " + SIPCalc.notificationDontAllow);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionX.init(this)
                            .permissions(Manifest.permission.POST_NOTIFICATIONS)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((who, permissions) -> {
                                who.showRequestReasonDialog(permissions, "Allow notification permission to stay updated with the latest news, updates and announcement", "Ok");
                            })
                            .onForwardToSettings((who, permissions) -> {
                                who.showForwardToSettingsDialog(permissions, "Please allow following permissions in settings to stay updated with the latest news", "Allow");
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                            });
                }
            } else {
                Log.e("MainActivity", "areNotificationsEnabled " + areNotificationsEnabled + "notificationDontAllow " + SIPCalc.notificationDontAllow);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The false path, used from onCreate, asks without explanation and stores the
                    // result under the permission's name. A denial sets the don't-allow flag,
                    // which skips the check on later calls; the menu is then refreshed so the
                    // notification item matches the new state.
                    PermissionX.init(this)
                            .permissions(Manifest.permission.POST_NOTIFICATIONS)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    SharedPrefManager.getInstance(this).setBooleanPreference(Manifest.permission.POST_NOTIFICATIONS, true);
                                } else {
                                    SharedPrefManager.getInstance(this).setBooleanPreference(Manifest.permission.POST_NOTIFICATIONS, false);
                                    SIPCalc.setNotificationDontAllow(true);
                                }
                                updateNavigationMenu();
                            });
                }
            }
        }
    }

    /**
     * Loads an interstitial only when the "full_screen_ad" preference equals "1", ignoring case.
     * An ad already in InterstitialAdHolder is reused instead of requesting another one.
     */
    public void loadInterstitialAds(Activity activity) {
        String isShowInterstitialAds = SharedPrefManager.getInstance(activity).getStringPref("full_screen_ad");
        if (!isShowInterstitialAds.equalsIgnoreCase("1")) {
            Log.e("MainActivity", "isShowInterstitialAds is not 1, returning");
            return;
        }
        interstitialAd = InterstitialAdHolder.getAd();
        if (interstitialAd != null) { return; }//No need to load twice
        fullScreenAdsCount = SharedPrefManager.getInstance(activity).getFullScreenAdsCount("fullScreenCount");
        // A request is made only once the stored navigation count has reached the threshold, so
        // nothing is fetched while no ad could be shown yet.
        if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
            SIPCalc.logAdRequestedEvent(activity);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, activity.getString(R.string.interstialId), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAdReference) {
                    // A loaded ad is kept in the field for this activity and in the holder for
                    // later reuse.
                    interstitialAd = interstitialAdReference;
                    Log.i("MainActivity", "onAdLoaded");
                    SIPCalc.logAdLoadedEvent(activity);
                    if (interstitialAd != null) {
                        InterstitialAdHolder.setAd(interstitialAd);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    String message = "";
                    if (loadAdError != null) {
                        if (loadAdError.getMessage() != null) {
                            message = loadAdError.getMessage();
                        }
                    }
                    SIPCalc.logAdErrorEvent(activity, message);
                    // After a failed load, both copies are cleared, so the next call to this
                    // method can request again.
                    interstitialAd = null;
                    InterstitialAdHolder.clearAd();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The banner, when present, is destroyed before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Hides the keyboard and the banner container while the drawer is open; onDrawerClosed
        // restores both.
        Log.e("MainActivity", "onDrawerOpened");
        CalcUtils.hideKeyboard(this);
        if (adView != null && adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        CalcUtils.hideKeyboard(this);
        // Shows the banner container again only when a banner exists and the open handler had
        // hidden it.
        if (adView != null && adContainer.getVisibility() == View.GONE) {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

}
