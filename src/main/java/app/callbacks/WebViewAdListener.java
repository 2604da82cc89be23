/*
 * Keeps the web view screen's ad container in step with its banner ad: shown once an ad loads, and
 * removed from the layout when loading fails.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dalrotra.sipcalc.activity.WebViewActivity;

public final class WebViewAdListener extends AdListener {
    public final WebViewActivity activity;

    public WebViewAdListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        activity.adViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Each new load shows the container again, even after an earlier failure hid it.
        activity.adViewContainer.setVisibility(View.VISIBLE);
    }
}
