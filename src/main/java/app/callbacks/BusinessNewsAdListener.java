/*
 * Shows or hides the news details screen's ad container according to the banner ad's load result,
 * so a failed ad leaves no empty space on the screen.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dalrotra.sipcalc.activity.BusinessNewsDetailsActivity;

public final class BusinessNewsAdListener extends AdListener {
    public final BusinessNewsDetailsActivity activity;

    public BusinessNewsAdListener(BusinessNewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        // GONE, unlike INVISIBLE, also removes the container from the layout.
        activity.adViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adViewContainer.setVisibility(View.VISIBLE);
    }
}
