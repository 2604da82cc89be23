/*
 * Switches the module info activity's banner ad container between shown and hidden as banner ad
 * loads succeed or fail; each callback runs the AdListener superclass handler first, then changes
 * the container.
 */
package app.callbacks

import android.widget.FrameLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.sipcalc.activity.ModuleInfoActivity
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class ModuleInfoAdListener(private val activity: ModuleInfoActivity) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        activity.binding.adViewContainer.gone()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.binding.adViewContainer.visible()
    }
}
