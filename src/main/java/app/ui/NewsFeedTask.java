/*
 * Runs on a worker thread: it fetches the feed in one blocking call, walks the XML as a stream of
 * pull events, turns each closed item element into a news model and posts the list to the main
 * looper for DispatchTask type 18. The fragment is only carried through to that task, and the list
 * is posted even when fetching or parsing fails.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;

import com.dalrotra.sipcalc.model.BusinessNewsResModel;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

import app.concurrent.DispatchTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Background work for BusinessNewsFragment: fetches the RSS feed, reads each item into a
 * BusinessNewsModel and hands the list to DispatchTask type 18 on the main looper, which shows it.
 * Type 9 is the feed fetch, the only kind posted.
 */
public final class NewsFeedTask implements Runnable {
    public final int type;
    public final BusinessNewsFragment fragment;
    public final OkHttpClient client;
    public final Request request;

    public NewsFeedTask(int type, BusinessNewsFragment fragment, OkHttpClient client, Request request) {
        this.type = type;
        this.fragment = fragment;
        this.client = client;
        this.request = request;
    }

    @Override
    public final void run() {
        // Filled as each item closes, so if an exception stops the walk, the items finished before
        // it are still posted.
        ArrayList<BusinessNewsResModel.BusinessNewsModel> news = new ArrayList<>();
        // execute blocks until the response arrives, so run must not be called on the main thread;
        // try-with-resources closes the response after parsing or on an exception.
        try (Response response = client.newCall(request).execute()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(response.body().charStream());
            // An item without an author takes the channel's title as its source.
            String channelTitle = "";
            BusinessNewsResModel.BusinessNewsModel item = null;
            // nextText leaves the parser on that element's end tag, so the following next() moves
            // past it.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // getName is null for text and other non-tag events, which is why every branch
                // tests the event type before comparing the name.
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG && name.equals("item")) {
                    item = new BusinessNewsResModel.BusinessNewsModel();
                    // Example: with <channel><title>Markets</title><item><title>A</title></item>,
                    // the item starts with source Markets and title A; an author tag inside the
                    // item replaces the source.
                    item.setSource(channelTitle);
                } else if (event == XmlPullParser.START_TAG && name.equals("enclosure") && item != null) {
                    item.setImage(parser.getAttributeValue(null, "url"));
                } else if (event == XmlPullParser.START_TAG && item == null && name.equals("title")) {
                    channelTitle = parser.nextText().trim();
                } else if (event == XmlPullParser.START_TAG && item != null) {
                    switch (name) {
                        case "title":
                            item.setTitle(parser.nextText().trim());
                            break;
                        case "description":
                            item.setDetails(parser.nextText().trim());
                            break;
                        case "link":
                            item.setReadMoreLink(parser.nextText().trim());
                            break;
                        case "pubDate":
                            item.setPostedAgo(parser.nextText().trim());
                            break;
                        case "author":
                            item.setSource(parser.nextText().trim());
                            break;
                    }
                } else if (event == XmlPullParser.END_TAG && name.equals("item")) {
                    // Only a closed item is added; item is reset so that tags between items are
                    // read as channel tags.
                    news.add(item);
                    item = null;
                }
            }
        } catch (Exception e) {
            Log.e("NewsFeedTask", "business news feed error : " + e.getMessage());
        }
        // Posted outside the try, so the fragment hears back after a failure too, with an empty or
        // partial list.
        new Handler(Looper.getMainLooper()).post(new DispatchTask(18, fragment, news));
    }
}
