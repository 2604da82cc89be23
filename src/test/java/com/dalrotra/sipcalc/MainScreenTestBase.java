package com.dalrotra.sipcalc;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Tests that run the app's main screen: a fresh preference store, MainActivity started (its version
 * check answered by the replacement server), drawer items opened as a user does; each screen's
 * answers are in before the test goes on.
 */
public abstract class MainScreenTestBase extends AppTestBase {
    protected SharedPrefManager prefs;
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void freshPreferences() {
        prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The calculation saved last, the first of the history. */
    protected HistoryModel lastSaved() {
        return prefs.getHistoryList("history").get(0);
    }

    protected MainActivity startMain(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        // This start's own answer: the stored version may be an earlier start's.
        waitFor("the version check", () -> main.versionCheckResult != null);
        answered(main);
        return main;
    }

    protected MainActivity startMain() {
        return startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    protected void openDrawerItem(int itemId) {
        main.navigationView.getMenu().performIdentifierAction(itemId, 0);
        answered(main);
    }

    protected Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    protected <T extends View> T view(int id) {
        return screen().requireView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends DialogFragment> T dialog(String tag) {
        shadowOf(getMainLooper()).idle();
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a view of a dialog fragment's layout. */
    protected void tapInDialog(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
