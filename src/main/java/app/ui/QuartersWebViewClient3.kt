/*
 * After each page load, runs JavaScript that wraps the page head and the inner HTML of the first
 * element with the given class list into one html string and passes it to HtmlViewer.showQuarters;
 * if no such element exists, the script throws before reaching the bridge.
 */
package app.ui

import android.webkit.WebView
import android.webkit.WebViewClient

class QuartersWebViewClient3(private val fragment: DividendWebFragment) :
    WebViewClient() {

    // Hands the page head and the dividend table back through the HtmlViewer bridge
    override fun onPageFinished(view: WebView, url: String) {
        fragment.binding.idWebQuarters.loadUrl(
            "javascript:HtmlViewer.showQuarters(" +
                    "'<html>'+'</head>'+" +
                    "document.getElementsByTagName('head')[0].innerHTML+" +
                    "'</head>'+'<body>'+" +
                    "document.getElementsByClassName('fill-card-width margin-top-24 striped-first')[0].innerHTML+'</body>'+'</html>');"
        )
    }
}
