/*
 * Shows the detail screen's ad container when a banner ad loads and hides it when loading fails,
 * each time after the base listener's own handling.
 */
package app.callbacks

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.sipcalc.activity.WebViewDetailActivity
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class WebViewAdListener2(private val activity: WebViewDetailActivity) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        gone(activity.binding.adViewContainer)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        visible(activity.binding.adViewContainer)
    }
}
