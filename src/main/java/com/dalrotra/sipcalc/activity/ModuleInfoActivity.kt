/*
 * Shows an explanatory page for one calculator module inside a WebView, picking a bundled HTML
 * asset by the integer extra "module_info_type", with an optional banner and an optional
 * interstitial on exit. onCreate sets up the header, the WebView settings and the page, then adds
 * a banner only when the stored "banner_ad" preference is "1". onResume resumes the banner and,
 * when "full_screen_ad" is "1", takes a cached interstitial from InterstitialAdHolder or requests
 * a new one once the stored counter has reached SIPCalc.InterstitialAdsLoadCount. Every back press
 * goes through showInterstitialAd, which raises that counter and either shows the ad before
 * leaving or leaves at once. The counter is kept by SharedPrefManager under "fullScreenCount", the
 * same key SearchActivity uses, so both screens add to one shared count.
 */
package com.dalrotra.sipcalc.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ModuleInfoAdListener
import app.callbacks.ModuleInfoAdLoadCallback
import app.callbacks.PageFinishedWebViewClient
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.binding.ModuleInfoActivityBinding
import app.stock.viewmodel.CommonViewModel

class ModuleInfoActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any view is touched; reading it earlier throws.
     */
    lateinit var binding: ModuleInfoActivityBinding
    private val TAG = "ModuleInfoActivity"
    /**
     * Filled in onResume from InterstitialAdHolder and set back to null once the ad is dismissed
     * or fails to show.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Stays null until the first onResume; while null, onBackPressed takes the plain back path
     * because null never equals "1".
     */
    private var fullScreenAdsEnabled: String? = null
    /**
     * Only assigned inside the non-null-intent branch of onCreate.
     */
    private lateinit var isBannerAds: String
    /**
     * Holds -1 only until the stored count is read from SharedPrefManager.
     */
    private var fullScreenAdsCount: Int = -1
    private var moduleInfoType: Int? = 1
    var bannerAd: AdView? = null
    private val viewModel: CommonViewModel by lazy {
        ViewModelProvider(this)[CommonViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModuleInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.header.tvCName.text = getString(R.string.faq)
        binding.header.ivBack.visible()
        // The header back arrow calls onBackPressed, so it follows the same interstitial logic as
        // the system back key.
        binding.header.ivBack.setOnClickListener { onBackPressed() }
        binding.header.ivExtra.gone()
        SIPCalc.logCustomEvent(this, "EMI Calc", "FAQ", "loadView")
        if (intent != null) {
            // Bundle.getInt returns 0 for a missing key, and a missing extras bundle gives null;
            // neither matches a branch of the when below, so no page is loaded.
            moduleInfoType = intent.extras?.getInt("module_info_type")
            val webSetting: WebSettings = binding.idWebModule.settings
            // These settings are applied before loadUrl so they take effect for the first page
            // loaded.
            webSetting.javaScriptEnabled = true
            webSetting.domStorageEnabled = true
            webSetting.builtInZoomControls = true
            webSetting.useWideViewPort = true
            webSetting.loadWithOverviewMode = true
            webSetting.textSize = WebSettings.TextSize.LARGER
            binding.idWebModule.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            // Each module type shows its own bundled info page
            when (moduleInfoType) {
                1 -> {
                    binding.idWebModule.loadUrl("file:///android_asset/swp.html")
                }
                2 -> {
                    binding.idWebModule.loadUrl("file:///android_asset/sip.html")
                }
                3 -> {
                    binding.idWebModule.loadUrl("file:///android_asset/capitalgain.html")
                }
                4 -> {
                    binding.idWebModule.loadUrl("file:///android_asset/fd.html")
                }
                5 -> {
                    binding.idWebModule.loadUrl("file:///android_asset/rd.html")
                }
                6 -> {
                    binding.idWebModule.loadUrl("file:///android_asset/emi.html")
                }
                7 -> {
                    binding.idWebModule.loadUrl("file:///android_asset/simple_interest.html")
                }
                8 -> {
                    binding.idWebModule.loadUrl("file:///android_asset/compound_interest.html")
                }
            }

            binding.idWebModule.webViewClient = PageFinishedWebViewClient()

            // Only the exact string "1" turns the banner on; any other stored value hides the
            // container and leaves bannerAd null.
            isBannerAds = SharedPrefManager.getInstance(this).getStringPref("banner_ad")

            if (isBannerAds == "1"){
                bannerAd = SIPCalc.setAdaptiveBannerAd(binding.adViewContainer, this)
            }else{
                binding.adViewContainer.gone()
            }

            // When no banner was created, bannerAd is still null and no listener is attached.
            bannerAd?.adListener = ModuleInfoAdListener(this)
        }
    }

    override fun onDestroy() {
        // The banner is released before the activity's own teardown runs.
        bannerAd?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        bannerAd?.resume()
        // Read again on every resume, so a changed preference applies the next time the screen
        // comes to the front, and onBackPressed relies on this value.
        fullScreenAdsEnabled = SharedPrefManager.getInstance(this).getStringPref("full_screen_ad")

        if (fullScreenAdsEnabled == "1"){
            // A cached ad from InterstitialAdHolder is reused first; a new load is requested only
            // when none is cached and the shared counter has already reached
            // SIPCalc.InterstitialAdsLoadCount.
            interstitialAd = InterstitialAdHolder.getAd()
            if (interstitialAd == null) {
                fullScreenAdsCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
                if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
                    SIPCalc.logAdRequestedEvent(this)
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    // The load result is handled by ModuleInfoAdLoadCallback, which is given this
                    // activity.
                    InterstitialAd.load(this, getString(R.string.interstialId),
                        adRequest,
                        ModuleInfoAdLoadCallback(this, this))
                }
            }
        }
    }

    override fun onPause() {
        // Banner pause and resume are paired with the activity's own pause and resume.
        bannerAd?.pause()
        super.onPause()
    }

    companion object {
        const val DEFAULT_MODULE_TYPE = 0
    }

    /**
     * Each call counts one exit: the stored count is read, raised by one and saved before the
     * threshold check, so an exit that shows no ad still counts. Example: with a stored 2 and a
     * threshold of 3, the count becomes 3, is saved, and 3 >= 3 shows the ad if one is loaded,
     * after which the count is reset.
     */
    fun showInterstitialAd(activity: Activity){
        fullScreenAdsCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
        Log.e(TAG, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount += 1
        Log.e(TAG, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")
        if(fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount){
            if (interstitialAd != null) {
                SIPCalc.logAdTryShowing(this)
                interstitialAd!!.show(activity)
                interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Both the field and the shared holder are cleared so a later onResume
                        // requests a fresh ad; leaving goes through onBackPressedDispatcher, which
                        // does not call this class's onBackPressed again.
                        interstitialAd = null
                        InterstitialAdHolder.clearAd()
                        onBackPressedDispatcher.onBackPressed()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        val errorMessage = adError.message
                        SIPCalc.logAdShowErrorEvent(activity, errorMessage)
                        // A failure to show is handled like a dismissal: the ad is dropped and the
                        // screen is left anyway.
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
                // The count is reset right after showing, so the next ad needs it to climb back to
                // the threshold.
                SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount")
            } else {
                // The threshold is reached but no ad is loaded, so the screen is left without a
                // reset and the count keeps rising until an ad is ready.
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // fullScreenAdsEnabled comes from onResume; only "1" routes the back press through the ad
        // path.
        if (fullScreenAdsEnabled == "1"){
            showInterstitialAd(this)
        }else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }
}
