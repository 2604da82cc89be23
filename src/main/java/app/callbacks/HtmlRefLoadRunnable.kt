package app.callbacks

import com.dalrotra.sipcalc.activity.WebViewDetailActivity
import com.dalrotra.sipcalc.common.visible
import kotlin.jvm.internal.Ref

/**
 * The HTML is read from the ref when run() executes, so later assignments to the ref are picked
 * up.
 */
class HtmlRefLoadRunnable(
    private val owner: WebViewDetailActivity.HtmlViewerInterface,
    private val htmlRef: Ref.ObjectRef<String?>,
    private val index: Int,
) : Runnable {
    override fun run() {
        when (index) {
            0 -> owner.binding.idWebBalanceSheet.loadDataWithBaseURL(null, htmlRef.element, "text/html", "utf-8", null)
            1 -> owner.binding.idWebProfitLoss.loadDataWithBaseURL(null, htmlRef.element, "text/html", "utf-8", null)
            else -> {
                visible(owner.binding.idWebQuarters)
                owner.binding.idWebQuarters.loadDataWithBaseURL(null, htmlRef.element, "text/html", "utf-8", null)
            }
        }
    }
}
