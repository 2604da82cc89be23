/*
 * Acts as a function-typed callback that reacts to a Resource<String> for the web view detail
 * screen.
 */
package app.callbacks

import app.common.Resource
import app.common.ResourceStatus
import com.dalrotra.sipcalc.activity.WebViewDetailActivity
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class WebViewDetailStatusHandler(private val webViewActivity: WebViewDetailActivity) :
        (Resource<String>) -> Unit {
    override operator fun invoke(outcome: Resource<String>) {
        when (outcome.status) {
            ResourceStatus.SUCCESS -> {
                // On success, the result's data becomes stockId and the header's extra icon is
                // shown.
                webViewActivity.stockId = outcome.data
                webViewActivity.binding.header.ivExtra.visible()
            }
            else -> {
                webViewActivity.binding.header.ivExtra.gone()
            }
        }
    }
}
