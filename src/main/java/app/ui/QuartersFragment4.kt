/*
 * Shows a listing page from a string-resource URL in a WebView with JavaScript and DOM storage on
 * and the page fitted to the screen width. A bridge named HtmlViewer lets page scripts pass HTML
 * to showQuarters, which cuts the table header and link icons out and loads the result back into
 * the same WebView. The header back button goes to the activity's back dispatcher and the extra
 * header icon is hidden.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.binding.DashCorpSplitBinding
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class QuartersFragment4 : Fragment() {
    lateinit var binding: DashCorpSplitBinding
    lateinit var listingUrl: String
    var webViewUrl: String = ""
    var htmlDataQtr: String? = null
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DashCorpSplitBinding.inflate(inflater, container, false)

        listingUrl = getString(R.string.split_url)
        webViewUrl = "${listingUrl}"
        try {
            binding.idWebQuarters.settings.javaScriptEnabled = true
            binding.idWebQuarters.settings.domStorageEnabled = true
            binding.idWebQuarters.settings.builtInZoomControls = false // Disable built-in zoom
            binding.idWebQuarters.settings.useWideViewPort = true
            binding.idWebQuarters.settings.loadWithOverviewMode = true
            binding.idWebQuarters.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            binding.idWebQuarters.webViewClient = QuartersWebViewClient5(this@QuartersFragment4)
            binding.idWebQuarters.loadUrl(webViewUrl)
            Log.e("processHtml", "webViewUrl : $webViewUrl")

            // Registered under the name HtmlViewer, so page JavaScript reaches it as
            // window.HtmlViewer.showQuarters(html).
            binding.idWebQuarters.addJavascriptInterface(
                QuartersJsInterface(binding),
                "HtmlViewer"
            )
        } catch (e: Exception) {
        }
        val finalAdId2 = SharedPrefManager.getInstance(requireContext()).getStringPref("banner_ad")
        val finalAdId = SharedPrefManager.getInstance(requireContext()).getStringPref("full_screen_ad")

        binding.header.ivBack.visible()
        binding.header.ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }


        binding.header.ivExtra.gone()

        return binding.root
    }

    class QuartersJsInterface(val binding: DashCorpSplitBinding) {
        @JavascriptInterface
        fun showQuarters(result: String?) {
            var table = ""
            // Strip the table header and link icons from the result table
            if (result != null && result.contains("<table id=\"result_list\">")) {
                // The two replaces keep just the header block, e.g. <table
                // id="result_list"><thead>H</thead><tbody>B</tbody></table> gives
                // <thead>H</thead>, and the next line removes that, leaving <table
                // id="result_list"><tbody>B</tbody></table>.
                table = result.replaceBefore("<thead>", "")
                table = table.replaceAfter("</thead>", "")
                table = result.replace(table, "")

                if (result.contains("<i class=\"icon-link-ext\"></i>")) {
                    table = table.replace("<i class=\"icon-link-ext\"></i>", "")
                }
            }
            Log.e("shoqQuater", "result : $result")
            // An empty table, as when the result has no <thead> and the removal above empties it,
            // falls back to the unedited result.
            if (table.isEmpty())
                table = result!!
            if (result != null) {
                // JavascriptInterface methods run on a WebView background thread, so loading is
                // posted to the view's UI thread.
                binding.idWebQuarters.post {
                    // The regex drops <span class="icon-link-ext"></span> icons; the null base URL
                    // with UTF-8 text/html replaces the page with the cleaned markup.
                    val cleanedTable = table.replace("<span class\\=\"icon-link-ext\"><\\/span>".toRegex(), "")
                    binding.idWebQuarters.loadDataWithBaseURL(null, cleanedTable, "text/html", "UTF-8", null)
                }
            }
        }
    }
}
