/*
 * Toggles the details screen's ad container from banner ad events: gone() on a failed load and
 * visible() once an ad has loaded.
 */
package app.callbacks

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.sipcalc.activity.DetailsTabActivity
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class DetailsAdListener(private val detailsActivity: DetailsTabActivity) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Runs after the base handler, so the container is hidden whenever a load fails.
        detailsActivity.binding.adViewContainer.gone()

    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        detailsActivity.binding.adViewContainer.visible()
    }
}
