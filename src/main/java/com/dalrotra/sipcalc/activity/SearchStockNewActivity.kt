/*
 * Runs a stock search screen. Each change of the query text resets to page 1 and, when the network
 * is up, asks StockDataViewModel for one page of results, and a StockNewsObserver watches the
 * LiveData that comes back. Picking a result turns the WatchlistStock into a StockQuote, opens
 * DetailsTabActivity and closes the search. Leaving the screen and picking a stock both raise a
 * "fullScreenCount" counter kept in SharedPrefManager. Once that counter reaches
 * SIPCalc.InterstitialAdsLoadCount, onResume preloads an interstitial and onBackPressed shows it
 * on exit, but only while the "full_screen_ad" preference read in onResume is "1".
 */
package com.dalrotra.sipcalc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SearchEditText
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.toastInfo
import app.model2.StockQuote
import app.model2.WatchlistStock

import app.adapters.SearchDataAdapter
import app.callbacks.EndlessScrollListener
import app.callbacks.SearchStockAdLoadCallback
import app.callbacks.StockNewsObserver
import app.binding.ActivitySearchNewBinding
import app.stock.viewmodel.StockDataViewModel

/**
 * Passed as the OnSearchDataListener to every SearchDataAdapter built in setonDataAdapter, so the
 * adapter's calls to that interface arrive in onSearchDataView.
 */
