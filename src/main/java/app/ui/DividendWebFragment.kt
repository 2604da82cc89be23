/*
 * Displays a dividend listing in a WebView, then reloads that WebView with a trimmed copy of the
 * page. onCreateView configures the view, attaches QuartersWebViewClient3, loads the dividend_url
 * string resource and registers QuartersJsBridge under the name HtmlViewer. After the page loads,
 * the client's script passes the page HTML to showQuarters, which removes the table header block
 * and the link icons and loads the result back. The client and the bridge both reach the WebView
 * through binding.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.binding.DashCorpActionFragmentBinding
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class DividendWebFragment : Fragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: DashCorpActionFragmentBinding
    private lateinit var listingUrl: String
    var htmlDataQtr: String? = null
    private var webViewUrl = ""

    @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = DashCorpActionFragmentBinding.inflate(inflater, container, false)

        listingUrl = getString(R.string.dividend_url)
        webViewUrl = listingUrl
        try {
            // JavaScript must be enabled for the client's injected script and for the HtmlViewer
            // bridge to run.
            binding.idWebQuarters.settings.javaScriptEnabled = true
            binding.idWebQuarters.settings.domStorageEnabled = true
            binding.idWebQuarters.settings.builtInZoomControls = false
            with(binding) {
                idWebQuarters.settings.useWideViewPort = true
                idWebQuarters.settings.loadWithOverviewMode = true
            }
            binding.idWebQuarters.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.idWebQuarters.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY

            binding.idWebQuarters.apply {
                webViewClient = QuartersWebViewClient3(this@DividendWebFragment)
            }
            binding.idWebQuarters.loadUrl(webViewUrl)
            Log.e("processHtml", "webViewUrl : $webViewUrl")
            binding.idWebQuarters.apply {
                addJavascriptInterface(QuartersJsBridge(binding), "HtmlViewer")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val bannerAd: String = SharedPrefManager.getInstance(requireContext()).getStringPref("banner_ad")

        with(binding.header) {
            ivBack.visible()
            // The back arrow hands off to the activity's back dispatcher.
            ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            ivExtra.gone()
        }

        return binding.root
    }

    class QuartersJsBridge(val binding: DashCorpActionFragmentBinding) {
        @JavascriptInterface
        fun showQuarters(
            htmlContent: String?,
        ) {
            var addTopNote = ""

            // Strip the table header and the external-link icons from the scraped table
            if (htmlContent != null && htmlContent.contains("<table id=\"result_list\">")) {
                // These two calls keep only the first <thead>...</thead> block; with no <thead> at
                // all both return the whole page, so the next line leaves an empty string and the
                // raw page is shown.
                addTopNote =
                    htmlContent.replaceBefore("<thead>", "")
                        .replaceAfter("</thead>", "").toString()
                addTopNote = htmlContent.replace(addTopNote, "")

                if (htmlContent.contains("<i class=\"icon-link-ext\"></i>")) {
                    addTopNote = addTopNote.replace("<i class=\"icon-link-ext\"></i>", "")
                }
            }
            Log.e("shoqQuater", "result : $htmlContent")
            // An empty value means there was no result_list table, or nothing was left after
            // removal; the raw HTML is then used.
            val newHtmlContent = addTopNote.ifEmpty {
                htmlContent!!
            }
            if (htmlContent != null) {
                binding.idWebQuarters.post {
                    // The string replaces the fetched page inside the same WebView.
                    binding.idWebQuarters.loadDataWithBaseURL(null, newHtmlContent, "text/html", "UTF-8", null)
                }
            }
        }
    }
}
