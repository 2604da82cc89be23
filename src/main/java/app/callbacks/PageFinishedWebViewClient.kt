/*
 * WebView client whose page-finished callback does nothing.
 */
package app.callbacks

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
    }
}
