/*
 * Receives a string from a WebView script evaluation, and only on the first call, while
 * htmlDataQtr is still null, stores it. It then has the quarters WebView pass
 * HtmlViewer.showQuarters a page made of its head and the element with id quarters.
 */
package app.callbacks

import android.util.Log
import android.webkit.ValueCallback
import com.dalrotra.sipcalc.activity.WebViewDetailActivity

class HtmlQuartersCallback(
    val activity: WebViewDetailActivity
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        Log.e("processHtml", "value : $value")
        if (activity.htmlDataQtr == null) {
            // A null value throws here because of the non-null assertion.
            activity.htmlDataQtr = value!!
            if (activity.htmlDataQtr != null)
                activity.binding.idWebQuarters.loadUrl("javascript:HtmlViewer.showQuarters('<html>'+" +
                        "'</head>'+document.getElementsByTagName('head')[0].innerHTML+'</head>'+" +
                        "'<body>'+document.getElementById('quarters').innerHTML+'</body>'+'</html>');")
        }
    }
}
