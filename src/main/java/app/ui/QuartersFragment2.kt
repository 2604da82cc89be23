/*
 * Loads the page named by the buy_back_url string into a WebView with JavaScript and DOM storage
 * on, using QuartersWebViewClient2 as its client. QuartersJsBridge is exposed to page scripts as
 * "HtmlViewer". When a script passes HTML to the bridge, it removes the header block and link
 * icons from a result_list table. It then posts the resulting markup to the WebView as a
 * DispatchTask. The header shows a back button that triggers the activity's back handling.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.binding.DashCorpBuyBackBinding
import app.concurrent.DispatchTask
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class QuartersFragment2 : Fragment() {
    companion object {
        const val UNSET: Int = 0
    }

    lateinit var binding: DashCorpBuyBackBinding
    private lateinit var listingUrl: String
    var htmlDataQtr: String? = null
    private var webUrl: String = ""




    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DashCorpBuyBackBinding.inflate(inflater, container, false)
        listingUrl = getString(com.dalrotra.emi.R.string.buy_back_url)
        Log.e("processHtml", "listingUrl : $listingUrl")
        webUrl = listingUrl
        try {
            // Wide viewport together with overview mode makes the page fit the screen width.
            with(binding.idWebQuarters.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            binding.idWebQuarters.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            binding.idWebQuarters.webViewClient = (QuartersWebViewClient2(this))
            binding.idWebQuarters.loadUrl(webUrl)
            Log.e("processHtml", "webViewUrl : $webUrl")
            // Page scripts reach showQuarters through the name "HtmlViewer".
            binding.idWebQuarters.addJavascriptInterface(QuartersJsBridge(binding), "HtmlViewer")
        } catch (e: Exception) {
        }
        val bannerAdID = SharedPrefManager.getInstance(requireContext()).getStringPref("banner_ad")
        val full_screen_ad_ID =
            SharedPrefManager.getInstance(requireContext()).getStringPref("full_screen_ad")


        binding.header.ivBack.visible()
        binding.header.ivBack.setOnClickListener { activity?.onBackPressed() }
        binding.header.ivExtra.gone()

        return binding.root
    }

    class QuartersJsBridge(val binding: DashCorpBuyBackBinding) {
        /**
         * JavascriptInterface methods are called off the main thread, which is why the result is
         * posted to the WebView rather than applied here.
         */
        @JavascriptInterface
        fun showQuarters(result: String?) {
            var quarterHtml = ""
            if (result != null) {
                if (result.contains("<table id=\"result_list\">")) {
                    // Strip the table header block from the page
                    val fromHead = result.replaceBefore("<thead>", "")
                    val headSection = fromHead.replaceAfter("</thead>", "")
                    quarterHtml = result.replace(headSection, "", ignoreCase = false)
                    if (result.contains("<i class=\"icon-link-ext\"></i>")) {
                        quarterHtml = quarterHtml.replace("<i class=\"icon-link-ext\"></i>", "")
                    }
                }
            }
            Log.e("shoqQuater", "result : $result")
            // When no result_list table was found or stripping left nothing, the unmodified page
            // HTML is used.
            if (quarterHtml.isNullOrEmpty()) {
                quarterHtml = result!!
            }
            if (result != null) {
                binding.idWebQuarters.post(
                    DispatchTask(
                        20,
                        this,
                        quarterHtml
                    )
                )
            }
        }
    }

}
