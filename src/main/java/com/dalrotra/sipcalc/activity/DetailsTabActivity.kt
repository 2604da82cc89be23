/*
 * Shows the details of one stock quote in eight swipeable tabs, with an optional banner ad and an
 * interstitial ad that may be shown when the user leaves. onCreate reads the quote from the
 * launching intent, builds the pager and tab titles, and places the banner when a stored
 * preference allows it. A persisted counter under "fullScreenCount" is raised on each tab
 * selection and each back press; interstitial loading and showing both wait until it reaches
 * SIPCalc.InterstitialAdsLoadCount. onResume loads the ad and subscribes to the EventBus, and
 * onPause unsubscribes, so events arrive only while the screen is in the foreground.
 */
package com.dalrotra.sipcalc.activity

import app.adapters.EightTabPagerAdapter
import android.app.Activity
import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.DetailsBinding
import app.callbacks.DetailsAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.StatusMessage
import com.dalrotra.sipcalc.common.gone
import app.model2.StockQuote
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class DetailsTabActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Index of the tab chosen at the end of onCreate; 0 is the first entry added to titleList,
         * the overview page.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
    val logTag = "DetailsTabActivity"

    /**
     * Stays null until loadInterstitialAds reads the "full_screen_ad" preference, so a back press
     * before the first onResume takes the plain exit path in onBackPressed.
     */
    var fullScreenAdsEnabledPref: String? = null

    lateinit var binding: DetailsBinding

    var adView: AdView? = null
    var stockName: String? = null
    var stockDetails: StockQuote? = null
    var lastTabPosition = 0
    /**
     * Starts at -1; onTabSelected sets it to 1 just before reading it, so the pager is moved to
     * the selected tab on each selection.
     */
    var tabNavigationPending = -1

    /**
     * Either the instance cached in InterstitialAdHolder or one just loaded; it is set back to
     * null, along with the holder, once the ad is dismissed or fails to show or load.
     */
    var interstitialAd: InterstitialAd? = null
    var fullScreenAdsCount  = 0

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()



        val bannerAdsEnabled = SharedPrefManager.getInstance(this@DetailsTabActivity)
            .getStringPref("banner_ad")
        // Only the stored value "1" shows the banner; otherwise the container is hidden and adView
        // stays null, so the listener line below does nothing.
        if ("1" == bannerAdsEnabled) {
            adView = SIPCalc.setAdaptiveBannerAd(binding.adViewContainer, this@DetailsTabActivity)
        } else {
            binding.adViewContainer.gone()
        }
        adView?.adListener = DetailsAdListener(this)


        if (intent.extras != null) {
            // From API 33 the typed getSerializable overload is used; older releases fall back to
            // the untyped call plus a cast.
            stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getSerializable("stocksDetailsData", StockQuote::class.java)
            } else {
                intent.extras?.getSerializable("stocksDetailsData") as StockQuote?
            }
            // stockName is set only for a non-empty name; otherwise it stays null and the header
            // title is left with no text.
            if (stockDetails?.name != null && stockDetails!!.name!!.isNotEmpty()) {
                stockName = stockDetails?.name
            }
        }
        binding.header.tvCName.text = stockName
        binding.header.ivBack.visibility = View.VISIBLE
        binding.header.ivBack.setOnClickListener { onBackPressed() }

        // Both lists must stay the same length and order: titleList supplies the label for each
        // pager position through the mediator, and pagesIds tells the adapter which pages to
        // build.
        val titleList = ArrayList<String>()
        val pagesIds = ArrayList<String>()

        pagesIds.add("1")
        titleList.add(getString(R.string.overview))
        pagesIds.add("2")
        titleList.add(getString(R.string.option_news))
        pagesIds.add("3")
        titleList.add(getString(R.string.fundamentals))
        pagesIds.add("4")
        titleList.add(getString(R.string.financials))
        pagesIds.add("5")
        titleList.add(getString(R.string.shareholding))
        pagesIds.add("6")
        titleList.add(getString(R.string.mfholding))
        pagesIds.add("7")
        titleList.add(getString(R.string.insiders))
        pagesIds.add("8")
        titleList.add(getString(R.string.deals))

        val pageAdapter = EightTabPagerAdapter(this,pagesIds, stockDetails)
        binding.viewPager.adapter = pageAdapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titleList[position]
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(this)

        binding.tabLayout.getTabAt(DEFAULT_TAB_INDEX)?.select()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        // Each selection also counts toward the interstitial threshold, so switching tabs brings
        // the next full-screen ad closer just as back presses do.
        lastTabPosition = tab?.position!!
        Log.e(logTag, "lastTabPosition : $lastTabPosition")
        tabNavigationPending = 1
        fullScreenAdsCount = SharedPrefManager.getInstance(this@DetailsTabActivity).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount++
        Log.e(logTag, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(this@DetailsTabActivity).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")

        if (tabNavigationPending == 1) {
            Log.e(logTag, "lastTabPosition navigate : $lastTabPosition")
            binding.viewPager.setCurrentItem(lastTabPosition)
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Raises the shared counter, then either shows the loaded interstitial and leaves the screen
     * only after it is dismissed or fails, or leaves at once. For example, with a threshold of 3
     * and a stored count of 2, this press makes it 3; a loaded ad is shown and the counter is
     * cleared, restarting the cycle.
     */
    fun showInterstitialAdThenExit(activity: Activity) {

        fullScreenAdsCount = SharedPrefManager.getInstance(this@DetailsTabActivity).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount++
        Log.e(logTag, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(this@DetailsTabActivity).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")
        if(fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount && interstitialAd != null) {
            SIPCalc.logAdTryShowing(this)
            interstitialAd!!.show(activity)
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // "Called when fullscreen content is dismissed."
                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    onBackPressedDispatcher.onBackPressed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                    // "Called when fullscreen content failed to show."
                    SIPCalc.logAdShowErrorEvent(activity, adError.message)
                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    onBackPressedDispatcher.onBackPressed()
                    Log.e("TAG", "The ad failed to show. : " + adError.message)

                }

                override fun onAdShowedFullScreenContent() {
                    // "Called when fullscreen content is shown."
                    SIPCalc.logAdImpressionEvent(activity)
                    Log.e("TAG", "The ad was shown.")
                }
            }
            // Reset right after show() is called, without waiting for the callbacks, so the next
            // ad needs a full run of selections and back presses again.
            SharedPrefManager.getInstance(this@DetailsTabActivity).clearFullScreenAdsCount("fullScreenCount")
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * Does nothing unless the preference is "1"; reuses a cached ad when the holder has one, and
     * requests a new ad only once the counter has reached the threshold, so no request goes out
     * during the first interactions after a reset.
     */
    fun loadInterstitialAds(activity: Activity){

        fullScreenAdsEnabledPref = SharedPrefManager.getInstance(activity).getStringPref("full_screen_ad")

        if ("1" == fullScreenAdsEnabledPref) {
            interstitialAd = InterstitialAdHolder.getAd()
            if (interstitialAd != null) {
                return
            }
            fullScreenAdsCount = SharedPrefManager.getInstance(activity).getFullScreenAdsCount("fullScreenCount")
            if(fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
                SIPCalc.logAdRequestedEvent(activity)
                val adRequest: AdRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    activity, activity.getString(R.string.interstialId), adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // A null message is logged as an empty string.
                            SIPCalc.logAdErrorEvent(activity, if (loadAdError.message != null) loadAdError.message else "")
                            interstitialAd = null
                            InterstitialAdHolder.clearAd()
                            Log.e(
                                ContentValues.TAG, String.format(
                                    "domain: %s, code: %d, message: %s",
                                    loadAdError.domain,
                                    loadAdError.code,
                                    loadAdError.message
                                )
                            )
                        }

                        override fun onAdLoaded(interstitialAds: InterstitialAd) {
                            interstitialAd = interstitialAds
                            SIPCalc.logAdLoadedEvent(activity)
                            // Cached in the holder so a later call, here or from another screen
                            // that uses the same holder, can reuse the ad without a new request.
                            InterstitialAdHolder.setAd(interstitialAd)
                            Log.e(ContentValues.TAG, "onAdLoaded")
                        }
                    })
            }
        }
    }

    override fun onBackPressed() {


        // Relies on the preference read in loadInterstitialAds; when it is "1", leaving goes
        // through the ad flow, even if no ad has loaded yet.
        if ("1" == fullScreenAdsEnabledPref) {
            showInterstitialAdThenExit(this@DetailsTabActivity)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }


    final override fun onDestroy() {
        // The banner is released before the activity is torn down; it is null when banners are
        // disabled.
        adView?.destroy()
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: StatusMessage) {
        Log.e(logTag, "Received event: " + event.type)
        // Type 100 asks for a fresh interstitial load, which still follows every check in
        // loadInterstitialAds; other event types are only logged.
        if (event.type == 100) {
            loadInterstitialAds(this@DetailsTabActivity)
        }
    }

    final override fun onPause() {
        super.onPause()
        adView?.pause()
        // Unregistering here and registering again in onResume keeps events from reaching a paused
        // activity.
        EventBus.getDefault().unregister(this)
    }

    final override fun onResume() {
        super.onResume()
        adView?.resume()
        // Loading on each resume refreshes fullScreenAdsEnabledPref and picks up an ad cached by
        // another screen before the user can press back.
        loadInterstitialAds(this@DetailsTabActivity)
        EventBus.getDefault().register(this)
    }
}
