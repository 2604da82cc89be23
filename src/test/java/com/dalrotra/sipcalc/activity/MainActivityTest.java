/*
 * Drives MainActivity through the MainScreenTestBase helpers (startMain, screen, view,
 * openDrawerItem, dialog, tapInDialog) and its fields main, controller and prefs. Launches that go
 * through the splash screen use splashOutcome, which hands the intent the splash started on to
 * startMain. Most checks read back preferences that the activity or the push service writes, such
 * as the notification type, ad settings, tokens and the skipped version.
 */
package com.dalrotra.sipcalc.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;
import com.dalrotra.sipcalc.PushMessagingService;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.InfoDialogFragment;
import com.dalrotra.sipcalc.common.LanguageDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.ui.CapitalGainsFragment;
import app.ui.EmiFragment;
import app.ui.FdFragment;
import app.ui.FeedbackFragment;
import app.ui.HistoryFragment;
import app.ui.MoreAppsFragment;
import app.ui.NavFragment;
import app.ui.NewsTabFragment;
import app.ui.NotesFragment;
import app.ui.ProfileFragment;
import app.ui.RdFragment;
import app.ui.SacFragment;
import app.ui.SipFragment;
import app.ui.SwpFragment;
import app.ui.TopSchemasFragment;

/**
 * The start (splash, main screen, drawer), notification routing, and what MainActivity does at
 * start with the app's backend: the version check and the device registration.
 */
