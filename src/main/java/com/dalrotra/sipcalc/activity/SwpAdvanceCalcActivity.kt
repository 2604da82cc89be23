/*
 * Renders an investment-withdrawal calculator screen. It prefills its input fields from launch
 * extras, parses and range-checks them into numeric fields, draws a three-slice pie chart, and can
 * stack several screen sections into one tall bitmap. It also runs a banner ad and a counter-gated
 * interstitial ad. Every button is wired to a SwpAdvanceClickListener that receives this activity
 * and an integer code, and the public fields are reachable from there. An interstitial is
 * preloaded in onResume once a persisted counter reaches SIPCalc.InterstitialAdsLoadCount. Back
 * presses go through showAdThenExit, which bumps that counter and may show the ad before leaving.
 */
package com.dalrotra.sipcalc.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.SwpAdvCalcBinding
import app.callbacks.SwpAdvanceAdListener
import app.callbacks.SwpAdvanceClickListener
import app.callbacks.SwpAdvanceInterstitialCallback
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils as BitmapUtils
import com.dalrotra.sipcalc.common.CalcUtils
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import com.dalrotra.sipcalc.model.HistoryModel
import com.dalrotra.sipcalc.model.SwpPlanModel
import app.stock.viewmodel.CommonViewModel

/**
 * Keeps the parsed inputs as mutable public fields, so a value survives between a validateInputs
 * call and whatever later reads it.
 */
class SwpAdvanceCalcActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any view access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SwpAdvCalcBinding

    /**
     * Holds the edtMonthlyInvest text after commas and spaces are stripped, and validateInputs
     * parses it into totalInvestedAmount; the total_invest extra prefills the same field.
     */
    var monthlyInvestInput: String? = null
    private var adView: AdView? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * Assigned only inside the intent branch of onCreate, from the banner_ad preference.
     */
    lateinit var isBannerAds: String
    /**
     * Read from the full_screen_ad preference in each onResume; until then it is null, so
     * onBackPressed takes the plain path.
     */
    private var fullScreenAdFlag: String? = null
    var withdrawAmount = 0.0
    var stepUpPerc = 0.0
    var rateOfInflation = 0.0
    var rateOfInterest = 0.0
    var totalInvestedAmount = 0.0
    var timePeriod = 0.0
    var remainingAmount = 0.0
    var totalWdlAmount = 0.0
    var strAmount: String? = null
    var strPeriod: String? = null
    var strRate: String? = null
    var swpDetailsList = ArrayList<SwpPlanModel>()

    val logTag = "SwpAdvanceCalcActivity"
    /**
     * Stays at -1 until a value is read from the fullScreenCount preference.
     */
    private var fullScreenAdsCount = -1
    var historyList = ArrayList<HistoryModel>()
    /**
     * Created on first access; ViewModelProvider scopes it to this activity, so the same instance
     * survives configuration changes.
     */
    private val viewModel: CommonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }

    // Draws the screen sections one below the other into a single bitmap.
    fun generatePDfBitmap(): Bitmap? {
        // Captures the six sections in the order they will be stacked; the plan list goes through
        // a separate RecyclerView capture helper.
        val topViewBitmap = BitmapUtils.fetchViewBitmap(binding.idllTopView)
        val calculateBitmap = BitmapUtils.fetchViewBitmap(binding.cvCalculate)
        val tagViewBitmap = BitmapUtils.fetchViewBitmap(binding.idllTagView)
        val planBitmap = SIPCalc.getScreenshotFromRecyclerView(binding.rvSwpAdvPlan)
        val paramInfoBitmap = BitmapUtils.fetchViewBitmap(binding.idTvParamInfo)
        val graphBitmap = BitmapUtils.fetchViewBitmap(binding.cvGraph)

        // The output takes the top view's width, and every section is drawn at x = 0, so anything
        // wider is clipped by the canvas; falling back to 1 keeps createBitmap from getting a zero
        // width.
        val width = if (topViewBitmap != null && topViewBitmap.width > 0) topViewBitmap.width else 1
        // Every section must yield a bitmap, because any null one throws NullPointerException
        // here. For example, heights of 200, 400, 80, 1200, 60 and 500 give 2440.
        val height = topViewBitmap?.height!! + calculateBitmap?.height!! + tagViewBitmap?.height!! +
                planBitmap?.height!! + paramInfoBitmap?.height!! + graphBitmap?.height!!

        var resultBitmap: Bitmap? = null
        // ARGB_8888 uses 4 bytes per pixel, so 1080 × 2440 takes about 10.5 MB.
        val combinedBitmap: Bitmap? = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (combinedBitmap != null) {
            val canvas = Canvas(combinedBitmap)
            // Running y offset: each section is drawn at the current top, then top grows by its
            // height, so the order of these blocks is the order in the image.
            var top = 0f
            if (topViewBitmap != null) {
                canvas.drawBitmap(topViewBitmap, 0f, top, null)
                top += topViewBitmap.height
            }
            if (calculateBitmap != null) {
                canvas.drawBitmap(calculateBitmap, 0f, top, null)
                top += calculateBitmap.height
            }
            if (tagViewBitmap != null) {
                canvas.drawBitmap(tagViewBitmap, 0f, top, null)
                top += tagViewBitmap.height
            }
            if (planBitmap != null) {
                canvas.drawBitmap(planBitmap, 0f, top, null)
                top += planBitmap.height
            }
            if (paramInfoBitmap != null) {
                canvas.drawBitmap(paramInfoBitmap, 0f, top, null)
                top += paramInfoBitmap.height
            }
            // The graph is the last section, so the offset is not advanced after it.
            if (graphBitmap != null) {
                canvas.drawBitmap(graphBitmap, 0f, top, null)
            }
            resultBitmap = combinedBitmap
        }
        return resultBitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any of the view setup
        // below.
        binding = SwpAdvCalcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        SIPCalc.logCustomEvent(this,"EMI Calc","SwpAdvanceCalc","loadView")
        binding.header.tvCName.text = getString(R.string.advance_swp_calculation)

        visible(binding.header.ivBack)
        // Each clickable view gets its own code from 0 to 5, and the listener receives the
        // activity with that code.
        binding.header.ivBack.setOnClickListener(SwpAdvanceClickListener(this, 0))

        // The header's spare icon is reused as the share button.
        binding.header.ivExtra.setImageResource(R.drawable.ic_share)
        binding.header.ivExtra.setOnClickListener(SwpAdvanceClickListener(this, 1))

        // An extra that is missing or empty leaves its field as it was inflated; the
        // inflation_rate extra fills edtROI.
        if (intent != null) {

            val totalInvestValue = intent.getStringExtra("total_invest")
            val withdrawPerMonthValue = intent.getStringExtra("withdraw_month")
            val timePeriodValue = intent.getStringExtra("time_period")
            val expectedReturnValue = intent.getStringExtra("expected_return")
            val inflationRate = intent.getStringExtra("inflation_rate")
            val stepUpSipValue = intent.getStringExtra("step_up_sip")
            if (totalInvestValue != null && totalInvestValue.isNotEmpty())
                binding.edtMonthlyInvest.setText(totalInvestValue)

            if (withdrawPerMonthValue != null && withdrawPerMonthValue.isNotEmpty())
                binding.edtWithdrawPerMonth.setText(withdrawPerMonthValue)

            if (timePeriodValue != null && timePeriodValue.isNotEmpty())
                binding.edtPeriod.setText(timePeriodValue)

            if (expectedReturnValue != null && expectedReturnValue.isNotEmpty())
                binding.edtReturn.setText(expectedReturnValue)

            if (stepUpSipValue != null && stepUpSipValue.isNotEmpty())
                binding.edtStepUp.setText(stepUpSipValue)

            if (inflationRate != null && inflationRate.isNotEmpty())
                binding.edtROI.setText(inflationRate)

            isBannerAds = SharedPrefManager.getInstance(this@SwpAdvanceCalcActivity).getStringPref("banner_ad")
            // Only the value "1" shows the adaptive banner. Any other value hides the container
            // and leaves adView null, so the listener assignment below does nothing.
            if (isBannerAds == "1") {
                adView = SIPCalc.setAdaptiveBannerAd(binding.adViewContainer,this)
            } else {
                gone(binding.adViewContainer)
            }

            adView?.adListener = SwpAdvanceAdListener(this)
        }

        // Only these three fields get comma grouping while typing, which is why validateInputs
        // strips commas and spaces before parsing.
        CalcUtils.separatedEditTextCommaFunc(binding.edtMonthlyInvest)
        CalcUtils.separatedEditTextCommaFunc(binding.edtWithdrawPerMonth)
        CalcUtils.separatedEditTextCommaFunc(binding.edtPeriod)

        binding.idllGraph.setOnClickListener(SwpAdvanceClickListener(this, 2))
        binding.btnReset.setOnClickListener(SwpAdvanceClickListener(this, 3))
        binding.btnDetails.setOnClickListener(SwpAdvanceClickListener(this, 4))
        binding.btnCalculate.setOnClickListener(SwpAdvanceClickListener(this, 5))

    }

    /**
     * Rechecked on every resume. An interstitial is requested only when the preference is "1", the
     * shared holder has no cached ad and the stored counter has reached the threshold; the load
     * callback receives this activity twice.
     */
    override fun onResume() {
        super.onResume()
        adView?.resume()

        fullScreenAdFlag = SharedPrefManager.getInstance(this@SwpAdvanceCalcActivity).getStringPref("full_screen_ad")
        if (fullScreenAdFlag == "1") {
            interstitialAd = InterstitialAdHolder.getAd()
            if (interstitialAd == null) {
                fullScreenAdsCount = SharedPrefManager.getInstance(this@SwpAdvanceCalcActivity).getFullScreenAdsCount("fullScreenCount")
                if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
                    SIPCalc.logAdRequestedEvent(this)
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this,
                        getString(R.string.interstialId),
                        adRequest, SwpAdvanceInterstitialCallback(this, this)
                    )
                }
            }
        }
    }

    /**
     * Required fields are checked in a fixed order: amount, period, withdrawal, then return rate.
     * The first blank one gets an error and focus, and the method returns false. Step-up and
     * inflation are optional and default to 0.0. A parse failure such as "1.2.3" lands in the
     * catch. Fields assigned before a later check fails keep their new values.
     */
    fun validateInputs(): Boolean {
        return try {
            val swpPeriod = binding.edtPeriod.text?.toString()
            monthlyInvestInput = binding.edtMonthlyInvest.text?.toString()
            val withdrawPerMonthStr = binding.edtWithdrawPerMonth.text?.toString()
            val returnRateStr = binding.edtReturn.text?.toString()
            val rateOfInflationStr = binding.edtROI.text?.toString()
            val stepUpPercStr = binding.edtStepUp.text?.toString()

            var period = CalcUtils.replaceCommaToBlank(swpPeriod)
            val perMonth = CalcUtils.replaceCommaToBlank(withdrawPerMonthStr)
            monthlyInvestInput = CalcUtils.replaceCommaToBlank(monthlyInvestInput)
            val returnRate = CalcUtils.replaceCommaToBlank(returnRateStr)

            period = CalcUtils.replaceSpaceToBlank(period)
            val perMonthAmt = CalcUtils.replaceSpaceToBlank(perMonth)
            monthlyInvestInput = CalcUtils.replaceSpaceToBlank(monthlyInvestInput)

            when {
                monthlyInvestInput.isNullOrEmpty() -> {
                    binding.edtMonthlyInvest.error = "Please enter amount"
                    binding.edtMonthlyInvest.requestFocus()
                    return false
                }

                period.isNullOrEmpty() -> {
                    binding.edtPeriod.error = "Please enter time period"
                    binding.edtPeriod.requestFocus()
                    return false
                }

                perMonthAmt.isNullOrEmpty() -> {
                    binding.edtWithdrawPerMonth.error = "Please enter withdrawal amount"
                    binding.edtWithdrawPerMonth.requestFocus()
                    return false
                }

                returnRate.isNullOrEmpty() -> {
                    binding.edtReturn.error = "Please enter rate of return"
                    binding.edtReturn.requestFocus()
                    return false
                }

                // As a branch of the same when, step-up is parsed only after all four required
                // fields are non-empty.
                stepUpPercStr != null && stepUpPercStr.isNotEmpty() -> {
                    val stepUpPerTemp = CalcUtils.replaceCommaToBlank(stepUpPercStr)
                    var tempStepUpPerc = CalcUtils.replaceSpaceToBlank(stepUpPerTemp)
                    if (tempStepUpPerc.length == 1 && tempStepUpPerc.contains(".")) {
                        tempStepUpPerc = "0"
                    }
                    stepUpPerc = tempStepUpPerc!!.toDouble()
                    // Exactly 100 is accepted; only values above it are rejected.
                    if (stepUpPerc > 100.0) {
                        binding.edtStepUp.error = getString(R.string.enter_value_100)
                        binding.edtStepUp.requestFocus()
                        return false
                    }
                }

                else -> {
                    stepUpPerc = 0.0
                }
            }

            when {
                rateOfInflationStr != null && rateOfInflationStr.isNotEmpty() -> {
                    val rateOfInflationTemp = CalcUtils.replaceCommaToBlank(rateOfInflationStr)
                    val tempROI = CalcUtils.replaceSpaceToBlank(rateOfInflationTemp)
                    // A lone "." is not special-cased here, so it throws and ends in the toast
                    // below.
                    rateOfInflation = tempROI.toDouble()
                    if (rateOfInflation > 100) {
                        binding.edtROI.error = getString(R.string.enter_value_100)
                        binding.edtROI.requestFocus()
                        return false
                    }
                }

                else -> {
                    rateOfInflation = 0.0
                }
            }
            // Runs only after every earlier check passes. The return rate is range-checked after
            // it is assigned, so on rejection rateOfInterest still holds the out-of-range value.
            timePeriod = period!!.toDouble()
            totalInvestedAmount = monthlyInvestInput!!.toDouble()
            rateOfInterest = returnRate!!.toDouble()
            withdrawAmount = perMonthAmt!!.toDouble()

            if (rateOfInterest > 100) {
                binding.edtReturn.error = getString(R.string.enter_value_100)
                binding.edtReturn.requestFocus()
                return false
            }
            return true
        } catch (e: Exception) {
            Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
    }

    /**
     * Each call raises the persisted counter by one. With a threshold of 3, a stored 2 becomes 3,
     * and a loaded ad is shown while the counter resets. Otherwise the screen exits at once. When
     * an ad shows, leaving waits for it to be dismissed or to fail.
     */
    fun showAdThenExit(hostActivity: Activity) {
        fullScreenAdsCount = SharedPrefManager.getInstance(this@SwpAdvanceCalcActivity).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount++
        Log.e(logTag, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(this@SwpAdvanceCalcActivity).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")
        if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount && interstitialAd != null) {
            SIPCalc.logAdTryShowing(this)
                    interstitialAd!!.show(hostActivity)
            // Both terminal handlers clear the field and the shared holder so the next onResume
            // can load a fresh ad, then carry out the deferred back navigation.
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    onBackPressedDispatcher.onBackPressed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    val errorString : String = adError.message
                    SIPCalc.logAdShowErrorEvent(hostActivity,errorString)
                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    onBackPressedDispatcher.onBackPressed()
                    Log.e("TAG", "The ad failed to show. : " + adError.message)
                }

                override fun onAdShowedFullScreenContent() {
                    SIPCalc.logAdImpressionEvent(hostActivity)
                    Log.e("TAG", "The ad was shown.")
                }
            }
            // The counter is reset only when an ad is actually shown, so presses without a loaded
            // ad keep raising it.
            SharedPrefManager.getInstance(this@SwpAdvanceCalcActivity).clearFullScreenAdsCount("fullScreenCount")
        } else {
            // With no registered callbacks, the dispatcher falls back to the base Activity back
            // handling rather than this override, so the ad logic is not re-entered.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // When the flag is "1", leaving goes through the counter and the possible interstitial.
        if (fullScreenAdFlag == "1") {
            showAdThenExit(this)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }

    override fun onDestroy() {
        // The banner's destroy, pause and resume calls mirror the activity lifecycle; all three
        // are skipped when no banner was created.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }


    /**
     * The three amounts arrive as strings and are parsed with toInt. A decimal or comma-grouped
     * value such as "1000.5" throws, and the catch records it, leaving the styling applied but the
     * chart data unchanged.
     */
    fun setChart(
        totalInvestedAmount: String,
        finalValue: String,
        withdrawAmount: String
    ) {
        try {
            // Slices show raw amounts rather than percentages.
            binding.chart.setUsePercentValues(false)
            binding.chart.description.isEnabled = false
            binding.chart.isRotationEnabled = true
            binding.chart.dragDecelerationFrictionCoef = 0.9f
            binding.chart.rotationAngle = 0f
            binding.chart.isHighlightPerTapEnabled = true
            binding.chart.setHoleColor(Color.parseColor("#EEEEEE"))
            binding.chart.setEntryLabelColor(Color.parseColor("#BBBBBB"))

            val pieEntries = ArrayList<PieEntry>()
            val investedValue = totalInvestedAmount.toInt()
            val finalValueInt = finalValue.toInt()
            val withdrawValue = withdrawAmount.toInt()
            // Entries follow HashMap key order, which is not insertion order. Colours are applied
            // by entry position, so the colour each label gets follows that map order.
            val sliceValues = HashMap<String, Int>()

            sliceValues["Invested"] = investedValue
            sliceValues["Final Value"] = finalValueInt
            sliceValues["Withdraw"] = withdrawValue

            var sliceColors = ArrayList<Int>()
            sliceColors.add(Color.parseColor("#304567"))
            sliceColors.add(Color.parseColor("#309967"))
            sliceColors.add(Color.parseColor("#a35567"))

            for (type in sliceValues.keys) {
                pieEntries.add(PieEntry(sliceValues[type]!!.toFloat(), type))
            }
            val pieDataSet = PieDataSet(pieEntries, "type")
            pieDataSet.valueTextSize = 14f
            pieDataSet.valueTextColor = Color.parseColor("#FFFFFF")
            pieDataSet.setColors(sliceColors)
            val pieData = PieData(pieDataSet)
            pieData.setDrawValues(true)
            binding.chart.data = pieData
            binding.chart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * A class-level constant, readable as SwpAdvanceCalcActivity.INITIAL_VALUE without an
     * instance.
     */
    companion object{
        val INITIAL_VALUE:Int = 0
    }
}
