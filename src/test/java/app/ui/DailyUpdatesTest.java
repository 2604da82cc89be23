/*
 * Drives the Daily updates section end to end under Robolectric: each test opens the drawer item,
 * switches pager tabs by title, waits for a page fragment's view and checks the texts the served
 * data puts on screen. Taps on rows are followed through the next started intent, and detail
 * activities are then built from that intent to check their own views and links. The
 * corporate-action pages are fed a scraped table by calling their script bridge directly. One test
 * points the app at a local HTTP server that answers with empty lists to reach the no-data views.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.activity.BusinessNewsDetailsActivity;
import com.dalrotra.sipcalc.activity.DetailsTabActivity;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.model.BusinessNewsResModel;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import api.RequestInterceptor;
import app.model2.StockQuote;

/**
 * The drawer's "Daily updates" and its pages, against the replacement server's stock.json (three
 * listed securities, twelve news items) and business RSS feed.
 */
public class DailyUpdatesTest extends AppTestBase {

    /**
     * Builds and sets up the main activity, opens Daily updates through the drawer's menu and runs
     * page and answered before returning, so callers start on the news tab.
     */
    private static MainActivity dailyUpdates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_daily_updates, 0);
        page(activity, NewsTabFragment.class);
        answered(activity);
        return activity;
    }

    @Test
    public void latestNewsShowsTheServersItemsAndOpensTheirStock() {
        View page = page(dailyUpdates(), NewsListFragment.class);
        shows(page, "Coralbay Pharma Q4 sales up 12% on African demand", "Aravali Steel Ltd");
        tapRow(page, "Aravali Steel raises flat steel prices by Rs 1,500 a tonne");
        // The row tap must start DetailsTabActivity with the tagged stock as a serializable extra
        // under stocksDetailsData; its id and name must match the security the news item is linked
        // to.
        Intent intent = nextStarted();
        assertEquals(DetailsTabActivity.class.getName(), intent.getComponent().getClassName());
        StockQuote stock = (StockQuote) intent.getSerializableExtra("stocksDetailsData");
        assertEquals("5001", stock.getSecurityID());
        assertEquals("Aravali Steel Ltd", stock.getName());
    }

    @Test
    public void latestNewsLoadsTheNextPageAtTheEnd() {
        View page = page(dailyUpdates(), NewsListFragment.class);
        RecyclerView list = page.findViewById(R.id.idRvNewsData);
        shows(page, "Coralbay Pharma Q4 sales up 12% on African demand");
        // The twelfth item, the only one of page 2, shows once the list is scrolled to its end.
        waitFor("page 2", () -> {
            // Each check scrolls a further 2000 pixels down, pushing the list toward its end,
            // where the next page is requested.
            list.scrollBy(0, 2000);
            return texts(page).contains("Coralbay Pharma hires new head of research");
        });
    }

    @Test
    public void businessNewsFromTheFeedOpensItsDetailsAndReadMore() {
        MainActivity activity = dailyUpdates();
        tab(activity, "Business News");
        View page = page(activity, BusinessNewsFragment.class);
        shows(page, "Rupee ends flat as oil prices steady", "Source: Market Wire");
        tapRow(page, "Factory output grows 5.2% in March");
        Intent intent = nextStarted();
        assertEquals(BusinessNewsDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // The details activity is built from the very intent the row tap started, so the extras it
        // shows are the ones the list passed.
        BusinessNewsDetailsActivity details = Robolectric.buildActivity(BusinessNewsDetailsActivity.class, intent).setup().get();
        View screen = details.getWindow().getDecorView();
        shows(screen, "Factory output grows 5.2% in March", "Manufacturing led the rise in industrial output, official figures showed.", "Source credit: Market Wire");
        details.findViewById(R.id.idBtnReadMore).performClick();
        // Read more here must hand the item's link to an ACTION_VIEW intent.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://marketwire.example/factory-output", browser.getDataString());
    }

    @Test
    public void readMoreOfAMoneyControlItemOpensThatAppWhenInstalled() {
        // Registers a launchable activity for the package so the package manager can resolve it;
        // the MAIN action with the LAUNCHER category is the filter a launch intent for that
        // package is matched against.
        ComponentName app = new ComponentName("com.divum.MoneyControl", "com.divum.MoneyControl.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, launcher);
        BusinessNewsResModel.BusinessNewsModel news = new BusinessNewsResModel.BusinessNewsModel();
        news.setTitle("Markets close higher");
        news.setSource("Money Control");
        news.setReadMoreLink("https://www.moneycontrol.com/news/markets-close-higher");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessNewsDetailsActivity.class)
                .putExtra(AppConstants.BUSINESS_NEWS_DATA, news);
        BusinessNewsDetailsActivity details = Robolectric.buildActivity(BusinessNewsDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.idBtnReadMore).performClick();
        // The opened intent must target the registered package and carry the item's link as its
        // data.
        Intent opened = nextStarted();
        assertEquals("com.divum.MoneyControl", opened.getComponent().getPackageName());
        assertEquals("https://www.moneycontrol.com/news/markets-close-higher", opened.getDataString());
    }

    @Test
    public void resultsUpcomingAndReleasedWithTheYoyHohToggle() {
        MainActivity activity = dailyUpdates();
        tab(activity, "Results");
        View upcoming = page(activity, UpcomingResultsFragment.class);
        shows(upcoming, "Coralbay Pharma Ltd");
        // The server's market cap and day's change go with the date.
        waitFor("a market cap and a change", () -> texts(upcoming).stream().anyMatch(t -> t.matches("[\\d,]+ Cr\\."))
                && texts(upcoming).stream().anyMatch(t -> t.matches("-?\\d+\\.\\d+%")));
        tab(activity, "Released");
        View released = page(activity, YoyHohFragment.class);
        shows(released, "Aravali Steel Ltd", "14040.0", "(14.06%)");
        // Tapping the HoH toggle swaps the figures: the Half on Half label and its percentage
        // appear and the year-on-year percentage is gone.
        released.findViewById(R.id.idTvHoH).performClick();
        shows(released, "Half on Half", "(8.0%)");
        assertFalse(texts(released).contains("(14.06%)"));
        tapRow(released, "Aravali Steel Ltd");
        Intent intent = nextStarted();
        assertEquals(DetailsTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5001", ((StockQuote) intent.getSerializableExtra("stocksDetailsData")).getSecurityID());
    }

    @Test
    public void bulkAndBlockDeals() {
        MainActivity activity = dailyUpdates();
        tab(activity, "Deals");
        shows(page(activity, BulkDealFragment2.class), "Northstar Securities", "Sold 12500000 @ Rs. 131.0", "Bought 12500000 @ Rs. 130.1");
        tab(activity, "Block deal");
        shows(page(activity, BlockDealFragment.class), "Harbour Health Fund", "Bought 540000 @ Rs. 902.0", "Evergreen Growth Fund");
    }

    @Test
    public void insiderTrades() {
        MainActivity activity = dailyUpdates();
        tab(activity, "Insiders");
        shows(page(activity, InsiderDealsFragment.class), "Aravali Holdings Pvt Ltd", "Bought 1500000", "Transaction Type : Market Purchase");
    }

    /** The web view of the corporate-action page on screen. */
    private static WebView shownCorporateActionPage(MainActivity activity) {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which is how
        // the page at the current item is found.
        ViewPager2 pager = page(activity, CorporateActionsFragment.class).findViewById(R.id.viewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // A one-element array holds the result because the lambda can only capture an effectively
        // final local.
        WebView[] shown = new WebView[1];
        waitFor("the page of tab " + pager.getCurrentItem(), () -> {
            // findViewByPosition returns null until the page is laid out, so the condition fails
            // until both the page and its web view's URL are there.
            View item = pages.getLayoutManager().findViewByPosition(pager.getCurrentItem());
            shown[0] = item == null ? null : item.findViewById(R.id.idWebQuarters);
            return shown[0] != null && shown[0].getUrl() != null;
        });
        return shown[0];
    }

    @Test
    public void corporateActionTabsShowTheirPagesAndTheScrapedTable() throws Exception {
        MainActivity activity = dailyUpdates();
        tab(activity, "Corporate Actions");
        // Each row pairs a tab title with the URL string resource its page is expected to load.
        String[][] tabs = {
                {"Dividend", activity.getString(R.string.dividend_url)},
                {"Bonus", activity.getString(R.string.bonus_url)},
                {"Split", activity.getString(R.string.split_url)},
                {"Buy Back", activity.getString(R.string.buy_back_url)},
                {"Right", activity.getString(R.string.right_url)},
        };
        // A minimal page with a result_list table: a header row, and one body row whose company
        // cell carries a link icon.
        String page = "<html></head><title>Corporate actions</title></head><body><table id=\"result_list\">"
                + "<thead><tr><th>Company</th><th>Ex date</th></tr></thead>"
                + "<tbody><tr><td>Aravali Steel<i class=\"icon-link-ext\"></i></td><td>14 Jun 2024</td></tr></tbody>"
                + "</table></body></html>";
        for (String[] tab : tabs) {
            tab(activity, tab[0]);
            WebView web = shownCorporateActionPage(activity);
            assertEquals(tab[0], tab[1], web.getUrl());
            // Under Robolectric the page loads nothing; its script's call to the bridge is made here.
            ShadowWebView shadow = shadowOf(web);
            Object bridge = shadow.getJavascriptInterface("HtmlViewer");
            // The bridge is reached by reflection because getJavascriptInterface returns a plain
            // Object.
            bridge.getClass().getMethod("showQuarters", String.class).invoke(bridge, page);
            waitFor(tab[0] + " table", () -> shadow.getLastLoadDataWithBaseURL() != null);
            String shown = shadow.getLastLoadDataWithBaseURL().data;
            // The shown table keeps the body row with the icon element stripped from the company
            // cell and leaves the header out.
            assertTrue(shown, shown.contains("<td>Aravali Steel</td><td>14 Jun 2024</td>"));
            assertFalse(shown, shown.contains("<thead>"));
        }
    }

    /** A server that answers every call with an empty list. */
    @Test
    public void anEmptyAnswerShowsTheNoDataViews() throws Exception {
        // Port 0 lets the system pick a free loopback port, read back through getAddress.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets a 200 JSON answer of an empty array, so each list the section requests
        // comes back with no items.
        empty.createContext("/", exchange -> {
            byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        String server = System.getProperty(RequestInterceptor.SERVER_SETTING);
        // The request interceptor reads this system property for its server, so the swap redirects
        // the app to the local one; the previous value is put back in finally.
        System.setProperty(RequestInterceptor.SERVER_SETTING, "http://localhost:" + empty.getAddress().getPort());
        try {
            MainActivity activity = dailyUpdates();
            View news = page(activity, NewsListFragment.class);
            // The news page is checked by its list view going GONE.
            waitFor("the empty news list hidden", () -> news.findViewById(R.id.idRvNewsData).getVisibility() == View.GONE);
            tab(activity, "Results");
            showsNoData(page(activity, UpcomingResultsFragment.class));
            tab(activity, "Deals");
            showsNoData(page(activity, BulkDealFragment2.class));
            tab(activity, "Block deal");
            showsNoData(page(activity, BlockDealFragment.class));
            tab(activity, "Insiders");
            showsNoData(page(activity, InsiderDealsFragment.class));
        } finally {
            System.setProperty(RequestInterceptor.SERVER_SETTING, server);
            empty.stop(0);
        }
    }
}
