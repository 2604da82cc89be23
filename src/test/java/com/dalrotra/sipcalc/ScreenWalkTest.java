package com.dalrotra.sipcalc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.DetailsTabActivity;
import com.dalrotra.sipcalc.activity.SearchStockNewActivity;
import com.dalrotra.sipcalc.activity.SplashActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Walks the app on a phone of 360 x 740 dp by touch from its start: the drawer, each of its screens
 * and their tabs, and the stock search and a stock's details from the daily updates. Every control
 * shown on the way must have a size, lie on the screen (or in a list or pager that scrolls to it)
 * and take a touch at its centre.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends MainScreenTestBase {
    private final List<String> faults = new ArrayList<>();
    /** The windows of the activities started so far, each checked only while it is on top. */
    private final List<View> activities = new ArrayList<>();

    /**
     * This class runs in a sandbox of its own (native graphics). The JVM's default uncaught-exception
     * handler is still Crashlytics' of an earlier sandbox's app, which exits the JVM on the Firebase
     * VerifyError this sandbox's app start throws on a background thread; a fresh JVM has none.
     */
    @BeforeClass
    public static void noHandlerOfAnEarlierSandbox() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void everyControlWithinThreeTouchesHasASizeLiesOnTheScreenAndTakesATouch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the splash to open the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        startMain(shadowOf(splash).getNextStartedActivity());
        activities.add(splash.getWindow().getDecorView());
        activities.add(main.getWindow().getDecorView());
        check(main, "start");
        int[] items = {R.id.nav_home, R.id.nav_sip, R.id.nav_swp, R.id.nav_sac, R.id.nav_rd, R.id.nav_fd,
                R.id.nav_capital_gain, R.id.nav_history, R.id.nav_notes, R.id.nav_profile, R.id.nav_daily_updates,
                R.id.nav_latest_nav, R.id.nav_top_schemas, R.id.nav_notification, R.id.nav_feedback,
                R.id.nav_more_apps, R.id.nav_disclaimer, R.id.nav_language, R.id.nav_version};
        for (int item : items) {
            String title = touchDrawerItem(item);
            answered(main);
            walkTabs(main, title);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                dialog.dismiss();
            }
            frames(100);
        }
        touchDrawerItem(R.id.nav_daily_updates);
        answered(main);
        // The stock search, from the daily updates' header.
        touch(main.findViewById(R.id.ivHistory));
        Activity search = Robolectric.buildActivity(SearchStockNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        activities.add(search.getWindow().getDecorView());
        walkTabs(search, "stock search");
        search.finish();
        // A stock's details, from the first row of the daily news.
        RecyclerView news = view(R.id.idRvNewsData);
        touch(news.getChildAt(0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsTabActivity.class.getName(), details.getComponent().getClassName());
        Activity stock = Robolectric.buildActivity(DetailsTabActivity.class, details).setup().get();
        activities.add(stock.getWindow().getDecorView());
        walkTabs(stock, "stock details");

        assertEquals("", String.join("\n", faults));
    }

    /** Opens the drawer with the header's menu button and touches the item, scrolling the drawer to it; returns its title. */
    private String touchDrawerItem(int item) {
        View drawerButton = main.findViewById(R.id.menu);
        if (drawerButton != null && drawerButton.isShown()) {
            touch(drawerButton);
        } else {
            // Screens with a back arrow have no menu button: a swipe from the left edge opens the drawer.
            swipeFromLeftEdge(main.getWindow().getDecorView());
        }
        assertTrue("the drawer did not open", main.drawer.isDrawerOpen(main.navigationView));
        check(main, "drawer");
        String title = main.navigationView.getMenu().findItem(item).getTitle().toString();
        RecyclerView menu = main.navigationView.findViewById(com.google.android.material.R.id.design_navigation_view);
        for (int i = 0; i < 5 && find(menu, v -> isText(v, title) && v.getGlobalVisibleRect(new Rect())) == null; i++) {
            menu.scrollBy(0, menu.getHeight() / 2);
            frames(100);
        }
        touch(find(menu, v -> isText(v, title)));
        assertFalse(title + " was not reached by a touch", main.drawer.isDrawerOpen(main.navigationView));
        return title;
    }

    /** Checks the screen, then touches each tab of its first tab row and checks the page it shows. */
    private void walkTabs(Activity activity, String screen) {
        frames(500);
        check(activity, screen);
        TabLayout tabs = find(activity.getWindow().getDecorView(), v -> v instanceof TabLayout);
        for (int i = 1; tabs != null && i < tabs.getTabCount(); i++) {
            touch(tabs.getTabAt(i).view);
            frames(1000);
            check(activity, screen + " / " + tabs.getTabAt(i).getText());
        }
    }

    private static boolean isText(View view, String text) {
        return view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** Touches the view at its centre as a finger does, with a down and an up on its window. */
    private void touch(View view) {
        assertNotNull("no such view on the screen", view);
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        View root = view.getRootView();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        float x = seen.exactCenterX() - at[0];
        float y = seen.exactCenterY() - at[1];
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(500);
    }

    private void swipeFromLeftEdge(View root) {
        long time = SystemClock.uptimeMillis();
        float y = root.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int step = 1; step <= 10; step++) {
            frames(20);
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, step * root.getWidth() / 12f, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, root.getWidth() * 10 / 12f, y, 0));
        frames(500);
    }

    /** Runs the main looper for this long, drawing a frame each step (drawers and scrollers move on there). */
    private void frames(long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            for (View root : windows()) {
                AppRunner.computeScroll(root);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> roots = new ArrayList<>((List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews"));
        roots.removeIf(root -> !root.isShown());
        return roots;
    }

    /** Checks the activity's window and those it shows above it (dialogs). */
    private void check(Activity activity, String screen) {
        for (View root : windows()) {
            if (!activities.contains(root) || root == activity.getWindow().getDecorView()) {
                check(root, root, screen, false, false);
            }
        }
    }

    /** Records each control that is 0 px, off the screen or not reached by a touch at its centre. */
    private void check(View root, View view, String screen, boolean inList, boolean inPager) {
        if (!view.isShown()) {
            return;
        }
        Rect rect = rect(view);
        boolean control = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        String name = screen + ": " + name(view) + " " + rect.toShortString();
        Rect seen = new Rect();
        if (control && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add("0 px: " + name);
        } else if ((inList || inPager) && !view.getGlobalVisibleRect(seen)) {
            return;
        } else if (control) {
            Rect screenRect = new Rect(0, 0, root.getResources().getDisplayMetrics().widthPixels,
                    root.getResources().getDisplayMetrics().heightPixels);
            if (!inList && (rect.top < screenRect.top || rect.bottom > screenRect.bottom)
                    || !inPager && (rect.left < screenRect.left || rect.right > screenRect.right)) {
                faults.add("off the screen: " + name);
            } else if (view.isClickable()) {
                view.getGlobalVisibleRect(seen);
                View target = target(root, seen.centerX(), seen.centerY());
                if (target != null && !within(target, view) && !within(view, target)) {
                    faults.add("not reached by a touch: " + name + ", " + name(target) + " takes it");
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof DrawerLayout && (child instanceof NavigationView) != ((DrawerLayout) group).isDrawerOpen(main.navigationView)) {
                    continue;
                }
                check(root, child, screen,
                        inList || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                                || view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2),
                        inPager || view instanceof ViewPager || view instanceof ViewPager2 || view instanceof HorizontalScrollView
                                || view instanceof TabLayout || view instanceof DrawerLayout);
            }
        }
    }

    /** The view a touch at this point goes to: the topmost clickable one under it, as ViewGroup dispatches. */
    private static View target(View view, int x, int y) {
        if (!view.isShown() || !rect(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                View found = target(child, x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generated) {
                id = "#" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    /** The first shown view under the root that matches, or null. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v.isShown() && test.test(v), found);
        return found.isEmpty() ? null : (T) found.get(0);
    }
}
