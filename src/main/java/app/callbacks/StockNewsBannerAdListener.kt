/*
 * Shows the banner container on the stock news details screen once a banner loads, and removes it
 * from the layout (GONE) when loading fails.
 */
package app.callbacks

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.sipcalc.activity.StockNewsWebDetailsActivity

class StockNewsBannerAdListener(
    val activity: StockNewsWebDetailsActivity
) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        activity.binding.adViewContainer.visibility = View.GONE
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.binding.adViewContainer.visibility = View.VISIBLE
    }
}
