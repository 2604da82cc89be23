/*
 * When a page finishes loading, runs script in the fragment's quarters WebView. The script wraps
 * the page head and the first matching card in HTML and passes the result to
 * HtmlViewer.showQuarters.
 */
package app.ui

import android.webkit.WebView
import android.webkit.WebViewClient

class QuartersWebViewClient(private val fragment: QuartersFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        //call js interface methods
        fragment.binding.idWebQuarters.loadUrl(
            "javascript:HtmlViewer.showQuarters(" +
                    "'<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementsByClassName('" +
                    "fill-card-width margin-top-24 striped-first'" +
                    ")[0].innerHTML+'</body>'+'</html>');"
        )
    }
}
