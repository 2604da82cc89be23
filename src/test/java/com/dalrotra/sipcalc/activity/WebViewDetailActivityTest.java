/*
 * Robolectric tests open the company-page activity with a NamedLink from a search result. They
 * check that the quarters WebView loads the page's URL, and that the company id read from the page
 * enables the graph icon. They also check the text and HTML that page scripts pass to the
 * "HtmlViewer" JavaScript bridge. The second test fires onPageFinished and calls the bridge
 * methods by hand, then idles the main looper so the posted view updates land before anything is
 * read.
 */
package com.dalrotra.sipcalc.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.model2.NamedLink;

/** A screener company's page: read through the HtmlViewer bridge, its sections in tabs, its graph. */
public class WebViewDetailActivityTest extends AppTestBase {
    /**
     * The full page URL the activity builds from the link's relative url.
     */
    private static final String URL = "https://www.screener.in/company/ARAVSTEEL/";
    private WebViewDetailActivity activity;
    private WebView quarters;

    @Before
    public void openPage() {
        // A search result as the screener's search sends it, here without its id.
        NamedLink link = new Gson().fromJson("{\"id\":\"\",\"name\":\"Aravali Steel Ltd\",\"url\":\"company/ARAVSTEEL/\"}", NamedLink.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewDetailActivity.class)
                .putExtra("stocksDetailsData", link)
                .putExtra("searchPass", true);
        activity = Robolectric.buildActivity(WebViewDetailActivity.class, intent).setup().get();
        quarters = activity.findViewById(R.id.idWebQuarters);
    }

    @Test
    public void companyIdFromThePageOpensTheGraph() {
        assertEquals(URL, shadowOf(quarters).getLastLoadedUrl());
        View graphIcon = activity.findViewById(R.id.ivExtra);
        // The graph icon stays hidden until the company id arrives, so the test waits on its
        // visibility.
        waitFor("the company id", () -> graphIcon.getVisibility() == View.VISIBLE);

        graphIcon.performClick();
        Intent graph = shadowOf(activity).getNextStartedActivity();
        assertEquals(GraphActivity.class.getName(), graph.getComponent().getClassName());
        // The graph gets the id read from the page and the name from the link.
        assertEquals("9101", graph.getStringExtra("stockId"));
        assertEquals("Aravali Steel Ltd", graph.getStringExtra("stockName"));
    }

    @Test
    public void pageTextFillsTheFiguresAndSections() {
        // Firing onPageFinished on the WebView's client reveals the section tabs.
        shadowOf(quarters).getWebViewClient().onPageFinished(quarters, URL);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());

        // What the page scripts hand to the bridge: the ratios' text and the sections' HTML.
        WebViewDetailActivity.MyJavaScriptInterface bridge =
                (WebViewDetailActivity.MyJavaScriptInterface) shadowOf(quarters).getJavascriptInterface("HtmlViewer");
        // Labels and values alternate line by line. "High / Low" is split at the slash, which is
        // why the expected high keeps a trailing space and the low, after its "₹ " prefix, has two
        // spaces.
        bridge.showCompanyDetails("Market Cap\n₹ 72,960 Cr.\nCurrent Price\n₹ 304\nHigh / Low\n₹ 340 / 250\nStock P/E\n7.51");
        bridge.showQuarters("<html><body><h2>Quarterly Results</h2><div class=\"flex-row flex-space-between flex-gap-16\">"
                + "<button>Export</button></div><div class=\"responsive-holder fill-card-width\" data-result-table=\"\">"
                + "<table><tr><td>Sales</td><td>18,240</td></tr></table></div></body></html>");
        bridge.showPros("<html><body><ul><li>Debt reduced</li></ul></body></html>");
        shadowOf(getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.idLLStockCompanyData).getVisibility());
        assertEquals("₹ 72,960 Cr.", text(R.id.idTvMarketCap));
        assertEquals("₹ 304", text(R.id.idTvCurrentPrice));
        assertEquals("₹ 340 ", text(R.id.idTvWeekHigh));
        assertEquals("₹  250", text(R.id.idTvWeekLow));
        // The heading div with the Export button and the result table's opening div are cut out
        // before the section is loaded. The rest of the HTML, the closing div included, is kept.
        assertEquals("<html><body><h2>Quarterly Results</h2><table><tr><td>Sales</td><td>18,240</td></tr></table></div></body></html>",
                shadowOf(quarters).getLastLoadDataWithBaseURL().data);

        // Tab 3 is the pros section: selecting it shows the pros WebView and hides the quarters
        // one.
        tabs.getTabAt(3).select();
        WebView pros = activity.findViewById(R.id.idWebPros);
        assertEquals(View.VISIBLE, pros.getVisibility());
        assertEquals(View.GONE, quarters.getVisibility());
        assertTrue(shadowOf(pros).getLastLoadDataWithBaseURL().data.contains("Debt reduced"));
    }

    /**
     * Reads the text of a TextView found by id in the activity.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
