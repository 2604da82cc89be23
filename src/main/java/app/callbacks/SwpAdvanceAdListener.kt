/*
 * Shows the ad container of the advanced SWP calculator when its ad loads and hides it when
 * loading fails, each after the base AdListener handling runs.
 */
package app.callbacks

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.sipcalc.activity.SwpAdvanceCalcActivity
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class SwpAdvanceAdListener(private val activity: SwpAdvanceCalcActivity) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        gone(activity.binding.adViewContainer)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        visible(activity.binding.adViewContainer)
    }
}