class SearchStockNewActivity : AppCompatActivity(), SearchDataAdapter.OnSearchDataListener {

    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so the same
     * StockDataViewModel instance outlives configuration changes.
     */
    val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(
            this,
        ).get(StockDataViewModel::class.java)
    }

    companion object {
        /**
         * Pages are counted from INITIAL_VALUE + 1, so the first page requested is 1.
         */
        const val INITIAL_VALUE: Int = 0
    }

    var lastPageReached = false
    var pageLoading = false
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var onDataAdapter: SearchDataAdapter

    /**
     * Reset to 1 on every query change, while callDataList sends whatever value it holds at the
     * time.
     */
    var pageIndex = INITIAL_VALUE + 1
    /**
     * Goes out as the string "10" with every request.
     */
    val pageSize = 10

    /**
     * onBackPressed routes through showAdAndExit only when this is exactly "1". A null or any
     * other value means a plain exit.
     */
    var fullScreenAdFlag: String? = null
    /**
     * Holds either the ad cached in InterstitialAdHolder or null. showAdAndExit shows it only when
     * it is non-null and sets it back to null once the ad is dismissed or fails.
     */
    var interstitialAd: InterstitialAd? = null
    var selectedStock: WatchlistStock? = null
    /**
     * Stays -1 until it is read from the "fullScreenCount" preference. Each read overwrites it, so
     * the stored preference, not this field, is the lasting count.
     */
    var adShowCount: Int = -1
    val logTag = "SearchStockNewActivity"
    override fun onResume() {
        super.onResume()
        // The flag and the count are read again on every resume, so preference changes made on
        // other screens apply on return.
        fullScreenAdFlag = SharedPrefManager.getInstance(this).getStringPref("full_screen_ad")
        if (fullScreenAdFlag == "1") {
            adShowCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
            // An ad is fetched only after the stored count has reached the threshold. A cached ad
            // from InterstitialAdHolder is reused, and a new load starts only when the holder has
            // none; SearchStockAdLoadCallback receives the result.
            if (adShowCount >= SIPCalc.InterstitialAdsLoadCount) {
                // Request for full screen ad
                interstitialAd = InterstitialAdHolder.getAd()
                if (interstitialAd == null) {
                    SIPCalc.logAdRequestedEvent(this)
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this,
                        this.getString(R.string.interstialId),
                        adRequest,
                        SearchStockAdLoadCallback(this, this),
                    )
                }
            }
        }
    }

    lateinit var binding: ActivitySearchNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.idSearch.setQueryTextChangeListener(this, object : SearchEditText.QueryTextListener {
            // Submit does nothing, because searches already run as the text changes.
            override fun onQueryTextSubmit(query: String?) {
            }

            override fun onQueryTextChange(newText: String?) {
                if (newText != null) {
                    // A new keyword is a new result set, so paging starts again at 1.
                    pageIndex = INITIAL_VALUE + 1
                    // With no network only a toast is shown and no request is made.
                    if (!isNetworkAvailable(this@SearchStockNewActivity)) {
                        toastInfo(
                            this@SearchStockNewActivity,
                            this@SearchStockNewActivity.getString(R.string.check_connection),
                        )
                    } else {
                        // Every text change calls the API and attaches a fresh StockNewsObserver
                        // with false to the LiveData that comes back, tied to this activity's
                        // lifecycle.
                        viewModel.getSearchDataApi(
                            this@SearchStockNewActivity,
                            newText,
                            pageIndex.toString(),
                            pageSize.toString(),
                            "en",
                        )
                            .observe(
                                this@SearchStockNewActivity,
                                StockNewsObserver(
                                    this@SearchStockNewActivity,
                                    false,
                                ),
                            )
                    }
                } else {
                    // Only a null text rebuilds the list with an empty adapter.
                    setonDataAdapter()
                }
            }
        })

        // The cancel control goes through the same onBackPressed, so it can also show the
        // interstitial.
        binding.idLLCancel.setOnClickListener { onBackPressed() }
    }

    /**
     * The first page of each search starts a fresh list: a fresh empty adapter and a scroll
     * listener tied to the same layout manager.
     */
    fun setonDataAdapter() {
        linearLayoutManager =
            LinearLayoutManager(
                this@SearchStockNewActivity, RecyclerView.VERTICAL,
                false,
            )
        onDataAdapter =
            SearchDataAdapter(
                this@SearchStockNewActivity,
                ArrayList(),
                this@SearchStockNewActivity,
            )
        binding.idRvSearch.layoutManager = linearLayoutManager
        binding.idRvSearch.adapter = onDataAdapter
        // The scroll listener gets this activity and the same layout manager that the RecyclerView
        // uses.
        binding.idRvSearch.addOnScrollListener(EndlessScrollListener(this@SearchStockNewActivity, linearLayoutManager))
    }

    /**
     * Asks for page pageIndex of keyword; reload is true for a further page added to the list.
     */
    fun callDataList(reload: Boolean, keyword: String) {
        // Sends the same request as the text-change path, but it uses pageIndex as it stands
        // instead of resetting it and hands the caller's reload flag to the observer.
        viewModel.getSearchDataApi(this, keyword, pageIndex.toString(), pageSize.toString(), "en")
            .observe(this, StockNewsObserver(this, reload))
    }

    /**
     * Counts a stock pick toward the ad threshold without showing an ad: the count is read, raised
     * by one and written back, so a stored 4 becomes 5.
     */
    override fun onSearchDataView(data: WatchlistStock) {
        selectedStock = data
        adShowCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $adShowCount")
        adShowCount++
        Log.e(logTag, "AddCount ++ $adShowCount")
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(adShowCount, "fullScreenCount")
        // selectedStock is a mutable property, so the compiler cannot smart-cast it and each use
        // needs !!.
        if (selectedStock != null) {
            // Only name, id and slug are carried over, and the name fills both sectorName and
            // name.
            val stockData = StockQuote()
            stockData.sectorName = selectedStock!!.name
            stockData.name = selectedStock!!.name
            stockData.securityID = selectedStock!!.id
            stockData.slug = selectedStock!!.slug

            // The quote travels in the intent under the key "stocksDetailsData".
            val intent = Intent(this, DetailsTabActivity::class.java)
                .putExtra("stocksDetailsData", stockData)
            startActivity(intent)
            // finish() removes the search screen, so going back from the details screen does not
            // return here.
            finish()
        }
    }

    /**
     * Each exit raises the stored counter by one. Once it reaches SIPCalc.InterstitialAdsLoadCount
     * and an ad is loaded, the ad is shown instead of leaving at once; with a threshold of 3, a
     * stored 2 becomes 3, the ad runs and the counter is cleared. Below the threshold, or with no
     * ad loaded, the activity goes back at once with no transition animation.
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
                // Leaving waits for the callback below, so the activity goes back only after the
                // ad is dismissed or fails to show.
                interstitialAd!!.show(activity)
                interstitialAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            InterstitialAdHolder.clearAd()
                            // Going through onBackPressedDispatcher reaches the platform back
                            // handling rather than this class's onBackPressed, so the ad check
                            // does not run a second time.
                            onBackPressedDispatcher.onBackPressed()
                            overridePendingTransition(0, 0)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            SIPCalc.logAdShowErrorEvent(activity, adError.message)
                            interstitialAd = null
                            InterstitialAdHolder.clearAd()
                            onBackPressedDispatcher.onBackPressed()
                            overridePendingTransition(0, 0)
                            Log.e("TAG", "The ad failed to show. : ${adError.message}")
                        }

                        override fun onAdShowedFullScreenContent() {
                            SIPCalc.logAdImpressionEvent(activity)
                            Log.e("TAG", "The ad was shown.")
                        }
                    }
                // The counter is cleared as soon as show() is called, whatever the ad's outcome,
                // so counting toward the next ad starts again from zero.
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

    /**
     * Only the "1" flag leads into the ad logic. Any other value, including null, exits directly.
     */
    override fun onBackPressed() {
        if (fullScreenAdFlag == "1") {
            showAdAndExit(this)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }
}
