/*
 * Shows a price line chart for one stock, whose id and display name come from the launching
 * intent's extras, inside a screen that also carries an optional banner ad and an optional
 * interstitial shown on leaving. onCreate builds the header, the chart's x-axis formatter and a
 * range spinner whose listener gets the list of day-count options. callGraphApi checks the
 * network, then observes the view model's graph data through FunctionObserver and
 * GraphStatusHandler, and setLineChartData styles and draws a list of entries. Both ad features
 * are switched on only when their shared-preference flags equal "1", and a persisted counter
 * decides when the interstitial may be loaded and shown.
 */
package com.dalrotra.sipcalc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.GraphBinding
import app.callbacks.DateAxisFormatter
import app.callbacks.GraphBannerAdListener
import app.callbacks.GraphInterstitialAdCallback
import app.callbacks.GraphSpinnerListener
import app.callbacks.GraphStatusHandler
import app.common.Resource
import app.model2.ChartData
import app.model2.LabelValue
import app.stock.viewmodel.CommonViewModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.ChartMarkerView as CustomMarkerView
import com.dalrotra.sipcalc.common.AppUtils as DialogUtils
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.startActivityCustom
import com.dalrotra.sipcalc.common.visible
import kotlin.jvm.internal.FunctionAdapter
import java.io.Serializable

