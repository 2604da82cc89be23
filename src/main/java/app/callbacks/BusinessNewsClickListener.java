/*
 * Handles the news details screen's clicks, with one instance per button told apart by kind. The
 * read-more path increments a stored full-screen ad counter and then opens the article link. The
 * link opens in the Money Control app when the article comes from that source and the app is
 * installed, and otherwise as a browser view intent. Any other kind hands off to the activity's
 * showAdThenFinish.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.BusinessNewsDetailsActivity;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.BusinessNewsResModel;

import logging.ErrorLogger;

public final class BusinessNewsClickListener implements View.OnClickListener {
    // 0 opens the read-more link, any other value closes the screen
    public final int kind;
    public final BusinessNewsDetailsActivity activity;

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        BusinessNewsDetailsActivity activity = this.activity;
        switch (kind) {
            default:
                activity.showAdThenFinish();
                return;
            case 0:
                BusinessNewsResModel.BusinessNewsModel newsModel = activity.newsModel;
                // A missing model, a null link or an empty link returns here, before the ad
                // counter is touched, so taps with nothing to open are not counted.
                if (newsModel == null || newsModel.getReadMoreLink() == null || !(activity.newsModel.getReadMoreLink().length() > 0)) {
                    return;
                }
                // The counter is read, incremented and written back under the same
                // "fullScreenCount" key, and is also held in activity.adCount; a stored 3 becomes
                // 4.
                activity.adCount = SharedPrefManager.getInstance(activity).getFullScreenAdsCount("fullScreenCount");
                Log.e("BusinessNewsDetailsActivity", "AddCount" + activity.adCount);
                activity.adCount++;
                Log.e("BusinessNewsDetailsActivity", "AddCount ++ " + activity.adCount);
                SharedPrefManager.getInstance(activity).setFullScreenAdsCount(activity.adCount, "fullScreenCount");
                if (newsModel != null) {
                    String readMoreLink = newsModel.getReadMoreLink();
                    ErrorLogger.log("url : ", readMoreLink, "BusinessNewsDetailsActivity");
                    Intent navigate;
                    // Lower-casing the source makes the match case-insensitive, so "Money Control
                    // News" also takes this branch.
                    if (activity.newsModel.getSource().toLowerCase().contains("money control")) {
                        if (SIPCalc.appInstalledOrNot(activity, "com.divum.MoneyControl")) {
                            navigate = activity.getPackageManager().getLaunchIntentForPackage("com.divum.MoneyControl");
                            // The raw link is set as data on the other app's launch intent,
                            // without the http prefix that the browser intent gets.
                            navigate.setData(Uri.parse(readMoreLink));
                        } else {
                            String navigateTo = readMoreLink;
                            if (!navigateTo.startsWith("http")) {
                                StringBuilder sb = new StringBuilder("http://");
                                sb.append(navigateTo);
                                navigateTo = sb.toString();
                            }
                            navigate = new Intent("android.intent.action.VIEW", Uri.parse(navigateTo));
                        }
                    } else {
                        String navigateTo = readMoreLink;
                        if (!navigateTo.startsWith("http")) {
                            StringBuilder sb2 = new StringBuilder("http://");
                            sb2.append(navigateTo);
                            navigateTo = sb2.toString();
                        }
                        navigate = new Intent("android.intent.action.VIEW", Uri.parse(navigateTo));
                    }
                    activity.startActivity(navigate);
                    return;
                }
                return;
        }
    }

    public BusinessNewsClickListener(BusinessNewsDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
