/*
 * Robolectric checks of four drawer screens. Notes and Profile each show their title in the header
 * and return to the EMI calculator on back. Latest NAV and Top SIP schemes each load a page into a
 * WebView, which the test reads back through the WebView shadow's last loaded URL.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;

import org.junit.Test;

/**
 * Notes and Profile (a header with back), Latest NAV and Top SIP schemes (the web host's pages).
 */
public class PlainScreensTest extends MainScreenTestBase {

    @Test
    public void notesAndProfileGoBackToTheCalculator() {
        startMain();
        // Each pair is a drawer item id and the string resource its header title must show.
        int[][] screens = {{R.id.nav_notes, R.string.title_notes}, {R.id.nav_profile, R.string.title_profile}};
        for (int[] screen : screens) {
            openDrawerItem(screen[0]);
            assertEquals(main.getString(screen[1]), ((TextView) view(R.id.tvCName)).getText().toString());
            view(R.id.ivBack).performClick();
            // Runs the main looper so the screen change from the back tap has happened before the
            // current screen is checked.
            shadowOf(getMainLooper()).idle();
            assertEquals(EmiFragment.class, screen().getClass());
        }
    }

    @Test
    public void latestNavAndTopSchemesShowTheirWebPages() {
        startMain();
        openDrawerItem(R.id.nav_latest_nav);
        assertEquals("https://m.investwell.in/hc/newnav.jsp?bid=YOUR_BID&user=YOUR_USER&password=YOUR_PASSWORD&phone=android",
                shadowOf((WebView) view(R.id.idNavWebView)).getLastLoadedUrl());

        openDrawerItem(R.id.nav_top_schemas);
        assertEquals("https://m.investwell.in/hc/sipperformencereport.jsp?bid=10003",
                shadowOf((WebView) view(R.id.idTopSchemasWebView)).getLastLoadedUrl());
    }
}
