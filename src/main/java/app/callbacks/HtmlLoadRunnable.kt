/*
 * Holds an HTML string and an index and, when run, loads the string into one of four web views
 * reached through the owner's binding.
 */
package app.callbacks

import com.dalrotra.sipcalc.activity.WebViewDetailActivity

class HtmlLoadRunnable(
    private val owner: WebViewDetailActivity.MyJavaScriptInterface,
    private val html: String,
    private val index: Int,
) : Runnable {
    override fun run() {
        // Index 0 goes to the pros view, 1 to cons and 2 to announcements; any other value,
        // negatives included, goes to the annual report view.
        when (index) {
            0 -> owner.binding.idWebPros.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            1 -> owner.binding.idWebCons.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            2 -> owner.binding.idWebAnnouncements.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            else -> owner.binding.idWebAnnualReport.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }
}
