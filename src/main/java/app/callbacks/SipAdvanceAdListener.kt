/*
 * Shows the banner container on the advance SIP screen once an ad loads and hides it when loading
 * fails, running the base AdListener handler first in each case.
 */
package app.callbacks

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class SipAdvanceAdListener(
    val activity: SipAdvanceCalcActivity
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        activity.binding.adViewContainer.gone()
    }

    override fun onAdLoaded() {

        super.onAdLoaded()
        activity.binding.adViewContainer.visible()
    }
}
