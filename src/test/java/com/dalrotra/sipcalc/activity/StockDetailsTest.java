/*
 * Robolectric tests open the stock details activity with a StockQuote extra, switch its tabs with
 * the base class's helpers, and check what each tab's fragment shows. Security 5001 shows its
 * figures and 5101 shows the no-data view; one test drives the stock search instead. Most tests
 * start from aravaliSteel, which waits until the overview, the first tab, has finished answering
 * before any tab is switched. Some tests reach the fragment behind a shown page through
 * FragmentManager.findFragment, then call its methods or a response handler directly. This covers
 * cases the served data does not produce, such as a timed-out request or an MF date with no name.
 */
package com.dalrotra.sipcalc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.ExpandableShareAdapter;
import app.common.Resource;
import app.model2.InvestmentStatus;
import app.model2.ShareholderCategory;
import app.model2.StockQuote;
import app.ui.BalanceSheetFragment;
import app.ui.BlockDealsFragment;
import app.ui.BulkDealFragment;
import app.ui.FundaRatioFragment;
import app.ui.FundaResultFragment;
import app.ui.GrowthRatioFragment;
import app.ui.InsiderDealsFragment2;
import app.ui.MfHoldingsFragment;
import app.ui.OverViewFragment;
import app.ui.RatioResponseHandler;
import app.ui.StockNewsFragment;
import app.ui.StockNewsFragment2;
import app.ui.StocksTabFirstFragment;
import app.ui.StocksTabSecondFragment;
import app.ui.StocksTabThirdFragment;

/**
 * The stock search and the stock details screen, opened as the search opens it, against the
 * replacement server's stock.json: security 5001 (Aravali Steel) has figures, 5101 (Aravali Cement)
 * is listed with none.
 */
public class StockDetailsTest extends AppTestBase {

