/*
 * Draws a two-line chart of invested and expected amounts per year from an InvestmentChartModel
 * passed in the launching intent under "graph_data", and routes leaving the screen through an
 * interstitial ad counter. onCreate reads the model, replaces the placeholder lists and builds
 * index-based entries for the chart. onResume re-reads the "full_screen_ad" preference and, when
 * it is "1" and InterstitialAdHolder holds no ad, requests one once the stored count reaches
 * SIPCalc.InterstitialAdsLoadCount. onBackPressed then goes through showFullScreenAd, which bumps
 * the persisted count and either shows the ad and leaves after it closes or fails, or leaves at
 * once.
 */
package com.dalrotra.sipcalc.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.DetailGraphBinding
import app.callbacks.DetailAdLoadCallback
import app.model.InvestmentChartModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SharedPrefManager

class DetailGraphActivity : AppCompatActivity() {

    private lateinit var binding: DetailGraphBinding

    private val logTag = "DetailGraphActivity"

    /**
     * Stays null when the intent has no "graph_data" extra; the three lists then become empty and
     * the chart gets no entries.
     */
    private var graphData: InvestmentChartModel? = null

    var interstitialAd: InterstitialAd? = null
    private var fullScreenAdFlag: String? = null
    /**
     * Holds -1 until it is read from preferences in onResume or showFullScreenAd.
     */
    private var fullScreenAdCount = -1

    /**
     * These placeholder values never reach the chart, because onCreate always overwrites all three
     * lists before building entries.
     */
    var years = listOf(2020, 2021, 2022, 2023, 2024)
    var investmentAmount = listOf(1000f, 1500f, 1800f, 2100f, 2500f)
    var expectedAmount = listOf(1200f, 1600f, 1900f, 2200f, 2700f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailGraphBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // From API 33 the typed overload is used; older releases need the untyped call plus a
        // cast, which yields null for a missing extra.
        graphData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("graph_data", InvestmentChartModel::class.java)
        } else {
            intent?.getSerializableExtra("graph_data") as InvestmentChartModel?
        }

        binding.header.tvCName.text = graphData?.moduleType
        binding.header.ivBack.visibility = View.VISIBLE
        binding.header.ivBack.setOnClickListener { onBackPressed() }

        // takeIf turns a null or empty list into null, so the elvis falls back to a fresh empty
        // list instead of keeping the placeholders.
        investmentAmount = graphData?.investedAmountList.takeIf { !it.isNullOrEmpty() } ?: ArrayList()
        expectedAmount = graphData?.expectedAmountList.takeIf { !it.isNullOrEmpty() } ?: ArrayList()
        years = graphData?.yearsList.takeIf { !it.isNullOrEmpty() } ?: ArrayList()

        // Set X-axis labels
        val xAxis = binding.lineChart.xAxis
        xAxis.granularity = 1f
        xAxis.labelCount = years.size
        // The formatter maps x index to label, so with years [2021, 2022] the points at x = 0 and
        // x = 1 read "2021" and "2022".
        xAxis.valueFormatter = IndexAxisValueFormatter(years.map { it.toString() })

        Log.e(logTag, "detailData : ${Gson().toJson(graphData)}")

        val investedEntries = ArrayList<Entry>()
        val expectedEntries = ArrayList<Entry>()

        // Both amount lists are indexed by the positions of years, so each needs at least as many
        // items as years.
        for (i in years.indices) {
            investedEntries.add(Entry(i.toFloat(), investmentAmount[i]))
            expectedEntries.add(Entry(i.toFloat(), expectedAmount[i]))
        }

        binding.lineChart.axisLeft.setDrawGridLines(false)
        binding.lineChart.axisLeft.isGranularityEnabled = true
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.setDrawAxisLine(false)
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChart.xAxis.granularity = 1f
        binding.lineChart.isHorizontalScrollBarEnabled = true
        binding.lineChart.isVerticalScrollBarEnabled = false

        // Dataset 1 - Invested Amount
        val investedDataSet = LineDataSet(investedEntries, graphData?.titleForDataSetTwo)
        investedDataSet.axisDependency = YAxis.AxisDependency.LEFT
        investedDataSet.highLightColor = getColor(R.color.colorPrimary)
        investedDataSet.mode = LineDataSet.Mode.LINEAR
        investedDataSet.setDrawFilled(false)
        investedDataSet.setDrawCircles(true)
        investedDataSet.setDrawValues(true)
        investedDataSet.circleRadius = 3f
        investedDataSet.lineWidth = 2f
        investedDataSet.color = getColor(R.color.colorPrimary)
        investedDataSet.setCircleColor(getColor(R.color.colorPrimary))

