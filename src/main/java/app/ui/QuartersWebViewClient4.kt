/*
 * When a page finishes, wraps its head markup and the first element with the striped card classes
 * into one HTML string and passes it to showQuarters.
 */
package app.ui

import android.webkit.WebView
import android.webkit.WebViewClient

class QuartersWebViewClient4(private val fragment: QuartersFragment3) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        // Inject JavaScript after the page has finished loading
        fragment.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showQuarters('<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementsByClassName('fill-card-width margin-top-24 striped-first')[0].innerHTML+'</body>'+'</html>');")
    }
}
