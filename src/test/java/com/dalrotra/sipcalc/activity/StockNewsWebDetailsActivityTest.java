/*
 * One Robolectric test follows a news item from the stock details' news tab into the news web
 * page. It taps the item, checks that the started intent names StockNewsWebDetailsActivity, then
 * builds that activity from the same intent. Finally it checks the WebView's loaded link and the
 * source name shown.
 */
package com.dalrotra.sipcalc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.model2.StockQuote;
import app.ui.StockNewsFragment2;

/** A stock's news item, tapped in the stock details' news feed, opens in the news web page. */
public class StockNewsWebDetailsActivityTest extends AppTestBase {

    @Test
    public void aTappedStockNewsItemOpensItsLink() {
        // An id and a name are enough for the news tab to fetch the security's feed.
        StockQuote quote = new StockQuote();
        quote.setName("Aravali Steel Ltd");
        quote.setSecurityID("5001");
        DetailsTabActivity details = Robolectric.buildActivity(DetailsTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsTabActivity.class).putExtra("stocksDetailsData", quote)).setup().get();
        tab(details, "News");
        tapRow(page(details, StockNewsFragment2.class), "Aravali Steel raises flat steel prices by Rs 1,500 a tonne");
        // nextStarted gives the intent that the tapped row started.
        Intent started = nextStarted();
        assertEquals(StockNewsWebDetailsActivity.class.getName(), started.getComponent().getClassName());

        // Building from the started intent hands the page exactly the extras the news tab put in
        // it.
        StockNewsWebDetailsActivity page = Robolectric.buildActivity(StockNewsWebDetailsActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://metaldesk.example/aravali-price-hike", shadowOf(web).getLastLoadedUrl());
        assertEquals("Metal Desk", ((TextView) page.findViewById(R.id.tvCName)).getText().toString());
    }
}
