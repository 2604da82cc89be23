/*
 * Loads the page named by the right_url string resource into a WebView, then swaps in a trimmed
 * copy of that page's markup. When the page finishes, QuartersWebViewClient4 runs a script that
 * passes part of the page's HTML to QuartersJsBridge, registered as HtmlViewer. The bridge strips
 * the result table's header and link icons and loads what is left back into the same WebView. The
 * header's back button leaves the screen.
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
import app.binding.DashCorpRightBinding
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class QuartersFragment3 : Fragment() {
    /**
     * Set in onCreateView and read by QuartersWebViewClient4 through this fragment when a page
     * finishes.
     */
    lateinit var binding: DashCorpRightBinding
    var webViewUrl: String = ""
    var htmlDataQtr: String? = null
    private lateinit var listingUrl: String


    companion object {

        const val DEFAULT_POSITION = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DashCorpRightBinding.inflate(inflater, container, false)



        listingUrl = getString(R.string.right_url)
        webViewUrl = listingUrl

        binding.idWebQuarters.settings.javaScriptEnabled = true
        binding.idWebQuarters.settings.domStorageEnabled = true
        binding.idWebQuarters.settings.builtInZoomControls = false
        // Wide viewport together with overview mode scales a desktop-width page to fit the screen.
        binding.idWebQuarters.settings.useWideViewPort = true
        binding.idWebQuarters.settings.loadWithOverviewMode = true

        binding.idWebQuarters.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.idWebQuarters.webViewClient = QuartersWebViewClient4(this)
        binding.idWebQuarters.loadUrl(webViewUrl)
        Log.e("processHtml", "webViewUrl : $webViewUrl")
        // The name HtmlViewer must match the object that the script injected in onPageFinished
        // calls.
        binding.idWebQuarters.addJavascriptInterface(QuartersJsBridge(binding), "HtmlViewer")

        val bnrAd: String = SharedPrefManager.getInstance(requireContext()).getStringPref(SharedPrefManager.KEY_BANNER_AD)
        val ffScreenAd: String = SharedPrefManager.getInstance(requireContext()).getStringPref(SharedPrefManager.KEY_INTERSTITIAL_AD)

        binding.header.ivBack.visible()
        // Refreshes the options menu before handing control to the back-press dispatcher.
        binding.header.ivBack.setOnClickListener { v: View? ->
            requireActivity().invalidateOptionsMenu()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.header.ivExtra.gone()

        return binding.root
    }


    /**
     * Receives the HTML string from page JavaScript and renders a cleaned version of it in the
     * same WebView.
     */
    class QuartersJsBridge(val binding: DashCorpRightBinding) {
        @JavascriptInterface
        fun showQuarters(result: String?) {
            var replacedStr : String = ""

            // Remove the table header and the link icons from the result table
            if(result != null && result.contains("<table id=\"result_list\">")) {
                // The three steps cut out the thead block. For "<table
                // id=\"result_list\"><thead>H</thead><tbody>B" the first step gives
                // "<thead>H</thead><tbody>B", the second gives "<thead>H</thead>", and the third
                // removes that block from result, leaving "<table id=\"result_list\"><tbody>B".
                replacedStr = result.replaceBefore("<thead>", "")
                replacedStr = replacedStr.replaceAfter("</thead>", "")
                replacedStr = result.replace(replacedStr, "")
                if(result.contains("<i class=\"icon-link-ext\"></i>")) {
                    replacedStr = replacedStr.replace("<i class=\"icon-link-ext\"></i>", "")
                }
            }
            Log.e("shoqQuater", "result : $result")
            // When the table marker is absent, or the three steps emptied the string, the
            // untrimmed result is rendered.
            if (replacedStr.isEmpty()){
                replacedStr=result!!
            }
            result?.apply {
                // JavascriptInterface calls arrive off the UI thread, so the WebView is touched
                // only inside post.
                binding.idWebQuarters.post {
                    // A null base URL loads the markup with no page origin, so relative links in
                    // it do not resolve against the source site.
                    binding.idWebQuarters.loadDataWithBaseURL(null, replacedStr, "text/html", "UTF-8", null)
                }
            }
        }
    }
}
