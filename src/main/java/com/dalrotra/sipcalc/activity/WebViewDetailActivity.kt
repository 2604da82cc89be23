/*
 * Shows one stock's details in a set of WebViews, with optional banner and interstitial ads.
 * onCreate reads the chosen stock from the intent, either a NamedLink from search or a
 * StockListing, builds its listing page URL, loads it into the quarters WebView and registers
 * MyJavaScriptInterface as "HtmlViewer" so scripts in the page can hand HTML back to the app. Each
 * interface method posts its fragment to its own section WebView, and showOrHideView makes one of
 * the seven sections visible. Back presses go through showInterstitialOrExit when full-screen ads
 * are enabled; it counts presses in shared preferences and shows a cached interstitial once the
 * count reaches SIPCalc.InterstitialAdsLoadCount.
 */
package com.dalrotra.sipcalc.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.WebViewDetailsBinding
import app.callbacks.HtmlLoadRunnable
import app.callbacks.HtmlRefLoadRunnable
import app.callbacks.TabSelectListener
import app.callbacks.WebViewAdListener2
import app.callbacks.WebViewAdLoadCallback
import app.callbacks.WebViewClickListener
import app.callbacks.WebViewDetailClient
import app.callbacks.WebViewDetailStatusHandler
import app.model2.NamedLink
import app.model2.StockListing
import app.stock.viewmodel.CommonViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewDetailActivity : AppCompatActivity() {
    private val logTag = "WebViewDetailActivity"
    lateinit var binding: WebViewDetailsBinding
    /**
     * Only one of these two is set, depending on the "searchPass" extra, so reading the other one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var searchStockResModel: NamedLink
    lateinit var  screenerDetailsModel: StockListing
    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * outlives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }
    var companyName: String? = ""
    var stockId: String? = ""
    private var bannerAdView: AdView? = null
    private lateinit var isBannerAds: String
    var fullScreenAdPref: String? = null
    var htmlDataQtr: String? =null
    var interstitialAd: InterstitialAd? = null
    /**
     * Stays -1 until onResume or showInterstitialOrExit reads the stored count from preferences.
     */
    private var fullScreenAdsCount = -1

    /**
     * Set only inside the intent branches of onCreate, and both branches set it because webViewUrl
     * is copied from it right after.
     */
    lateinit var listingUrl: String
    var webViewUrl = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.hide()

        if (intent != null) {
            // The value is a nullable Boolean: a missing key gives false and missing extras give
            // null, so both fall to the StockListing branch.
            val isSearch = intent.extras?.getBoolean("searchPass")
            if (isSearch == true) {
                // The cast throws ClassCastException if the caller put anything other than a
                // NamedLink under this key.
                searchStockResModel = intent.getSerializableExtra("stocksDetailsData") as NamedLink
                Log.e(logTag, "searchStockResModel : ${Gson().toJson(searchStockResModel)}")
                stockId = searchStockResModel.id
                companyName = searchStockResModel.name
                // Appends the search result's url path to the site root instead of building it
                // from a symbol.
                listingUrl = "https://www.screener.in/${searchStockResModel.url}"
                binding.header.tvCName.text = searchStockResModel.name
            } else {
                screenerDetailsModel = intent.getSerializableExtra("stocksDetailsData") as StockListing
                Log.e(logTag, "ScreenerDetail : ${Gson().toJson(screenerDetailsModel)}")
                stockId = screenerDetailsModel.stockId
                listingUrl =
                    "https://www.screener.in/company/${screenerDetailsModel.symbol}/"
                // Falls back to the symbol for both the header and companyName when the name is
                // null or empty, so a listing with name "" shows its symbol.
                if((!screenerDetailsModel.name.isNullOrEmpty()) && screenerDetailsModel.name!!.isNotEmpty()){
                    binding.header.tvCName.text = screenerDetailsModel.name
                    companyName = screenerDetailsModel.name
                }else{
                    binding.header.tvCName.text = screenerDetailsModel.symbol
                    companyName = screenerDetailsModel.symbol
                }

            }
        }

        webViewUrl = listingUrl
        val webSettings = binding.idWebQuarters.settings
        // JavaScript must stay on, because the page scripts call back through the HtmlViewer
        // interface.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        webSettings.builtInZoomControls = false;
        // Together with loadWithOverviewMode, the page is laid out at its wide width and zoomed
        // out so it fits the screen width.
        webSettings.useWideViewPort = true;

        webSettings.loadWithOverviewMode = true;
        binding.idWebQuarters.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY;
        binding.idWebQuarters.webViewClient = WebViewDetailClient(this)
        binding.idWebQuarters.loadUrl(webViewUrl)
        Log.e("processHtml","webViewUrl : $webViewUrl")

        binding.idWebQuarters.addJavascriptInterface(
            MyJavaScriptInterface(binding),
            "HtmlViewer"
        )
        // Only the exact value "1" turns the banner on; any other stored value hides the
        // container.
        isBannerAds = SharedPrefManager.getInstance(this).getStringPref("banner_ad")
        if (isBannerAds == "1") {
            bannerAdView = SIPCalc.setAdaptiveBannerAd(binding.adViewContainer, this)
        } else {
            binding.adViewContainer.gone()
        }

        // The listener is attached only when a banner was created, because the safe call does
        // nothing while bannerAdView is null.
        bannerAdView?.adListener = WebViewAdListener2(this)
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener(this))

        binding.header.ivBack.visible()
        binding.header.ivBack.setOnClickListener(WebViewClickListener(this, 0))
        // The graph icon is shown only for a non-empty stockId, but its click listener is attached
        // in both cases.
        if(stockId != null && stockId!!.length > 0)
            binding.header.ivExtra.visible()
        else
            binding.header.ivExtra.gone()
        binding.header.ivExtra.setImageResource(com.dalrotra.emi.R.mipmap.ic_graph)
        binding.header.ivExtra.setOnClickListener(WebViewClickListener(this, 1))

        // Observing with this activity as owner ties delivery of the company-id result to the
        // activity's lifecycle.
        viewModel.getCompanyId(this,webViewUrl).observe(this, WebViewDetailStatusHandler(this))

    }

    // Shows only the web view of the selected section and hides the others
    fun showOrHideView(position: Int) {
        // Positions 1 to 7 map to quarters, profit and loss, balance sheet, pros, cons,
        // announcements and annual report; any other position leaves every view as it was.
        when (position) {
            1 -> {
                binding.idWebQuarters.visible()
                binding.idWebProfitLoss.gone()
                binding.idWebBalanceSheet.gone()
                binding.idWebPros.gone()
                binding.idWebCons.gone()
                binding.idWebAnnouncements.gone()
                binding.idWebAnnualReport.gone()
            }

            2 -> {
                binding.idWebQuarters.gone()
                binding.idWebProfitLoss.visible()
                binding.idWebBalanceSheet.gone()
                binding.idWebPros.gone()
                binding.idWebCons.gone()
                binding.idWebAnnouncements.gone()
                binding.idWebAnnualReport.gone()
            }

            3 -> {
                binding.idWebQuarters.gone()
                binding.idWebProfitLoss.gone()
                binding.idWebBalanceSheet.visible()
                binding.idWebPros.gone()
                binding.idWebCons.gone()
                binding.idWebAnnouncements.gone()
                binding.idWebAnnualReport.gone()
            }

            4 -> {
                binding.idWebQuarters.gone()
                binding.idWebProfitLoss.gone()
                binding.idWebBalanceSheet.gone()
                binding.idWebPros.visible()
                binding.idWebCons.gone()
                binding.idWebAnnouncements.gone()
                binding.idWebAnnualReport.gone()
            }

            5 -> {
                binding.idWebQuarters.gone()
                binding.idWebProfitLoss.gone()
                binding.idWebBalanceSheet.gone()
                binding.idWebPros.gone()
                binding.idWebCons.visible()
                binding.idWebAnnouncements.gone()
                binding.idWebAnnualReport.gone()
            }

            6 -> {
                binding.idWebQuarters.gone()
                binding.idWebProfitLoss.gone()
                binding.idWebBalanceSheet.gone()
                binding.idWebPros.gone()
                binding.idWebCons.gone()
                binding.idWebAnnouncements.visible()
                binding.idWebAnnualReport.gone()
            }

            7 -> {
                binding.idWebQuarters.gone()
                binding.idWebProfitLoss.gone()
                binding.idWebBalanceSheet.gone()
                binding.idWebPros.gone()
                binding.idWebCons.gone()
                binding.idWebAnnouncements.gone()
                binding.idWebAnnualReport.visible()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bannerAdView?.resume()
        // Re-read on every resume, so onBackPressed always sees the current setting.
        fullScreenAdPref = SharedPrefManager.getInstance(this).getStringPref("full_screen_ad")

        if (fullScreenAdPref == "1") {
            // A cached ad from InterstitialAdHolder is reused, and a new load starts only when
            // none is cached and the press count has already reached the threshold.
            interstitialAd = InterstitialAdHolder.getAd()
            if (interstitialAd == null) {
                fullScreenAdsCount =SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
                if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
                    SIPCalc.logAdRequestedEvent(this@WebViewDetailActivity)
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    InterstitialAd.load(this@WebViewDetailActivity,
                        getString(R.string.interstialId),
                        adRequest,
                        WebViewAdLoadCallback(this,this))
                }
            }
        }
    }

    /**
     * Increments and saves the press count on every call, then shows an ad only at or above the
     * threshold. Example with a threshold of 3: a stored 2 becomes 3, and a loaded ad is shown and
     * the count cleared; a stored 0 becomes 1 and the screen exits at once.
     */
    fun showInterstitialOrExit(activity: Activity) {
        fullScreenAdsCount =SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount++
        Log.e(logTag, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")
        if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
            if (interstitialAd != null) {
                SIPCalc.logAdTryShowing(this)
                interstitialAd!!.show(activity)
                // Both the dismiss path and the failure path drop the ad here and in the holder so
                // a used ad is never shown again, and both then finish the back navigation.
                interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        InterstitialAdHolder.clearAd()
                        onBackPressedDispatcher.onBackPressed()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                        val message: String = adError.message
                        SIPCalc.logAdShowErrorEvent(activity, message)
                        interstitialAd = null
                        InterstitialAdHolder.clearAd()
                        onBackPressedDispatcher.onBackPressed()
                        Log.e("TAG", "The ad failed to show. : " + adError.message)
                    }

                    override fun onAdShowedFullScreenContent() {
                        SIPCalc.logAdImpressionEvent(activity)
                        Log.e("TAG", "The ad was shown.")
                    }
                }
                // The count is cleared only after an ad has been shown, so the next cycle starts
                // counting again.
                SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount")
            } else {
                // With no ad loaded the count is kept, and because it stays at or above the
                // threshold the next onResume requests a load.
                onBackPressedDispatcher.onBackPressed()
            }

        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // fullScreenAdPref is null until the first onResume, so a press before that takes the
        // default path.
        if(fullScreenAdPref == "1"){
            showInterstitialOrExit(this)
        }else{
            super.onBackPressed()
            Log.e(logTag,"onBackPressed")
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before the superclass tears the activity down, and it is paused
        // and resumed with the activity.
        bannerAdView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        bannerAdView?.pause()
        super.onPause()
    }

/**
 * Its methods are called from page scripts on a thread other than the UI thread, so each one hands
 * view work to the main thread through View.post or a coroutine on Dispatchers.Main.
 */
class MyJavaScriptInterface(val binding: WebViewDetailsBinding){


        @JavascriptInterface
        fun showCompanyDetails(html: String?) {
            println(html)
            if (html != null) {
                // The text arrives as a label line followed by its value line. For lines ["Book
                // Value", "X"], preValue is "Book Value" while "X" is read, so "X" goes into
                // idTvBookValue.
                val htmlContent = html.split("\n")
                var preValue = ""
                if(htmlContent.isNotEmpty()) {
                    // Views can only be changed on the UI thread, so all updates run inside a
                    // coroutine on the main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.idLLStockCompanyData.visible()
                        htmlContent.forEach {
                            Log.e("htmlContent in : ", " companyDetails : $it")
                            // Each value follows the line with its label
                            when {
                                preValue.contains("Market Cap") -> {

                                    binding.idTvMarketCap.text = it
                                }

                                preValue.contains("Current Price") -> {
                                    binding.idTvCurrentPrice.text = it
                                }

                                preValue.contains("Stock P/E") -> {
                                    binding.idTvStockPe.text = it
                                }

                                preValue.contains("Book Value") -> {
                                    binding.idTvBookValue.text = it
                                }

                                preValue.contains("Dividend Yield") -> {
                                    binding.idTvDivededYield.text = it
                                }

                                preValue.contains("Face Value") -> {
                                    binding.idTvFaceValue.text = it
                                }

                                preValue.contains("High / Low") -> {
                                    // The value must contain "/". For "500 / 300", the high gets
                                    // "500 " and the low gets "₹  300"; with no "/" the list has
                                    // one element and reading highLow[1] throws
                                    // IndexOutOfBoundsException.
                                    val highLow = it.split("/")
                                    binding.idTvWeekHigh.text = highLow[0]
                                    binding.idTvWeekLow.text = "₹ "+highLow[1]
                                }

                            }
                            preValue = it
                        }

                        Log.e("htmlContent : ", " html : $html")
                    }
                }else{
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.idLLStockCompanyData.gone()
                    }

                }
            }
        }

        // Receives the HTML content from the WebView
        @JavascriptInterface
        fun showQuarters(html: String?) {
            var htmlStr = ""
            // Keeps everything before the first flex-row marker and everything after the
            // responsive-holder marker, dropping the block in between. If the second marker is
            // missing, substringAfter returns the whole string, so the result is the prefix
            // followed by the full HTML.
            if (html != null && html.contains("<div class=\"flex-row flex-space-between flex-gap-16\">") ) {
                val str ="<div class=\"flex-row flex-space-between flex-gap-16\">"
                val htmlPre = html.substringBefore(str)
                val htmlPost = html.substringAfter("<div class=\"responsive-holder fill-card-width\" data-result-table=\"\">")
                Log.e("processHtml", "htmlPre " + htmlPre)
                Log.e("processHtml", "htmlPost " + htmlPost)
                htmlStr = htmlPre+htmlPost
            }
            // When the first marker is absent, or both kept parts are empty, the raw HTML is used
            // instead, with null becoming "".
            if(htmlStr.isEmpty()){
                htmlStr = html ?: ""
            }
            if (html != null) {
                // A null input posts nothing. Quarters, profit and loss and the balance sheet pass
                // 2, 1 and 0 to HtmlRefLoadRunnable.
                binding.idWebQuarters.post(HtmlRefLoadRunnable(this, htmlStr, 2))
            }

        }

        @JavascriptInterface
        fun showProfitLoss(html: String?) {
            // Uses the same two-marker trimming and raw fallback as showQuarters, then posts to
            // the profit and loss view.
            var htmlStr = ""
            if (html != null && html.contains("<div class=\"flex-row flex-space-between flex-gap-16\">") ) {
                val htmlPre = html.substringBefore("<div class=\"flex-row flex-space-between flex-gap-16\">")
                val htmlPost = html.substringAfter("<div class=\"responsive-holder fill-card-width\" data-result-table=\"\">")
                Log.e("processHtml", "htmlPre " + htmlPre)
                Log.e("processHtml", "htmlPost " + htmlPost)
                htmlStr = htmlPre+htmlPost
            }
            if(htmlStr.isEmpty()){
                htmlStr = html ?: ""
            }
            if (html != null) {
                binding.idWebProfitLoss.post(HtmlRefLoadRunnable(this, htmlStr, 1))
            }
        }

        @JavascriptInterface
        fun showCons(html: String?) {
            Log.e("processHtml", "showQuarters : $html")
            if (html != null) {
                // Pros, cons, announcements and annual reports post the HTML untrimmed to
                // HtmlLoadRunnable, with indexes 0, 1, 2 and 3.
                binding.idWebCons.post(HtmlLoadRunnable(this, html, 1))
            }

        }

        @JavascriptInterface
        fun showPros(html: String?) {
            Log.e("processHtml", "showQuarters : $html")
            if (html != null) {
                binding.idWebPros.post(HtmlLoadRunnable(this, html, 0))
            }

        }

        @JavascriptInterface
        fun showAnnualReports(html: String?) {
            Log.e("processHtml", "showAnnualReports : $html")
            if (html != null) {
                binding.idWebAnnualReport.post(HtmlLoadRunnable(this, html, 3))
            }

        }

        @JavascriptInterface
        fun showAnnouncements(html: String?) {
            Log.e("processHtml", "showAnnouncements : $html")
            if (html != null) {
                binding.idWebAnnouncements.post(HtmlLoadRunnable(this, html, 2))
            }
        }

        @JavascriptInterface
        fun showBalanceSheet(html: String?) {
            // Uses the same trimming as showQuarters; here the result goes to the balance sheet
            // view with index 0.
            var htmlStr = ""
            if (html != null && html.contains("<div class=\"flex-row flex-space-between flex-gap-16\">") ) {
                val htmlPre = html.substringBefore("<div class=\"flex-row flex-space-between flex-gap-16\">")
                val htmlPost = html.substringAfter("<div class=\"responsive-holder fill-card-width\" data-result-table=\"\">")
                Log.e("processHtml", "htmlPre " + htmlPre)
                Log.e("processHtml", "htmlPost " + htmlPost)
                htmlStr = htmlPre+htmlPost
            }
            if(htmlStr.isEmpty()){
                htmlStr = html ?: ""
            }
            if (html != null) {
                binding.idWebBalanceSheet.post(HtmlRefLoadRunnable(this, htmlStr, 0))
            }
        }
}
}
