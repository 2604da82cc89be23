/*
 * After the web view finishes loading a page, copies sections of that page into the detail screen.
 * It shows the tab layout and reads the quarters element through evaluateJavascript with
 * HtmlQuartersCallback. It then runs javascript: URLs in idWebQuarters that pass the text of other
 * sections to the HtmlViewer interface. The extraction runs only while the activity's htmlDataQtr
 * is null; any later page-finished event just writes a log line.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalrotra.sipcalc.activity.WebViewDetailActivity

class WebViewDetailClient(val activity: WebViewDetailActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        // While htmlDataQtr stays null, each page-finished event repeats the whole extraction.
        if (activity.htmlDataQtr == null) {
            activity.binding.tabLayout.visibility = View.VISIBLE
            // Pull each section of the loaded page and hand it to the HtmlViewer JavaScript interface.
            view.evaluateJavascript(
                "document.getElementById('quarters').innerHTML",
                HtmlQuartersCallback(activity)
            )
            activity.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showCompanyDetails(document.getElementById('top-ratios').innerText);")
            // Each HTML section is wrapped together with the page's head contents, so the section
            // carries the page's head markup along with its body.
            activity.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showProfitLoss('<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementById('profit-loss').innerHTML+'</body>'+'</html>');")
            activity.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showBalanceSheet('<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementById('balance-sheet').innerHTML+'</body>'+'</html>');")
            // getElementsByClassName(...)[0] takes only the first matching element; if nothing
            // matches, that script fails and its HtmlViewer call is never made.
            activity.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showPros('<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementsByClassName('pros')[0].innerHTML+'</body>'+'</html>');")
            activity.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showCons('<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementsByClassName('cons')[0].innerHTML+'</body>'+'</html>');")
            activity.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showAnnualReports('<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementsByClassName('documents annual-reports flex-column')[0].innerHTML+'</body>'+'</html>');")
            activity.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showAnnouncements('<html>'+'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+'<body>'+document.getElementsByClassName('documents flex-column')[0].innerHTML+'</body>'+'</html>');")
        } else Log.e("processHtml", " page finished second time")


    }
}
