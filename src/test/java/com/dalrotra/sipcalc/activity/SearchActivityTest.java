/*
 * Builds a fresh SearchActivity before each test and types into its search field. It then waits
 * for either a first row in the results list or a toast. Tapping a row must open
 * WebViewDetailActivity with the search flag and the company's path, and close the search screen.
 */
package com.dalrotra.sipcalc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The screener search: typed text asks the screener's search and a result opens the company page. */
public class SearchActivityTest extends AppTestBase {
    private SearchActivity activity;

    @Before
    public void openScreen() {
        // A new activity per test keeps typed text and results from carrying over between tests.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void typedNameListsCompaniesAndOpensThePage() {
        RecyclerView list = activity.findViewById(R.id.idRvSearch);
        ((TextView) activity.findViewById(R.id.idSearch)).setText("steel");
        // Typing starts the search. The wait ends once the first result row has been laid out.
        waitFor("the search answer", () -> list.getChildCount() > 0);
        TextView name = list.getChildAt(0).findViewById(R.id.idTvName);
        assertEquals("Aravali Steel Ltd", name.getText().toString());

        list.getChildAt(0).findViewById(R.id.cvSearch).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("searchPass", false));
        // Gson turns the extra into JSON, so its url field can be read without naming its class.
        assertEquals("company/ARAVSTEEL/", new Gson().toJsonTree(opened.getSerializableExtra("stocksDetailsData")).getAsJsonObject().get("url").getAsString());
        // The search screen closes once the company page is opened.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noMatchSaysSo() {
        ((TextView) activity.findViewById(R.id.idSearch)).setText("zzz");
        // When no company matches, the only sign is this toast text, so the test waits for it.
        waitFor("the empty answer", () -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
