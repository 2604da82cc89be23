/*
 * Drives the app inside Robolectric as a command-line tool. main() turns the arguments into a step
 * string, runs run() through JUnit so the Robolectric runner and @Config apply, and exits with the
 * result. run() splits the steps into words, launches the launcher or a named activity, then plays
 * one step at a time and prints the visible views after each. Every activity change goes through
 * launch() and settle(), which keep stack ordered with the top activity last. View lookups,
 * printing and screenshots all read window roots from windows(), so they see only the top activity
 * and the windows above it.
 */
package com.dalrotra.sipcalc;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.dalrotra.sipcalc.common.SharedPrefManager;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command, not a test: runs the app under Robolectric as a user does (the Application and
 * launcher activity of the manifest, or a named activity with extras) with the replacement server
 * running, plays the user steps given as arguments and prints after each what the screen shows.
 * See the README for the command and the steps.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner extends AppTestBase {
    /**
     * main() hands the step string to run() under this property name. A system property is
     * JVM-wide, so it reaches the test instance that Robolectric loads through its own class
     * loader.
     */
    private static final String STEPS = "sipcalc.steps";
    /**
     * Only push() uses this list: it takes the following word as the push title unless that word
     * is a step name.
     */
    private static final List<String> STEP_NAMES = Arrays.asList("open-drawer-item", "type", "tap", "tap-text", "pick",
            "tab", "scroll", "back", "wait", "screenshot", "pref", "push");

    /**
     * Controllers of the live activities, with the top one last; launch() appends to it and
     * settle() removes finishing ones.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Every activity ever created; windows() uses it to drop the decor views of activities that
     * are not on top.
     */
    private final List<Activity> launched = new ArrayList<>();
    private Application app;
    /**
     * The toast printed last, so that print() reports each toast only once.
     */
    private Toast lastToast;

    /** Reads the steps from the system property "steps" (words; quote a text that holds spaces). */
    public static void main(String[] args) {
        // If the "steps" property is set, it wins over the command-line arguments, which are
        // otherwise joined with spaces.
        String steps = System.getProperty("steps", String.join(" ", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (steps.contains("screenshot")) {
            // Native graphics is switched on only when a screenshot step is present, so that
            // pixels are really drawn.
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        System.setProperty(STEPS, steps);
        // Running through JUnitCore lets the Robolectric runner set up the app and apply @Config.
        // Failures are printed and turn into exit code 1.
        Result result = new JUnitCore().run(AppRunner.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Deque<String> words = new ArrayDeque<>();
        // A word is a double-quoted text, a single-quoted text, or a run of non-space characters,
        // with the quotes dropped. For example, tap-text "Get started" gives two words: tap-text
        // and Get started.
        Matcher word = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)").matcher(System.getProperty(STEPS, ""));
        while (word.find()) {
            words.add(word.group(1) != null ? word.group(1) : word.group(2) != null ? word.group(2) : word.group(3));
        }
        // A leading "start" names the activity to open; otherwise the package's launcher intent is
        // used.
        boolean named = "start".equals(words.peek());
        Intent intent = named ? namedIntent(words) : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("> start " + intent.getComponent().getClassName());
        launch(intent);
        // A condition that is never true makes settle run its full 500 ms.
        settle(500, () -> false);
        print();
        Activity first = top();
        // Only the launcher path waits, up to 5 s, for the first activity to be replaced; a named
        // activity is printed as it is.
        if (!named) {
            // The launcher (splash) moves on by itself.
            settle(5000, () -> top() != first);
        }
        // The screen is printed again only when a different activity has come on top.
        if (top() != first) {
            settle(500, () -> false);
            print();
        }
        // Playing stops when the steps run out or the app has closed its last activity.
        while (!words.isEmpty() && !stack.isEmpty()) {
            step(words);
            print();
        }
    }

    private void step(Deque<String> words) throws Exception {
        String command = words.pop();
        List<String> args = new ArrayList<>();
        // type, pick and pref take two arguments, back and wait take none, and every other step
        // takes one. Too few words make pop() throw NoSuchElementException.
        int count = Arrays.asList("type", "pick", "pref").contains(command) ? 2
                : Arrays.asList("back", "wait").contains(command) ? 0 : 1;
        for (int i = 0; i < count; i++) {
            args.add(words.pop());
        }
        // wait takes an optional number of milliseconds, recognised only when the next word is all
        // digits.
        if (command.equals("wait") && !words.isEmpty() && words.peek().matches("\\d+")) {
            args.add(words.pop());
        }
        // push takes an optional title: the next word, unless it is a step name such as tap. A
        // title that equals a step name is therefore read as the next step.
        if (command.equals("push") && !words.isEmpty() && !STEP_NAMES.contains(words.peek())) {
            args.add(words.pop());
        }
        System.out.println("> " + command + " " + String.join(" ", args));
        switch (command) {
            case "open-drawer-item":
                // The navigation view is searched in every window, bottom first, including views
                // off screen, because a closed drawer lies outside the display.
                NavigationView nav = find(v -> v instanceof NavigationView, false, false);
                int item = id(args.get(0));
                // The name must exist as an id resource and as an item of this navigation menu.
                if (nav == null || nav.getMenu().findItem(item) == null) {
                    throw new IllegalStateException("No drawer with the item " + args.get(0));
                }
                // The drawer is opened without animation and given time to settle, so the item's
                // listener sees the state a user's tap would leave.
                if (nav.getParent() instanceof DrawerLayout) {
                    ((DrawerLayout) nav.getParent()).openDrawer(nav, false);
                    settle(200, () -> false);
                }
                // performIdentifierAction runs the menu's item-selection handling, as a tap on the
                // item does.
                nav.getMenu().performIdentifierAction(item, 0);
                break;
            case "type":
                TextView field = view(args.get(0));
                // Focus comes first, so anything tied to focus sees the field active when its text
                // changes.
                field.requestFocus();
                field.setText(args.get(1));
                break;
            case "tap":
                view(args.get(0)).performClick();
                break;
            case "tap-text":
                // A trimmed, case-insensitive exact match is preferred; only if none exists is a
                // case-sensitive substring match used.
                View target = find(v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(args.get(0)));
                if (target == null) {
                    target = find(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(args.get(0)));
                }
                if (target == null) {
                    throw new IllegalStateException("No text \"" + args.get(0) + "\" on the screen");
                }
                View clickable = target;
                // Climbs to the nearest clickable ancestor, as a touch on a row's label reaches
                // the row. If there is none, the text view itself is clicked.
                while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                (clickable.isClickable() ? clickable : target).performClick();
                break;
            case "pick":
                AdapterView<?> list = view(args.get(0));
                // The second argument is the zero-based item position.
                list.setSelection(Integer.parseInt(args.get(1)));
                break;
            case "tab":
                String tab = args.get(0);
                // A numeric tab picks by index in the first tab bar found on screen. A text picks
                // the first tab bar that holds a tab with that title, ignoring case.
                TabLayout tabs = find(v -> v instanceof TabLayout && (tab.matches("\\d+") || tabIndex((TabLayout) v, tab) >= 0));
                if (tabs == null) {
                    throw new IllegalStateException("No tab " + tab);
                }
                tabs.getTabAt(tab.matches("\\d+") ? Integer.parseInt(tab) : tabIndex(tabs, tab)).select();
                break;
            case "scroll":
                View scrolled = view(args.get(0));
                // Scrolls down by one height of the view.
                scrolled.scrollBy(0, scrolled.getHeight());
                break;
            case "back":
                Dialog dialog = null;
                // The last showing dialog in the shown-dialog list is treated as the top one and
                // receives back. Only when no dialog is showing does the top activity receive it.
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    dialog = shown.isShowing() ? shown : dialog;
                }
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                // With no number given, wait runs for 2000 ms.
                settle(args.isEmpty() ? 2000 : Long.parseLong(args.get(0)), () -> false);
                break;
            case "screenshot":
                screenshot(args.get(0));
                break;
            case "pref":
                // Writes a string preference through the app's own preference helper, e.g. pref
                // key value.
                SharedPrefManager.getInstance(app).saveStringPref(args.get(0), args.get(1));
                break;
            case "push":
                push(args.get(0), args.size() > 1 ? args.get(1) : null);
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + command);
        }
        // Every step is followed by 500 ms of main-looper time and a drawing pass.
        settle(500, () -> false);
        frame();
    }

    /**
     * Plays the push server's part: hands a data message of this type (and title) to the service the
     * manifest registers for Firebase's messaging events, as Firebase does, then taps the notification
     * it posts and follows what opens until the splash screen has moved on.
     */
    private void push(String type, String title) throws Exception {
        // The app's messaging service is found by resolving Firebase's messaging event action
        // within the package, as the manifest registers it.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String service = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are captured before the message, so that only those posted by this message
        // are considered.
        List<Notification> before = shadowOf(manager).getAllNotifications();
        // The RECEIVE intent carrying notification_type and title extras has the shape of a data
        // message, and handleIntent processes it as the service would a delivered message.
        Robolectric.buildService(Class.forName(service).asSubclass(FirebaseMessagingService.class)).create().get()
                .handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                        .putExtra("notification_type", type).putExtra("title", title));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Removing the notifications that were there before leaves the ones this message added.
        posted.removeAll(before);
        if (posted.isEmpty()) {
            throw new IllegalStateException(service + " posted no notification");
        }
        Notification notification = posted.get(0);
        System.out.println("  notification: \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\"");
        // Sending the content intent is the tap; settle then picks up the activity it starts.
        notification.contentIntent.send();
        Activity below = top();
        // Waits up to 1 s for a new activity to come on top, then up to 5 s for that one to be
        // replaced in turn.
        settle(1000, () -> top() != below);
        Activity opened = top();
        settle(5000, () -> top() != opened);
    }

    /**
     * Draws the windows on the main thread after each step, as a device's UI thread does for each
     * frame (e.g. a radio button's check animation starts there, not in a later off-screen capture).
     */
    private void frame() {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // The bitmap is thrown away; only the draw calls matter.
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        for (View root : windows()) {
            root.draw(canvas);
        }
    }

    /** start ACTIVITY [name=text | name:bool=true | name:int=1 | name:double=2.5 | name:CLASS=JSON ...] */
    private Intent namedIntent(Deque<String> words) throws Exception {
        // Drops the word "start".
        words.pop();
        String name = words.pop();
        String className = name;
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
            // A short name matches the end of a manifest activity name after a dot, e.g.
            // MainActivity matches a.b.MainActivity. With several matches the last one wins, and
            // with none the name is used as given.
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                className = info.name;
            }
        }
        Intent intent = new Intent().setClassName(app, className);
        // Extras continue until the first word without "=", which is taken as the first step.
        while (!words.isEmpty() && words.peek().contains("=")) {
            String extra = words.pop();
            // The word is split at the first "=", so a value may itself contain "=". For example,
            // years:int=5 gives key years, type int and value 5.
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            switch (type) {
                case "": intent.putExtra(key, value); break;
                case "bool": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                case "double": intent.putExtra(key, Double.parseDouble(value)); break;
                // Any other type is a class name: the value is parsed as JSON into that class with
                // Gson and put as a Serializable.
                default: intent.putExtra(key, (Serializable) new Gson().fromJson(value, Class.forName(type)));
            }
        }
        return intent;
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type;
        try {
            // The intent must name a component whose class is in the build.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(intent.getComponent().getClassName() + " is not in the build", e);
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            // As on a device, the activity below pauses before the new one is created, and stops
            // only after the new one is set up.
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        // Every created activity is recorded here for windows().
        launched.add(controller.get());
        controller.setup();
        if (below != null) {
            below.stop();
        }
    }

    /** Runs the main looper, its clock going with real time, and follows the activities the app starts and finishes. */
    private void settle(long millis, BooleanSupplier done) throws Exception {
        long last = System.currentTimeMillis();
        long end = last + millis;
        // The loop ends at the time limit, when no activity is left, or as soon as done holds.
        // done is tested before each pass, so a condition that is already true returns at once.
        while (System.currentTimeMillis() < end && !stack.isEmpty() && !done.getAsBoolean()) {
            Thread.sleep(10);
            long now = System.currentTimeMillis();
            // The looper's clock moves by the real time just passed, so app timers and animations
            // run at wall-clock pace.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            for (View root : windows()) {
                computeScroll(root);
            }
            // Drains every activity start recorded since the last pass. Starts within the package
            // are launched onto the stack; those with no component or for another package are only
            // printed.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    System.out.println("  (opens " + next.getComponent().getShortClassName() + ")");
                    launch(next);
                } else {
                    System.out.println("  intent out: " + next + (next.getExtras() == null ? "" : " " + next.getExtras()));
                }
            }
            // Walks from the top down, so removing an entry does not shift the entries still to be
            // visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    // A finishing top activity is paused, stopped and destroyed, and the one now
                    // exposed restarts and resumes. A finishing lower activity was already
                    // stopped, so it is only destroyed.
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    (wasTop ? controller.pause().stop() : controller).destroy();
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
        }
    }

    /** Moves on what a drawing pass moves on here (e.g. a drawer's or a scroller's animation). */
    static void computeScroll(View view) {
        // Recurses through the whole tree, each parent before its children.
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private Activity top() {
        // Returns null once every activity has finished.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The windows on screen, bottom first: the top activity's and those it opened (dialogs, pop-ups). */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        // WindowManagerGlobal keeps every attached window root in mViews in the order added; a
        // copy is filtered here.
        List<View> roots = new ArrayList<>((List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews"));
        for (Activity activity : launched) {
            if (activity != top()) {
                // Activities beneath the top one still have attached windows, so their decor views
                // are dropped, along with any root that is not shown.
                roots.remove(activity.getWindow().peekDecorView());
            }
        }
        roots.removeIf(root -> !root.isShown());
        return roots;
    }

    private boolean onScreen(View view) {
        if (!view.isShown()) {
            return false;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Only horizontal overlap with the display is tested, so content scrolled below the bottom
        // still counts as on screen. For example, a view at x = -720 and 720 wide gives -720 + 720
        // = 0, which is not > 0, so it counts as off screen.
        return at[0] < app.getResources().getDisplayMetrics().widthPixels && at[0] + view.getWidth() > 0;
    }

    /** The first view on screen that matches, searching the top window first. */
    private <T extends View> T find(Predicate<View> test) {
        return find(test, true, true);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(Predicate<View> test, boolean topFirst, boolean onScreen) {
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            // topFirst reverses the bottom-first window order.
            View found = find(roots.get(topFirst ? roots.size() - 1 - i : i), test, onScreen);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    private View find(View view, Predicate<View> test, boolean onScreen) {
        // An off-screen view is skipped together with its whole subtree.
        if (onScreen && !onScreen(view)) {
            return null;
        }
        // The search is depth-first: a parent is tested before its children, and children in index
        // order.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        // getIdentifier returns 0 for an unknown name.
        if (id == 0) {
            throw new IllegalArgumentException("No view id " + name);
        }
        return id;
    }

    private <T extends View> T view(String name) {
        int id = id(name);
        // The first on-screen view with the id wins, searching the top window first, so a dialog's
        // view wins over one behind it.
        T view = find(v -> v.getId() == id);
        if (view == null) {
            throw new IllegalStateException("No view " + name + " on the screen");
        }
        return view;
    }

    private static int tabIndex(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" rather than failing.
            if (text.equalsIgnoreCase(String.valueOf(tabs.getTabAt(i).getText()))) {
                return i;
            }
        }
        return -1;
    }

    private void print() {
        Activity top = top();
        if (top == null) {
            System.out.println("(the app has closed)");
            return;
        }
        System.out.println("activity: " + top.getClass().getName() + " \"" + top.getTitle() + "\"");
        for (View root : windows()) {
            // The top activity's own window is printed at the first indent. Other windows, such as
            // dialogs and pop-ups, get a "window:" heading and a deeper indent.
            boolean own = root == top.getWindow().peekDecorView();
            if (!own) {
                System.out.println("  window:");
            }
            print(root, own ? "  " : "    ");
        }
        Toast toast = ShadowToast.getLatestToast();
        // getLatestToast keeps returning the same toast, so it is printed only when it differs
        // from the one seen last.
        if (toast != null && toast != lastToast) {
            System.out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        lastToast = toast;
    }

    private void print(View view, String prefix) {
        // Off-screen views and their subtrees are not printed.
        if (!onScreen(view)) {
            return;
        }
        String line = null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line = "\"" + text.getText() + "\"";
            if (view instanceof EditText && text.getHint() != null) {
                line += " hint \"" + text.getHint() + "\"";
            }
            if (view instanceof CompoundButton) {
                line += ((CompoundButton) view).isChecked() ? " checked" : " unchecked";
            }
            if (view.isSelected() && view.getParent() instanceof TabLayout.TabView) {
                line += " selected";
            }
            // An empty label is left out, but an empty field still prints so that its hint shows.
            if (text.getText().length() == 0 && !(view instanceof EditText)) {
                line = null;
            }
        } else if (view instanceof WebView) {
            line = "url " + ((WebView) view).getUrl();
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getSelectedItemPosition() >= 0) {
            line = "item " + ((AdapterView<?>) view).getSelectedItemPosition();
        }
        if (line != null) {
            // Newlines are escaped so that each view stays on one output line.
            System.out.println(prefix + idName(view, "-") + " [" + view.getClass().getSimpleName() + "] " + line.replace("\n", "\\n"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                String row = "";
                if (view instanceof RecyclerView) {
                    // Children of a RecyclerView get a row label made of the list's id and the
                    // adapter position, e.g. rvHistory#0, or row#0 for a list without an id. The
                    // label is added to the prefix, so nested views show their row.
                    row = idName(view, "row") + "#" + ((RecyclerView) view).getChildAdapterPosition(child) + " ";
                }
                print(child, prefix + row);
            }
        }
    }

    /** The view's id name, its hex value for a generated id, or the fallback for none. */
    private static String idName(View view, String none) {
        if (view.getId() == View.NO_ID) {
            return none;
        }
        try {
            // getResourceEntryName throws for ids that are not in the resource table, such as ones
            // generated at run time, and the hex value is shown instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(view.getId());
        }
    }

    private void screenshot(String file) throws Exception {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill stands for the background behind every window.
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A window that dims what lies behind it darkens everything drawn so far, e.g.
                // dimAmount 0.5 gives alpha (int) 127.5 = 127.
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            // Each root is drawn at its own screen position, so a centred dialog lands where it
            // appears on screen.
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The image is written as a PNG to the path given in the step.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file + " (" + width + "x" + height + ")");
    }
}
