/*
 * Shows one news article inside a WebView; the article arrives as a serialized NewsItem under
 * "businessNewsData". AppUtils shows a progress dialog before the page loads, and
 * DetailsWebViewClient hides it when a page finishes. An adaptive banner is added when the
 * "banner_ad" preference is "1", and its pause, resume and destroy follow the activity's
 * lifecycle. onResume takes a cached interstitial from InterstitialAdHolder, or starts a load once
 * the "fullScreenCount" counter reaches SIPCalc.InterstitialAdsLoadCount, and onBackPressed raises
 * that counter and shows the ad before going back.
 */
package com.dalrotra.sipcalc.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SharedPrefManager
import app.model2.NewsItem as OnStockNewsModel

import app.callbacks.StockNewsBannerAdListener
import app.callbacks.StockNewsInterstitialAdCallback
import app.binding.StockNewsWebDetailsBinding

class StockNewsWebDetailsActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    /**
     * Stays empty unless the article's link is non-empty. When set, it is the first address loaded
     * into the WebView.
     */
    var url: String = ""
    lateinit var stockNewsModel: OnStockNewsModel

    lateinit var binding: StockNewsWebDetailsBinding
    lateinit var isBannerAds: String
    /**
     * Stays null when banners are off, which makes every bannerAdView?. call below do nothing.
     */
    var bannerAdView: AdView? = null
    var interstitialAd: InterstitialAd? = null
    var fullScreenAdFlag: String? = null
    val logTag = "StockNewsWebDetailsActivity"
    var adShowCount: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StockNewsWebDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // On API 33 (TIRAMISU) and up the typed getSerializableExtra overload is used, while older
        // versions cast the untyped result. Either way, a missing extra throws here.
        stockNewsModel =
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getSerializableExtra(
                        "businessNewsData",
                        OnStockNewsModel::class.java,
                    )
                } else {
                    intent.getSerializableExtra("businessNewsData") as OnStockNewsModel
                }
                )!!

        // A null link throws at link!!. An empty link skips loading and never shows the progress
        // dialog.
        if (stockNewsModel.link!!.isNotEmpty()) {
            url = stockNewsModel.link.toString()
            // The dialog opened here is closed only in DetailsWebViewClient.onPageFinished.
            AppUtils.showProgressDialog(getString(R.string.please_wait), this)

            // Any exception while setting up or loading is printed and swallowed, so onCreate
            // still goes on to set up the banner and the header.
            try {
                // JavaScript and DOM storage let script-driven pages run, and wide viewport with
                // overview mode zooms out to fit the page width.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.domStorageEnabled = true
                binding.webView.settings.builtInZoomControls = true
                binding.webView.settings.useWideViewPort = true
                binding.webView.settings.loadWithOverviewMode = true
                binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                binding.webView.webViewClient = DetailsWebViewClient(this)
                binding.webView.loadUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        isBannerAds = SharedPrefManager.getInstance(this).getStringPref("banner_ad")
        if (isBannerAds == "1") {
            bannerAdView = SIPCalc.setAdaptiveBannerAd(binding.adViewContainer, this)
        } else {
            binding.adViewContainer.visibility = View.GONE
        }
        // This sits after the if, so it takes effect only when a banner was created.
        bannerAdView?.adListener = StockNewsBannerAdListener(this)
        // The title falls back to the stock_news string when the item has no source.
        binding.header.tvCName.text = stockNewsModel.source ?: getString(R.string.stock_news)
        binding.header.ivBack.visibility = View.VISIBLE
        binding.header.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        bannerAdView?.resume()
        fullScreenAdFlag = SharedPrefManager.getInstance(this).getStringPref("full_screen_ad")
        if (fullScreenAdFlag == "1") {
            // Unlike the search screen, this takes a cached ad from InterstitialAdHolder first,
            // whatever the counter says. The count is checked only before a new load starts.
            interstitialAd = InterstitialAdHolder.getAd()
            if (interstitialAd == null) {
                adShowCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
                if (adShowCount >= SIPCalc.InterstitialAdsLoadCount) {
                    // Request for full screen ad
                    SIPCalc.logAdRequestedEvent(this)
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this,
                        this.getString(R.string.interstialId),
                        adRequest,
                        StockNewsInterstitialAdCallback(this, this),
                    )
                }
            }
        }
    }

    /**
     * Raises the stored counter by one on every exit. At or above the threshold, with an ad
     * loaded, it shows the ad and clears the counter; otherwise it goes back at once without a
     * transition animation. With a threshold of 3 and no ad loaded, a stored 5 becomes 6 and the
     * activity simply closes, so the count keeps growing until an ad is shown.
     */
    fun showAdAndExit(activity: Activity) {
        adShowCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $adShowCount")
        adShowCount++
        Log.e(logTag, "AddCount ++ $adShowCount")
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(adShowCount, "fullScreenCount")

        if (adShowCount >= SIPCalc.InterstitialAdsLoadCount) {
            // Show the loaded ad, if any, before leaving
            if (interstitialAd != null) {
                SIPCalc.logAdTryShowing(this)
                interstitialAd!!.show(activity)

                interstitialAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        // The dismiss and failure paths go back through the dispatcher without
                        // overridePendingTransition, so these exits keep the default animation.
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            InterstitialAdHolder.clearAd()
                            onBackPressedDispatcher.onBackPressed()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            SIPCalc.logAdShowErrorEvent(activity, adError.message)
                            interstitialAd = null
                            InterstitialAdHolder.clearAd()
                            onBackPressedDispatcher.onBackPressed()
                            Log.e("TAG", "The ad failed to show. : ${adError.message}")
                        }

                        override fun onAdShowedFullScreenContent() {
                            SIPCalc.logAdImpressionEvent(activity)
                            Log.e("TAG", "The ad was shown.")
                        }
                    }

                // The count is cleared right after show(), before the ad's outcome is known.
                SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount")
            } else {
                onBackPressedDispatcher.onBackPressed()
                overridePendingTransition(0, 0)
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        // Only the "1" flag leads into the ad logic, and anything else, null included, exits
        // directly.
        if (fullScreenAdFlag == "1") {
            showAdAndExit(this)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy so it does not outlive the activity.
        bannerAdView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The banner is paused before super.onPause, matching its resume in onResume.
        bannerAdView?.pause()
        super.onPause()
    }

    /**
     * Keeps the activity only so it can close the progress dialog when a page finishes.
     */
    class DetailsWebViewClient(val activity: Activity) : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String?,
        ): Boolean {
            // Every navigation, link taps included, loads inside this WebView, and returning true
            // keeps the system from handling it. A null url throws at url!!.
            view.loadUrl(url!!)
            return true
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
        }

        override fun onPageFinished(
            view: WebView,
            url: String,
        ) {
            println("on finish")
            // This runs after each finished page, including redirects and later in-page
            // navigation, so hideProgressDialog can be called more than once.
            AppUtils.hideProgressDialog(activity)
        }
    }
}