        // Dataset 2 - Expected Amount
        val expectedDataSet = LineDataSet(expectedEntries, graphData?.titleForDataSetOne)
        expectedDataSet.axisDependency = YAxis.AxisDependency.LEFT
        expectedDataSet.highLightColor = getColor(R.color.colorPrimary)
        expectedDataSet.mode = LineDataSet.Mode.LINEAR
        expectedDataSet.setDrawFilled(false)
        expectedDataSet.setDrawCircles(true)
        expectedDataSet.setDrawValues(true)
        expectedDataSet.circleRadius = 3f
        expectedDataSet.lineWidth = 2f
        expectedDataSet.color = getColor(R.color.colorRed)
        expectedDataSet.setCircleColor(getColor(R.color.colorRed))

        // The invested set is added first, so it comes first in the legend.
        val lineData = LineData(investedDataSet, expectedDataSet)

        binding.lineChart.data = lineData
        // invalidate redraws with the new data, and animateX then plays the draw-in over 3000 ms.
        binding.lineChart.invalidate()

        binding.lineChart.animateX(3000)
        binding.lineChart.setBackgroundColor(getColor(R.color.colorWhite))
        binding.lineChart.axisRight.isEnabled = false

        binding.lineChart.legend.isEnabled = true
        binding.lineChart.description.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Read on each resume, so a preference change takes effect on returning to this screen;
        // onBackPressed relies on this value.
        fullScreenAdFlag =
            SharedPrefManager.getInstance(this).getStringPref("full_screen_ad")
        if (fullScreenAdFlag == "1") {
            interstitialAd = InterstitialAdHolder.getAd()
            if (interstitialAd == null) {
                fullScreenAdCount =
                    SharedPrefManager.getInstance(this)
                        .getFullScreenAdsCount("fullScreenCount")
                // With a threshold of 3, for example, a stored count of 2 requests no ad here,
                // while 3 or more does.
                if (fullScreenAdCount >= SIPCalc.InterstitialAdsLoadCount) {
                    SIPCalc.logAdRequestedEvent(this)
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this,
                        this.getString(R.string.interstialId),
                        adRequest,
                        DetailAdLoadCallback(
                            this,
                            this
                        )
                    )
                }
            }
        }
    }


    /**
     * Called by the ad callbacks after the ad closes and by showFullScreenAd when no ad is shown.
     */
    fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }


    /**
     * Example: a stored count of 2 becomes 3 and is saved; if 3 reaches the threshold and an ad is
     * held, the ad is shown and the count is cleared, otherwise the screen closes immediately.
     */
    fun showFullScreenAd(activity: Activity?) {
        fullScreenAdCount =
            SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $fullScreenAdCount")
        fullScreenAdCount++
        Log.e(logTag, "AddCount ++ $fullScreenAdCount")
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(
            fullScreenAdCount,
            "fullScreenCount"
        )
        if (fullScreenAdCount >= SIPCalc.InterstitialAdsLoadCount && interstitialAd != null) {
            SIPCalc.logAdTryShowing(this)
            interstitialAd!!.show(activity!!)
            // Both closing paths drop the ad from this field and from the holder, so the next
            // onResume can request a new one, and only then leave the screen.
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    goBack()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    SIPCalc.logAdShowErrorEvent(activity, adError.message)
                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    goBack()
                    Log.e("TAG", "The ad failed to show. : ${adError.message}")
                }

                // Only logs the impression; leaving waits for dismissal.
                override fun onAdShowedFullScreenContent() {
                    SIPCalc.logAdImpressionEvent(activity)
                    Log.e("TAG", "The ad was shown.")
                }
            }
            SharedPrefManager.getInstance(this)
                .clearFullScreenAdsCount("fullScreenCount")
        } else {
            goBack()
        }
    }

    // With full-screen ads enabled, leaving goes through the ad counter first
    override fun onBackPressed() {
        // fullScreenAdFlag is set only in onResume, so before the first resume it is null and back
        // presses take the plain path.
        if (fullScreenAdFlag == "1") {
            showFullScreenAd(this@DetailGraphActivity)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }

    /**
     * Adds nothing beyond the framework's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Adds nothing beyond the framework's own pause handling.
     */
    override fun onPause() {
        super.onPause()
    }
}