public class MainActivityTest extends MainScreenTestBase {
    /**
     * This application is used to build intents and to reach the package and notification
     * managers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The intent the splash screen starts once it is done. */
    private Intent splashOutcome(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // that follows returns the same one.
        waitFor("the splash to open the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails the test if the splash screen opens anything other than MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void splashOpensTheEmiCalculator() {
        startMain(splashOutcome(new Intent(app, SplashActivity.class)));

        assertTrue(screen() instanceof EmiFragment);
        assertEquals("EMI Calculator", ((TextView) view(R.id.tvTitlePage)).getText().toString());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        startMain();
        // Each row holds a drawer item id, the fragment class it must show and the toolbar title
        // it must set. The title also serves as the failure message.
        Object[][] items = {
                {R.id.nav_sip, SipFragment.class, AppConstants.SIP},
                {R.id.nav_swp, SwpFragment.class, AppConstants.SWP},
                {R.id.nav_sac, SacFragment.class, AppConstants.SAC},
                {R.id.nav_rd, RdFragment.class, AppConstants.RD},
                {R.id.nav_fd, FdFragment.class, AppConstants.FD},
                {R.id.nav_capital_gain, CapitalGainsFragment.class, AppConstants.CAPITAL_GAIN},
                {R.id.nav_history, HistoryFragment.class, AppConstants.HISTORY},
                {R.id.nav_notes, NotesFragment.class, AppConstants.NOTES},
                {R.id.nav_profile, ProfileFragment.class, AppConstants.PROFILE},
                {R.id.nav_feedback, FeedbackFragment.class, AppConstants.FEEDBACK},
                {R.id.nav_more_apps, MoreAppsFragment.class, AppConstants.ABOUTUS},
                {R.id.nav_latest_nav, NavFragment.class, AppConstants.NAV},
                {R.id.nav_top_schemas, TopSchemasFragment.class, AppConstants.TOP_SCHEMAS},
                // These two screens set the title "Home" themselves.
                {R.id.nav_daily_updates, NewsTabFragment.class, "Home"},
                {R.id.nav_home, EmiFragment.class, "Home"},
        };
        for (Object[] item : items) {
            // All items open in turn within one activity, so each row starts from the screen the
            // previous row left.
            openDrawerItem((Integer) item[0]);
            assertEquals(item[2].toString(), ((Class<?>) item[1]), screen().getClass());
            assertEquals(item[2], main.toolbar.getTitle().toString());
        }
    }

    @Test
    public void aNotificationOpensItsScreenOnce() {
        // Maps each stored notification_type value to the screen it should open.
        Object[][] types = {
                {"1", EmiFragment.class},
                {"2", NavFragment.class},
                {"3", NewsTabFragment.class},
                {"4", TopSchemasFragment.class},
        };
        for (Object[] type : types) {
            prefs.saveStringPref("notification_type", (String) type[0]);
            // The isFromNotification extra is what makes the main screen act on the stored type.
            startMain(splashOutcome(new Intent(app, SplashActivity.class).putExtra("isFromNotification", true)));
            assertEquals(type[0].toString(), type[1], screen().getClass());
            // The type is cleared to "" once it is used, so it cannot route a second time.
            assertEquals("", prefs.getStringPref("notification_type"));

            openDrawerItem(R.id.nav_notes);
            // A pause and resume must not send the user back to the notification's screen;
            // NotesFragment has to stay.
            controller.pause().resume();
            shadowOf(getMainLooper()).idle();
            assertEquals(NotesFragment.class, screen().getClass());
            // Tears this activity down so the next iteration starts a fresh one.
            controller.pause().stop().destroy();
        }

        // A launch that is not from a notification drops a stored type.
        prefs.saveStringPref("notification_type", "2");
        // A stored type of "2" without the extra still lands on EMI, because the type is ignored
        // and dropped.
        startMain(splashOutcome(new Intent(app, SplashActivity.class)));
        assertEquals(EmiFragment.class, screen().getClass());
    }

    /** Firebase hands the message to the service the manifest registers for messaging events. */
    @Test
    public void aPushNotificationOpensItsScreen() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolving the messaging action to PushMessagingService checks the manifest registration.
        assertEquals(PushMessagingService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        // The RECEIVE intent carries the type and title as extras, the way a data message arrives.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("notification_type", "3").putExtra("title", "Markets today"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Markets today", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The posted notification's channel must exist.
        assertNotNull(manager.getNotificationChannel(posted.get(0).getChannelId()));
        // Firing the content intent records the activity start on the application, and that start
        // is then run through the splash screen.
        posted.get(0).contentIntent.send();
        startMain(splashOutcome(shadowOf(app).getNextStartedActivity()));
        assertEquals(NewsTabFragment.class, screen().getClass());

        // A NEW_TOKEN intent must store its token under "push_token".
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-new"));
        assertEquals("token-new", prefs.getStringPref("push_token"));
    }

    @Test
    public void versionCheckStoresTheAdSettings() {
        startMain();

        assertEquals("1", prefs.getStringPref("banner_ad"));
        assertEquals("1", prefs.getStringPref("full_screen_ad"));
        // These static counts and the preferences above are filled from the version check's
        // answer: 3, 4 and 5.
        assertEquals(3, SIPCalc.InterstitialAdsLoadCount);
        assertEquals(4, SIPCalc.NativeAdsLoadCount);
        assertEquals(5, prefs.getIntPref("appOpenAdViewCount"));
        // The server's version is this build's: no update prompt.
        assertNull(dialog("UpdateDialog"));
    }

    @Test
    public void aNewerVersionOnTheServerRaisesTheUpdatePromptUntilLater() {
        // The server's version is the 119 that Later stores below, so an installed version code of
        // 118 counts as older.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 118;

        startMain();
        InfoDialogFragment prompt = dialog("UpdateDialog");
        assertNotNull(prompt);
        assertEquals("A new version with more calculators is available.", prompt.message);
        // tvInfo is the update action, which opens the store page.
        tapInDialog(prompt, R.id.tvInfo);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrotra.sipcalc", store.getDataString());

        startMain();
        // tvCancel stores the server's version as "dontShowVersion".
        tapInDialog(dialog("UpdateDialog"), R.id.tvCancel);
        assertEquals("119", prefs.getStringPref("dontShowVersion"));

        startMain();
        // With that version stored, a third start shows no prompt.
        assertNull(dialog("UpdateDialog"));
    }

    @Test
    public void theDeviceIsRegisteredWithTheStoredPushToken() {
        // The token is stored before start so that the registration sends it.
        prefs.saveStringPref("push_token", "token-stored");
        startMain();

        // deviceAdd turns true once registration succeeds, and old_push_token keeps the token that
        // was sent.
        waitFor("the device registration", () -> prefs.getBooleanPreference("deviceAdd"));
        assertEquals("token-stored", prefs.getStringPref("old_push_token"));
    }

    @Test
    public void withoutAPushTokenTheRegistrationIsRetriedOnceOneArrives() {
        startMain();
        // With no token, the registration does not complete and deviceAdd stays false.
        assertFalse(prefs.getBooleanPreference("deviceAdd"));

        // As Firebase's token listener does, a moment later.
        prefs.saveStringPref("push_token", "token-from-firebase");
        // Moving the main looper's clock on by 2.5 s runs delayed work, which now finds the stored
        // token.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        waitFor("the device registration", () -> prefs.getBooleanPreference("deviceAdd"));
        assertEquals("token-from-firebase", prefs.getStringPref("old_push_token"));
    }

    @Test
    public void shareAndRateOpenTheChooserAndTheStorePage() {
        startMain();

        openDrawerItem(R.id.nav_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the store link; the text before it is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.dalrotra.sipcalc"));

        openDrawerItem(R.id.nav_rate_us);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrotra.sipcalc", rate.getDataString());
    }

    @Test
    public void disclaimerShowsUntilOk() {
        startMain();

        openDrawerItem(R.id.nav_disclaimer);
        InfoDialogFragment disclaimer = dialog("DisclaimerDialog");
        // The message is compared against the string resource, so it follows the active locale.
        assertEquals(main.getString(R.string.disclaimer_info), ((TextView) disclaimer.requireView().findViewById(R.id.tvMessage)).getText().toString());
        tapInDialog(disclaimer, R.id.tvInfo);
        assertNull(dialog("DisclaimerDialog"));
    }

    @Test
    public void theChosenLanguageAppliesToTheNextScreen() {
        startMain();

        openDrawerItem(R.id.nav_language);
        LanguageDialogFragment language = dialog("LanguageDialog");
        ((RadioButton) language.requireView().findViewById(R.id.rbHindi)).setChecked(true);
        tapInDialog(language, R.id.tvOk);
        assertNull(dialog("LanguageDialog"));

        // A fresh start is needed to see the saved language applied.
        startMain();
        assertEquals("hi", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void openDialogsCloseWhenTheScreenRotates() {
        startMain();
        openDrawerItem(R.id.nav_disclaimer);
        openDrawerItem(R.id.nav_language);

        // recreate destroys the old instance, so main must be read again from the controller.
        controller.recreate();
        main = controller.get();
        assertNull(dialog("DisclaimerDialog"));
        assertNull(dialog("LanguageDialog"));
    }

    @Test
    public void theNotificationItemExplainsThenAsksForThePermission() {
        startMain();
        // The notification item must be visible.
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_notification).isVisible());
        // Checks the version title the drawer shows.
        assertEquals("Version 1.1.9", main.navigationView.getMenu().findItem(R.id.nav_version).getTitle().toString());

        openDrawerItem(R.id.nav_notification);
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        // The explanation comes before any system request; tapping Ok is what triggers it.
        shows(explain.getWindow().getDecorView(), "Allow notification permission to stay updated with the latest news, updates and announcement");
        withText(explain.getWindow().getDecorView(), "Ok").performClick();
        // Runs the work the click posted, so the permission request gets recorded.
        shadowOf(getMainLooper()).idle();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }
}
