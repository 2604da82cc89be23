/*
 * Shows SwpDetailCalcActivity's banner ad container by calling visible() when the ad loads, and
 * calls gone() on it when loading fails; both handlers call super first.
 */
package app.callbacks

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.sipcalc.activity.SwpDetailCalcActivity
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

public class SwpAdListener(public val activity: SwpDetailCalcActivity) : AdListener() {
    public override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        activity.binding.adViewContainer.gone()
    }

    public override fun onAdLoaded() {
        super.onAdLoaded()
        activity.binding.adViewContainer.visible()
    }
}
