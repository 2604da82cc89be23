package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens the calculators as the app does (MainActivity, its default screen and drawer) and acts on
 * their views.
 */
public abstract class CalculatorScreenTest extends AppTestBase {
    protected MainActivity main;

    @Before
    public void freshPreferences() {
        SharedPrefManager.instance = null;
    }

    protected MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    protected Fragment openDrawerItem(int item) {
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
        return screen();
    }

    protected Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    protected static void type(View root, int id, String text) {
        TextView field = root.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View root, int id) {
        return root.findViewById(id).isShown();
    }

    protected static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static HistoryModel lastSaved() {
        ArrayList<HistoryModel> history = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getHistoryList("history");
        assertNotNull(history);
        return history.get(0);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the chooser offering a PDF of the calculator to other apps, and checks its file. */
    protected static void assertSharesPdf(Activity activity, String name) {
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

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
