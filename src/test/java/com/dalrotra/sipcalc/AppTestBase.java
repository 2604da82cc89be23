package com.dalrotra.sipcalc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import api.RequestInterceptor;
import app.ui.BusinessNewsFragment;
import app.ui.MoreAppsFragment;
import app.ui.NewsListFragment;
import replacement.ReplacementServer;

/**
 * Base of every Robolectric test: starts the replacement server (stubs/server) once per JVM and
 * points the app at it through the setting sipcalc.server, and makes Retrofit deliver its callbacks
 * on the main looper, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static boolean retrofitOnMainLooper;

    @BeforeClass
    public static void startServer() throws Exception {
        synchronized (System.class) {
            if (System.getProperty(RequestInterceptor.SERVER_SETTING) == null) {
                System.setProperty(RequestInterceptor.SERVER_SETTING, ReplacementServer.start().address());
            }
        }
    }

    /**
     * Retrofit picks its Android callback executor (the main looper, which exists from here on) only
     * when java.vm.name is "Dalvik" as its Platform class loads, once per Robolectric sandbox.
     */
    @Before
    public void deliverRetrofitCallbacksOnMainLooper() throws Exception {
        if (!retrofitOnMainLooper) {
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform");
            } finally {
                System.setProperty("java.vm.name", vm);
            }
            retrofitOnMainLooper = true;
        }
    }

    /**
     * FileProvider keeps the roots it read first, i.e. the files folder of the first test that
     * shared a file; every test has its own folder.
     */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** EventBus's default bus is static: screens of an earlier test would still receive events. */
    @Before
    public void newEventBus() {
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    /** The preference store's singleton keeps its first context; each test has a new application. */
    @Before
    public void newSharedPrefManager() {
        SharedPrefManager.instance = null;
    }

    /**
     * What a device has and Robolectric lacks: an ANDROID_ID (MainActivity reads it), the
     * manifest's content providers created as the app starts (Picasso takes its context from its
     * own), and the platform's notifications permission group (PermissionX's explain dialog shows
     * it).
     */
    @Before
    public void deviceState() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5c1e2a9d7b3f4e60");
        Robolectric.setupContentProvider(PicassoProvider.class);
        PermissionGroupInfo notifications = new PermissionGroupInfo();
        notifications.name = "android.permission-group.NOTIFICATIONS";
        notifications.labelRes = app.getResources().getIdentifier("permgrouplab_notifications", "string", "android");
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(notifications);
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (e.g. a
     * network answer has reached the screen); fails after 10 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Selects the tab of this title in the screen's tab rows. */
    public static void tab(Activity activity, String title) {
        List<View> tabs = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), v -> v instanceof TabLayout, tabs);
        for (View view : tabs) {
            TabLayout layout = (TabLayout) view;
            for (int i = 0; i < layout.getTabCount(); i++) {
                if (title.contentEquals(layout.getTabAt(i).getText())) {
                    layout.getTabAt(i).select();
                    return;
                }
            }
        }
        throw new AssertionError("No tab " + title);
    }

    /**
     * Waits until each page of the activity that asks the server for something as it opens has
     * shown the answer. Their callbacks outlive the page, so a test that went on to another screen
     * or tab first would leave the answers to arrive at a page that has gone, or in the next test.
     */
    public static void answered(FragmentActivity activity) {
        shadowOf(getMainLooper()).idle();
        FragmentManager manager = activity.getSupportFragmentManager();
        View about = find(manager, MoreAppsFragment.class);
        if (about != null) {
            RecyclerView apps = about.findViewById(R.id.idRvAppList);
            waitFor("the about-us answer", () -> apps.getAdapter() != null);
        }
        View news = find(manager, NewsListFragment.class);
        if (news != null) {
            RecyclerView list = news.findViewById(R.id.idRvNewsData);
            waitFor("the latest news", () -> list.getAdapter().getItemCount() > 0 || list.getVisibility() == View.GONE);
        }
        View feed = find(manager, BusinessNewsFragment.class);
        if (feed != null) {
            RecyclerView list = feed.findViewById(R.id.idRvBusinessNews);
            waitFor("the business news feed", () -> list.getAdapter() != null);
        }
    }

    /** The view of the page of this type, wherever it is nested. */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitFor(type.getSimpleName(), () -> (view[0] = find(activity.getSupportFragmentManager(), type)) != null);
        return view[0];
    }

    private static View find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
            View nested = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    protected static void collect(View view, Predicate<View> match, List<View> found) {
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

    public static List<String> texts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown(), views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    public static void shows(View page, String... expected) {
        for (String text : expected) {
            try {
                waitFor("\"" + text + "\"", () -> texts(page).contains(text));
            } catch (AssertionError e) {
                throw new AssertionError(e.getMessage() + " in " + texts(page));
            }
        }
    }

    public static void showsNoData(View page) {
        View noData = page.findViewById(R.id.idNoDataExist);
        waitFor("the no-data view", () -> noData.getVisibility() == View.VISIBLE);
    }

    public static View withText(View page, String text) {
        shows(page, text);
        List<View> found = new ArrayList<>();
        collect(page, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text), found);
        return found.get(0);
    }

    /** Taps the row (its card) that shows the text. */
    public static void tapRow(View page, String text) {
        View view = withText(page, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static Intent nextStarted() {
        Intent[] intent = new Intent[1];
        waitFor("an activity to start", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Waits for the chooser offering a PDF of the calculator to other apps, and checks its file. */
    public static void assertSharesPdf(Activity activity, String name) {
        Intent[] chooser = new Intent[1];
        waitFor("the share intent", () -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dalrotra.sipcalc.provider", uri.getAuthority());
        File file = new File(new File(activity.getFilesDir(), "Calc"), uri.getLastPathSegment());
        assertTrue(file.getName(), file.getName().startsWith(name + "_") && file.length() > 0);
    }
}
