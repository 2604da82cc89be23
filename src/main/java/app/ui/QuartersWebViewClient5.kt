/*
 * Passes a quarters table from a WebView page to native code once loading finishes.
 */
package app.ui

import android.webkit.WebView
import android.webkit.WebViewClient

// Hands the loaded page's quarters table to the HtmlViewer JavaScript interface
    class QuartersWebViewClient5(private val fragment: QuartersFragment4) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The script reads the first head and the first element with these classes; if none
            // matches, it fails inside the page and showQuarters is not called.
            fragment.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showQuarters('<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementsByClassName('fill-card-width margin-top-24 striped-first')[0].innerHTML+'</body>'+'</html>');")
        }
    }
