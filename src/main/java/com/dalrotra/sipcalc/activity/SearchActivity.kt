/*
 * Lets the user search stocks by typing, then opens the picked result in WebViewDetailActivity and
 * closes itself. Each text change checks the network and asks StockDataViewModel for matches; the
 * returned LiveData is observed for this activity's lifecycle, and SearchStatusHandler receives
 * each status. A null text instead swaps in an empty SearchStockAdapter, and taps on results come
 * back through onSearchOption. Exits and result picks both raise the "fullScreenCount" counter
 * kept in SharedPrefManager, which ModuleInfoActivity shares. Once that counter reaches
 * SIPCalc.InterstitialAdsLoadCount, onResume prepares an interstitial and a back press may show it
 * before leaving.
 */
package com.dalrotra.sipcalc.activity

import app.adapters.SearchStockAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.callbacks.SearchAdLoadCallback
import app.callbacks.SearchStatusHandler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.AppUtils as ProgressDialogHelper
import com.dalrotra.sipcalc.common.SearchEditText
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.isNetworkAvailable
import app.binding.ActivitySearchBinding
import app.model2.NamedLink
import app.stock.viewmodel.StockDataViewModel

class SearchActivity : AppCompatActivity(), SearchStockAdapter.SearchOptionListener {
    lateinit var binding: ActivitySearchBinding
    val TAG = "SearchActivity"
    /**
     * Holds -1 only until the stored count is read from SharedPrefManager.
     */
    private var fullScreenAdsCount: Int = -1
    var interstitialAd: InterstitialAd? = null
    private var fullScreenAdsEnabled: String? = null
    lateinit var screenSearchAdapter : SearchStockAdapter
    /**
     * Last result picked in the list; it is sent to the detail screen as an extra.
     */
    private var selectedStockData: NamedLink? = null
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this)[StockDataViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // Submit does nothing; every text change triggers a search instead.
        binding.idSearch.setQueryTextChangeListener(this, object: SearchEditText.QueryTextListener{
            override fun onQueryTextSubmit(query: String?) {
            }

            override fun onQueryTextChange(newText: String?) {
                // A null text resets the list to an empty adapter; any non-null text, even an
                // empty one, goes to the search API.
                if (newText!=null){
                    callScreenerSearchApi(newText)
                }else{
                    setScreenerDataAdapter()
                }
            }

        })

        binding.idLLCancel.setOnClickListener {
            finish()
        }
    }

    private fun callScreenerSearchApi(stockName: String){
        // When offline, the user is warned, any progress dialog is hidden and no request is made.
        if (!isNetworkAvailable(this)){
            Toast.makeText(this, getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            ProgressDialogHelper.hideProgressDialog(this)
        }else{
            // The returned LiveData is observed with this activity as lifecycle owner, and each
            // status is passed to SearchStatusHandler through FunctionObserver.
            viewModel.getScreenerStocksApi(this, stockName).observe(this, FunctionObserver(SearchStatusHandler(this)))
        }
    }

    fun setScreenerDataAdapter() {
        // A fresh adapter over an empty list clears the results shown.
        screenSearchAdapter = SearchStockAdapter(this, ArrayList(), this)
        binding.idRvSearch.adapter = screenSearchAdapter
    }

    override fun onResume() {
        super.onResume()
        fullScreenAdsEnabled = SharedPrefManager.getInstance(this).getStringPref("full_screen_ad")

        if (fullScreenAdsEnabled == "1"){
            // Unlike ModuleInfoActivity, the threshold is checked before the holder, so below the
            // threshold interstitialAd keeps whatever value it already had.
            fullScreenAdsCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
            if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
                interstitialAd = InterstitialAdHolder.getAd()
                if (interstitialAd == null) {
                    SIPCalc.logAdRequestedEvent(this)
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    InterstitialAd.load(this, getString(R.string.interstialId),
                        adRequest,
                        SearchAdLoadCallback(this,this))
                }
            }
        }
    }

    /**
     * Picking a result raises the shared counter by one, just like an exit, but no ad is shown on
     * this path.
     */
    override fun onSearchOption(data: NamedLink, position: Int) {
        selectedStockData = data
        fullScreenAdsCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
        Log.e(TAG, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount += 1
        Log.e(TAG, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")

        val intent = Intent(this, WebViewDetailActivity::class.java)
        intent.putExtra("stocksDetailsData", selectedStockData)
        intent.putExtra("searchPass", true)
        // The no-animation flag and overridePendingTransition(0,0) together make the jump to the
        // detail screen without a transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        overridePendingTransition(0,0)
        // This screen is finished so that going back from the detail screen does not return to the
        // search.
        finish()
    }

    /**
     * Counts the same way as in ModuleInfoActivity: read, add one, save, then compare. Example:
     * with a stored 4 and a threshold of 5, the count becomes 5 and the ad shows if loaded; a
     * stored 3 gives 4, below the threshold, so the screen just closes.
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
                        // The field and the holder are both cleared so a fresh ad is requested on
                        // a later resume; the exit then runs without an animation.
                        interstitialAd = null
                        InterstitialAdHolder.clearAd()
                        onBackPressedDispatcher.onBackPressed()
                        overridePendingTransition(0,0)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        val errorMessage = adError.message
                        SIPCalc.logAdShowErrorEvent(activity, errorMessage)
                        // A failed show still leaves the screen.
                        interstitialAd = null
                        InterstitialAdHolder.clearAd()
                        onBackPressedDispatcher.onBackPressed()
                        overridePendingTransition(0,0)
                        Log.e("TAG", "The ad failed to show. : ${adError.message}")
                    }

                    override fun onAdShowedFullScreenContent() {
                        SIPCalc.logAdImpressionEvent(activity)
                        Log.e("TAG", "The ad was shown.")
                    }
                }
                // The count restarts after an ad was shown.
                SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount")
            } else {
                // No ad is loaded, so the screen is left without resetting the count.
                onBackPressedDispatcher.onBackPressed()
                overridePendingTransition(0,0)
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
            overridePendingTransition(0,0)
        }
    }

    override fun onBackPressed() {
        // fullScreenAdsEnabled is null until onResume, so only a stored "1" routes the back press
        // through showInterstitialAd.
        if (fullScreenAdsEnabled == "1"){
            showInterstitialAd(this)
        }else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }

    companion object{
        const val DEFAULT_SEARCH_VALUE = 0
    }
}
