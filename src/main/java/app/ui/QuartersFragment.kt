/*
 * Shows a bonus listing page in a JavaScript-enabled WebView, and the page can hand HTML back
 * through a bridge registered as HtmlViewer. The URL comes from a string resource, and a web
 * client bound to the fragment is attached before loading. The bridge removes the result table's
 * header block and link icons, then posts the result to the WebView's thread as a task. The header
 * back button forwards a back press to the activity.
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
import app.binding.DashCorpBonusBinding
import app.concurrent.DispatchTask
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class QuartersFragment : Fragment() {
    private var webViewUrl: String = ""
    private lateinit var listingUrl: String
    lateinit var binding: DashCorpBonusBinding


    var htmlDataQtr: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DashCorpBonusBinding.inflate(inflater, container, false)

        listingUrl = getString(R.string.bonus_url)
        webViewUrl = listingUrl
        // JavaScript must be on for the page to reach the HtmlViewer bridge; wide viewport with
        // overview mode fits the page width to the screen.
        binding.idWebQuarters.settings.javaScriptEnabled = true
        binding.idWebQuarters.settings.domStorageEnabled = true
        binding.idWebQuarters.settings.builtInZoomControls = false
        binding.idWebQuarters.settings.useWideViewPort = true
        binding.idWebQuarters.settings.loadWithOverviewMode = true
        binding.idWebQuarters?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.idWebQuarters?.webViewClient = QuartersWebViewClient(this)
        binding.idWebQuarters?.loadUrl(webViewUrl)
        Log.e("processHtml", "webViewUrl : $webViewUrl")
        binding.idWebQuarters.addJavascriptInterface(
            QuartersJsBridge(binding),
            "HtmlViewer"
        )
        val bannerAds: String =
            SharedPrefManager.getInstance(requireContext()).getStringPref("banner_ad")
        val screenAds: String =
            SharedPrefManager.getInstance(requireContext()).getStringPref("full_screen_ad")
        binding.header.ivBack.visible()
        binding.header.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.header.ivExtra.gone()
        return binding.root

    }



    class QuartersJsBridge(val binding: DashCorpBonusBinding) {
        @JavascriptInterface
        fun showQuarters(element: String?) {
            var result: String? = ""
            // Strip the table header and link icons from the result table
            if (element?.contains("<table id=\"result_list\">") == true) {
                // These three steps cut out the first <thead>...</thead> block: the first two
                // isolate it and the third removes it from the whole element. For example, <table
                // id="result_list"><thead>h</thead><tr> becomes <table id="result_list"><tr>. If
                // the element has neither tag, the isolated part is the whole element and the
                // result becomes empty.
                result = element.replaceBefore("<thead>", "")
                result = result.replaceAfter("</thead>", "")
                result = element.replace(result, "")

                if (element.contains("<i class=\"icon-link-ext\"></i>")) {
                    result = result.replace("<i class=\"icon-link-ext\"></i>", "")
                }
            }
            Log.e("shoqQuater", "result : $element")
            // An empty result falls back to the unmodified element. This happens when the header
            // cut left nothing, or when the element held no result table.
            if (result.isNullOrEmpty()) {
                result = element!!
            }

            element?.let {
                // JavaScript-interface methods are not called on the UI thread, so the work is
                // posted to the WebView's own message queue.
                binding.idWebQuarters.post(DispatchTask(19, this, result))

            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
