package com.dalrotra.sipcalc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.AppTestBase;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.model2.StockQuote;
import app.ui.StockNewsFragment2;

/** A stock's news item, tapped in the stock details' news feed, opens in the news web page. */
public class StockNewsWebDetailsActivityTest extends AppTestBase {

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View page(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void aTappedStockNewsItemOpensItsLink() {
        StockQuote quote = new StockQuote();
        quote.setName("Aravali Steel Ltd");
        quote.setSecurityID("5001");
        DetailsTabActivity details = Robolectric.buildActivity(DetailsTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsTabActivity.class).putExtra("stocksDetailsData", quote)).setup().get();
        TabLayout tabs = details.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        String title = "Aravali Steel raises flat steel prices by Rs 1,500 a tonne";
        View[] row = new View[1];
        waitFor("the news feed", () -> {
            View feed = page(details.getSupportFragmentManager(), StockNewsFragment2.class);
            return feed != null && (row[0] = find(feed, title)) != null;
        });
        View card = row[0];
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent[] started = new Intent[1];
        waitFor("the news page", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(StockNewsWebDetailsActivity.class.getName(), started[0].getComponent().getClassName());

        StockNewsWebDetailsActivity page = Robolectric.buildActivity(StockNewsWebDetailsActivity.class, started[0]).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://metaldesk.example/aravali-price-hike", shadowOf(web).getLastLoadedUrl());
        assertEquals("Metal Desk", ((TextView) page.findViewById(R.id.tvCName)).getText().toString());
    }
}
