/*
 * Wraps a possibly null HTML string and an index, so that a single load into one of the owner's
 * web views can be posted as a Runnable.
 */
package app.callbacks

import com.dalrotra.sipcalc.activity.WebViewDetailActivity
import com.dalrotra.sipcalc.common.visible

/**
 * Loads one section's HTML into the balance sheet (0), profit and loss (1) or quarters view.
 */
class HtmlRefLoadRunnable(
    private val owner: WebViewDetailActivity.MyJavaScriptInterface,
    private val htmlRef: String?,
    private val index: Int,
) : Runnable {
    override fun run() {
        // Any index other than 0 or 1 goes to the quarters view, and only that branch makes its
        // view visible before loading.
        when (index) {
            0 -> owner.binding.idWebBalanceSheet.loadDataWithBaseURL(null, htmlRef, "text/html", "utf-8", null)
            1 -> owner.binding.idWebProfitLoss.loadDataWithBaseURL(null, htmlRef, "text/html", "utf-8", null)
            else -> {
                visible(owner.binding.idWebQuarters)
                owner.binding.idWebQuarters.loadDataWithBaseURL(null, htmlRef, "text/html", "utf-8", null)
            }
        }
    }
}
