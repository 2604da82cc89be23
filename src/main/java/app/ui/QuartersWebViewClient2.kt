package app.ui

import android.webkit.WebView
import android.webkit.WebViewClient

class QuartersWebViewClient2(private val context: QuartersFragment2) : WebViewClient() {

    /**
     * If no element has that class, indexing [0] yields undefined, the script throws, and
     * showQuarters is never called.
     */
    override fun onPageFinished(view: WebView, url: String) {
        // Extracts the page head and the first quarters table and hands them to the HtmlViewer bridge.
        context.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showQuarters" + "('<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementsByClassName('fill-card-width margin-top-24 striped-first')[0].innerHTML+'</body>'+'</html>');");
    }
}