    /** As SearchStockNewActivity.onSearchDataView builds it from a search result. */
    private static DetailsTabActivity open(String id, String name, String slug) {
        // The quote carries what the details screen fetches by: the security id, the slug and the
        // name, which also fills the sector name.
        StockQuote quote = new StockQuote();
        quote.setSectorName(name);
        quote.setName(name);
        quote.setSecurityID(id);
        quote.setSlug(slug);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsTabActivity.class)
                .putExtra("stocksDetailsData", quote);
        // setup() runs the lifecycle through resume, so the overview fragment has started its
        // requests when this returns.
        return Robolectric.buildActivity(DetailsTabActivity.class, intent).setup().get();
    }

    /**
     * Aravali Steel's details once the overview, the first tab, has shown all its answers: its
     * observers are the activity's, and a tab opened before would leave them to write into a page
     * that has gone.
     */
    private static DetailsTabActivity aravaliSteel() {
        DetailsTabActivity activity = open("5001", "Aravali Steel Ltd", "aravali-steel-ltd");
        View page = page(activity, OverViewFragment.class);
        shows(page, "Metals", "Steel & Iron Products", "Large Cap", "NSE", "1 Week", "10 Years");
        // The about card is shown once its answer has been bound, so waiting on it waits for that
        // request.
        waitFor("the about card", () -> page.findViewById(R.id.idCvAbout).isShown());
        // The last one-day bar's close becomes the price once the intraday date has come back.
        TextView price = page.findViewById(R.id.idTvPrice);
        // The pattern accepts digits with an optional decimal part, so a placeholder or empty
        // price keeps the wait going.
        waitFor("the price", () -> price.getText().toString().matches("\\d+(\\.\\d+)?"));
        return activity;
    }

    @Test
    public void overviewShowsPriceMetricsAboutAndReturns() {
        View page = page(aravaliSteel(), OverViewFragment.class);
        // On the fully loaded overview the exchange view is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.idllNseBseView).getVisibility());
    }

    @Test
    public void newsFeedAndCorporateActions() {
        DetailsTabActivity activity = aravaliSteel();
        // Each tab title leads to its own fragment: news items here, corporate actions with their
        // ex-dates on the next tab.
        tab(activity, "News");
        shows(page(activity, StockNewsFragment2.class), "Aravali Steel raises flat steel prices by Rs 1,500 a tonne");
        tab(activity, "Corp. Actions");
        shows(page(activity, StockNewsFragment.class), "Ex Date : 14 Jun 2024");
    }

    @Test
    public void fundamentalsResultsRatiosAndGrowth() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "Fundamentals");
        View results = page(activity, FundaResultFragment.class);
        shows(results, "Quarterly", "Standalone", "Mar 2024");
        RecyclerView rows = results.findViewById(R.id.idRvFundaRatio);
        // The period labels can appear before the result rows, so the test waits until the rows'
        // adapter exists and has items.
        waitFor("result rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        tab(activity, "Ratios");
        shows(page(activity, FundaRatioFragment.class), "Return ratios", "Return on equity", "28.4");
        tab(activity, "Growth pattern");
        shows(page(activity, GrowthRatioFragment.class), "Net Sales", "10.64");
    }

    @Test
    public void aLaterResultYearThenAPeriodWithFewerYearsShowsItsFirstYear() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "Fundamentals");
        View results = page(activity, FundaResultFragment.class);
        Spinner years = results.findViewById(R.id.spnYearDuration);
        // Quarterly results offer four years; picking the last one, index 3, shows Jun 2023.
        waitFor("the four quarters", () -> years.getAdapter() != null && years.getAdapter().getCount() == 4);
        years.setSelection(3);
        shows(results, "Jun 2023");
        ((Spinner) results.findViewById(R.id.spnTime)).setSelection(1);
        // Choosing the second period, Half Yearly, leaves two years in the list. The page shows
        // the first of them, Mar 2024, rather than keeping index 3, which no longer exists.
        waitFor("the two half years", () -> years.getAdapter().getCount() == 2);
        shows(results, "Half Yearly", "Mar 2024");
    }

    @Test
    public void aTimedOutRatioCategoryRequestHidesTheProgress() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "Fundamentals");
        page(activity, FundaResultFragment.class);
        tab(activity, "Ratios");
        View page = page(activity, FundaRatioFragment.class);
        // A handler built on the ratios fragment is fed a loading state and then a timeout error
        // directly, as a category request that timed out would feed it.
        RatioResponseHandler handler = new RatioResponseHandler(FragmentManager.findFragment(page));
        handler.invoke(Resource.Loading.INSTANCE);
        answered(activity);
        handler.invoke(Resource.Companion.error(activity.getString(R.string.timeOutException)));
        // After the error, the shared progress dialog in CalcUtils is hidden and the server-error
        // view is shown.
        assertFalse(CalcUtils.progressDialog.isShowing());
        assertTrue(page.findViewById(R.id.serverErrorView).isShown());
    }

    @Test
    public void financialsBalanceSheet() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "Financials");
        // The balance-sheet figure appears as decimal text, 28840.0.
        shows(page(activity, BalanceSheetFragment.class), "Standalone", "Mar 2024", "Shareholders' Funds", "28840.0");
    }

    @Test
    public void shareholdingPatternHoldersAndBoard() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "Shareholding");
        shows(page(activity, StocksTabFirstFragment.class), "Promoter", "55.2");
        tab(activity, "Shareholders");
        shows(page(activity, StocksTabSecondFragment.class), "Promoters", "Institutions");
        tab(activity, "Board of Directors");
        shows(page(activity, StocksTabThirdFragment.class), "Rajiv K. Mehra", "Chairman & Managing Director");
    }

    @Test
    public void mfHoldingsForTheLatestDate() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "MF Holding");
        shows(page(activity, MfHoldingsFragment.class), "Apr 2024", "Evergreen Growth Fund");
    }

    @Test
    public void anMfDateWithNoNameIsLeftOutAndThePickedDateLoads() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "MF Holding");
        View page = page(activity, MfHoldingsFragment.class);
        MfHoldingsFragment fragment = FragmentManager.findFragment(page);
        // The first of the three dates has an empty display name. setDateAdapter leaves it out, so
        // spinner index 1 is Mar 2024, not Apr 2024.
        List<InvestmentStatus> dates = new Gson().fromJson("[{\"DisplayDate\":\"\",\"InvestmentDate\":\"2024-05-31T00:00:00\"},"
                + "{\"DisplayDate\":\"Apr 2024\",\"InvestmentDate\":\"2024-04-30T00:00:00\"},"
                + "{\"DisplayDate\":\"Mar 2024\",\"InvestmentDate\":\"2024-03-31T00:00:00\"}]",
                new TypeToken<List<InvestmentStatus>>() { }.getType());
        fragment.setDateAdapter(dates);
        ((Spinner) page.findViewById(R.id.spnRatio)).setSelection(1);
        answered(activity);
        // The picked date's InvestmentDate, cut to its date part, becomes the fragment's
        // schemeCode.
        assertEquals("2024-03-31", fragment.schemeCode);
    }

    @Test
    public void insiderTrades() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "Insiders");
        shows(page(activity, InsiderDealsFragment2.class), "Aravali Holdings Pvt Ltd", "Transaction Type : Market Purchase");
    }

    @Test
    public void bulkAndBlockDeals() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "Deals");
        // Deal rows show quantity and price in the form "Sold/Bought N @ Rs. P".
        shows(page(activity, BulkDealFragment.class), "Northstar Securities", "Sold 12500000 @ Rs. 131.0");
        tab(activity, "Block deal");
        shows(page(activity, BlockDealsFragment.class), "Evergreen Growth Fund", "Bought 4400000 @ Rs. 127.6");
    }

    @Test
    public void aSecurityWithNoFiguresShowsTheNoDataView() {
        DetailsTabActivity activity = open("5101", "Aravali Cement Ltd", "aravali-cement-ltd");
        // The server has none of its figures: the overview's four calls fail, as their observers log.
        waitFor("the overview's failed answers", () -> ShadowLog.getLogsForTag("OverViewFragment").stream()
                .filter(log -> log.msg.contains(" ERROR: ")).count() == 4);
        // Tabs of a security with no figures show the no-data view instead of empty lists.
        tab(activity, "Shareholding");
        showsNoData(page(activity, StocksTabFirstFragment.class));
        tab(activity, "MF Holding");
        showsNoData(page(activity, MfHoldingsFragment.class));
        tab(activity, "Deals");
        showsNoData(page(activity, BulkDealFragment.class));
    }

    @Test
    public void searchPagesThroughResultsAndOpensTheDetails() {
        SearchStockNewActivity search = Robolectric.buildActivity(SearchStockNewActivity.class).setup().get();
        search.binding.idSearch.setText("ltd");
        RecyclerView results = search.binding.idRvSearch;
        // The first page of search results holds ten rows.
        waitFor("the first page", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 10);
        // Scrolling to the last row of the first page loads the next page, which brings the total
        // to 13 and the page index to 2.
        results.scrollToPosition(9);
        waitFor("the second page", () -> results.getAdapter().getItemCount() == 13);
        assertEquals(2, search.getPageIndex());

        results.scrollToPosition(0);
        // After scrolling back, the first row's holder exists again only once it is laid out, so
        // the test waits for it.
        waitFor("the first row", () -> results.findViewHolderForAdapterPosition(0) != null);
        View row = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Aravali Steel Ltd", ((TextView) row.findViewById(R.id.idTvName)).getText().toString());
        // Tapping the row card starts the details activity with the row's quote and finishes the
        // search.
        row.findViewById(R.id.cvSearch).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsTabActivity.class.getName(), opened.getComponent().getClassName());
        StockQuote quote = (StockQuote) opened.getSerializableExtra("stocksDetailsData");
        assertEquals("5001", quote.getSecurityID());
        assertEquals("aravali-steel-ltd", quote.getSlug());
        assertTrue(search.isFinishing());
    }

    @Test
    public void eachShareholderGroupOpensBelowItsOwnTitle() {
        DetailsTabActivity activity = aravaliSteel();
        tab(activity, "Shareholding");
        page(activity, StocksTabFirstFragment.class);
        tab(activity, "Shareholders");
        View page = page(activity, StocksTabSecondFragment.class);
        shows(page, "Promoters", "Institutions");
        RecyclerView groups = page.findViewById(R.id.idRvShareHolding);
        // Opening the first group inserts its two holders right below it.
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idRlRatioParent).performClick();
        // The Institutions title moves from row 1 to row 3 without being bound again.
        waitFor("the moved title", () -> groups.findViewHolderForAdapterPosition(3) != null);
        // The Institutions title now sits at position 3, and its click has to open that group's
        // own holders there.
        groups.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.idRlRatioParent).performClick();

        List<String> rows = new ArrayList<>();
        // Type 0 rows are group titles and are listed by category name, other rows by their first
        // holder's name. The expected list is therefore each title followed by its holders.
        for (ShareholderCategory row : ((ExpandableShareAdapter) groups.getAdapter()).getItems()) {
            rows.add(row.getType() == 0 ? row.getCategoryName() : row.getShareHolderList().get(0).getName());
        }
        assertEquals(Arrays.asList("Promoters", "Aravali Holdings Pvt Ltd", "R. K. Mehra Family Trust",
                "Institutions", "National Insurance Fund", "Evergreen Growth Fund"), rows);
    }
}