class GraphActivity : AppCompatActivity() {
    val logTag = "GraphActivity"
    lateinit var binding: GraphBinding
    private val viewModel: CommonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }
    private var adView: AdView? = null
    private var fullScreenAdFlag: String? = null
    private lateinit var isBannerAds: String
    private lateinit var businessNewsModel: Serializable
    /**
     * Starts at 5, matching the value of the first range option, "5 days".
     */
    var rangeDays: Int = 5
    var stockId: String? = ""
    var stockName: String? = ""

    var interstitialAd: InterstitialAd? = null
    private var adShowCount = -1

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GraphBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getSupportActionBar()?.hide()
        if (intent.extras != null) {
            stockId = intent.extras?.getString("stockId")
            stockName = intent.extras?.getString("stockName")
        }
        // The "banner_ad" preference is compared to "1"; any other value hides the banner
        // container.
        isBannerAds = SharedPrefManager.getInstance(this).getStringPref("banner_ad")

        if (isBannerAds == "1") {
            adView = SIPCalc.setAdaptiveBannerAd(binding.adViewContainer, this)
        } else {
            binding.adViewContainer.visibility = View.GONE
        }

        // When the banner is off, adView stays null, so this listener assignment and the resume,
        // pause and destroy calls further down do nothing.
        adView?.adListener =GraphBannerAdListener(this@GraphActivity)


        // A null or empty stock name falls back to the generic graph title string.
        binding.header.tvCName.setText( if (stockName.isNullOrEmpty()) getString(R.string.graph) else stockName)
        binding.header.ivBack.visibility = View.VISIBLE
        binding.header.ivBack.setOnClickListener { _ -> onBackPressed() }

        val formatter = DateAxisFormatter()

        val xAxis = binding.lineChart.getXAxis()


        // Installed once here, so every later call to setLineChartData reuses the same x-axis
        // label formatter.
        xAxis.valueFormatter = formatter
        // Each option pairs a spinner label with a day count held as a string; this list goes to
        // the spinner listener, while the adapter below only sees plain labels.
        val rangeOptions = ArrayList<LabelValue>()
        var option = LabelValue()
        option.label = "5 days"
        option.value = "5"
        rangeOptions.add(option)

        option = LabelValue()
        option.label = "1 month"
        option.value = "30"
        rangeOptions.add(option)

        option = LabelValue()
        option.label = "3 months"
        option.value = "90"
        rangeOptions.add(option)

        option = LabelValue()
        option.label = "6 months"
        option.value = "180"
        rangeOptions.add(option)

        option = LabelValue()
        option.label = "1 year"
        option.value = "365"
        rangeOptions.add(option)

        option = LabelValue()
        option.label = "5 year"
        option.value = "1825"
        rangeOptions.add(option)

        option = LabelValue()
        option.label = "Max"
        option.value = "1825"
        rangeOptions.add(option)

        // These labels repeat rangeOptions' labels in the same order, so a spinner position names
        // the same entry in both lists.
        val rangeLabels = ArrayList<String>()
        rangeLabels.add("5 days")
        rangeLabels.add("1 month")
        rangeLabels.add("3 months")
        rangeLabels.add("6 months")
        rangeLabels.add("1 year")
        rangeLabels.add("5 year")
        rangeLabels.add("Max")


        val rangeAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            rangeLabels
        )
        rangeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.header.spnSector.adapter = rangeAdapter
        binding.header.spnSector.visible()

        binding.header.spnSector.onItemSelectedListener = GraphSpinnerListener(this@GraphActivity, rangeOptions)
    }

    /**
     * Offline, no request is made: a long toast is shown and the progress dialog is hidden.
     * Online, every call adds an observer tied to this activity's lifecycle, wrapping a new
     * GraphStatusHandler.
     */
    fun callGraphApi(stockId: String, days: Int) {
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            DialogUtils.hideProgressDialog(this)
        } else {
            val graphData = viewModel.graphDataApi(this, stockId, days)
            graphData.observe(this, FunctionObserver(GraphStatusHandler(this)))
        }
    }

    /**
     * Builds a single left-axis data set from entries, applies grid, axis, fill and line styling,
     * then sets the data, attaches the marker and starts a 3-second x animation; the right axis,
     * legend and description are turned off.
     */
    fun setLineChartData(entries: List<Entry>) {
        val dataSets = ArrayList<ILineDataSet>()
        // LineDataSet takes a non-null label here, so a null or empty stock name becomes "".
        val lineDataSet = LineDataSet(entries, if (stockName.isNullOrEmpty()) "" else stockName)
        binding.lineChart.getAxisLeft().setDrawGridLines(false)
        binding.lineChart.getAxisLeft().setGranularityEnabled(true)
        binding.lineChart.getXAxis().setDrawGridLines(false)
        binding.lineChart.getXAxis().setDrawAxisLine(true)
        binding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP)
        // Keeps x-axis labels at least 5 x-units apart.
        binding.lineChart.getXAxis().setGranularity(5f)
        binding.lineChart.setHorizontalScrollBarEnabled(true)
        binding.lineChart.setVerticalScrollBarEnabled(false)
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        lineDataSet.setFillColor(getColor(R.color.colorPrimary))
        lineDataSet.setHighLightColor(getColor(R.color.colorPrimary))
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        lineDataSet.setDrawFilled(true)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.setCircleRadius(3f)
        lineDataSet.setLineWidth(2f)
        lineDataSet.setColor(getColor(R.color.colorPrimary))
        lineDataSet.setCircleColor(getColor(R.color.colorPrimary))
        dataSets.add(lineDataSet)
        val lineData = LineData(dataSets)
        binding.lineChart.setData(lineData)
        binding.lineChart.invalidate()
        // The marker is bound to this chart so highlighted values are drawn with the marker_view
        // layout.
        val markerView: MarkerView = CustomMarkerView(this, R.layout.marker_view)
        markerView.setChartView(binding.lineChart)
        binding.lineChart.setMarker(markerView)
        binding.lineChart.animateX(3000)
        binding.lineChart.setBackgroundColor(getColor(R.color.colorWhite))
        binding.lineChart.getAxisRight().setEnabled(false)
        binding.lineChart.getLegend().setEnabled(false)
        binding.lineChart.getDescription().setEnabled(false)
    }

    override fun onResume() {
        super.onResume()

        // Read again on every resume, and onBackPressed relies on this cached value to decide
        // whether to go through showInterstitialAd.
        fullScreenAdFlag =
            SharedPrefManager.getInstance(this@GraphActivity).getStringPref("full_screen_ad")
        if (fullScreenAdFlag == "1") {
            // Takes any ad already held by InterstitialAdHolder; a new one is requested only when
            // the holder is empty.
            interstitialAd = InterstitialAdHolder.getAd()

            if (interstitialAd == null) {
                adShowCount =
                    SharedPrefManager.getInstance(this@GraphActivity).getFullScreenAdsCount("fullScreenCount")
                // The stored count must already be at or above the threshold before a load is
                // requested, so an ad is loaded only once it is due to be shown.
                if (adShowCount >= SIPCalc.InterstitialAdsLoadCount) {
                    SIPCalc.logAdRequestedEvent(this@GraphActivity)
                    val adRequest = AdRequest.Builder().build()

                    InterstitialAd.load(
                        this@GraphActivity,
                        getString(R.string.interstialId),
                        adRequest,
                        GraphInterstitialAdCallback(this@GraphActivity, this@GraphActivity)
                    )
                }
            }

        }

        adView?.resume()
    }


    fun openWebView() {
        val intent = Intent(this@GraphActivity, WebViewActivity::class.java)
        intent.putExtra("businessNewsData",businessNewsModel)
        startActivityCustom (intent)
    }

    /**
     * Each back press with the interstitial flag on adds one to the persisted counter. For
     * example, with a threshold of 3 and a stored count of 2, the count becomes 3, is saved, and
     * if an ad is loaded it is shown and the counter cleared; with a stored count of 0 the count
     * becomes 1 and the screen simply closes.
     */
    fun showInterstitialAd(activity: Activity) {
        adShowCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")

        Log.e(this@GraphActivity.logTag, "AddCount $adShowCount")
        adShowCount += 1
        Log.e(this@GraphActivity.logTag, "AddCount ++ $adShowCount")
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(adShowCount, "fullScreenCount")
        if (adShowCount >= SIPCalc.InterstitialAdsLoadCount && interstitialAd != null) {
            SIPCalc.logAdTryShowing(this)
            interstitialAd?.show(activity)
            // Both the dismissed and failed paths drop the local and held ad references, so a used
            // ad is never shown again, and then leave the screen.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    // Back handling goes through the dispatcher instead of calling onBackPressed,
                    // which here would re-enter showInterstitialAd while the flag is "1".
                    this@GraphActivity.onBackPressedDispatcher.onBackPressed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    SIPCalc.logAdShowErrorEvent(activity, adError.message)
                    // Called when ad fails to show.
                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    this@GraphActivity.onBackPressedDispatcher.onBackPressed()
                    Log.e("TAG", "The ad failed to show. : " + adError.message)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    SIPCalc.logAdImpressionEvent(activity)
                    Log.e("TAG", "The ad was shown.")
                }
            }
            // The counter is reset as soon as showing is attempted, before the dismissed or failed
            // callbacks run.
            SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount")
        } else {
            // No loaded ad or count below threshold: leave without an ad, and the count already
            // saved above carries over to the next visit.
            this@GraphActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // When the flag is "1", the actual exit happens inside showInterstitialAd, either right
        // away or after the ad closes.
        if (fullScreenAdFlag == "1") {
            showInterstitialAd(this)
        } else{
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }

    }

    override fun onDestroy() {
        // The banner is released before the activity's own teardown.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }


    // Adapts the graph status handler function to a LiveData observer.
    class FunctionObserver(private val function: GraphStatusHandler) : Observer<Any?>, FunctionAdapter {


        override fun onChanged(value: Any?) {
            function(value as Resource<ChartData>)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            // Equal only to another observer that also exposes a function delegate and whose
            // delegate is equal to this handler.
            if (other is Observer<*> && other is FunctionAdapter) {
                return  this.functionDelegate == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int {
            // Hashed on the same delegate that equals compares, so equal observers have equal hash
            // codes.
            return  functionDelegate.hashCode()
        }
    }

}
