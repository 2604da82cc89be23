/*
 * Collects SIP inputs, checks and parses them, projects a yearly step-up SIP plan, stacks the
 * result views into one shareable bitmap, and runs banner and interstitial ads. onCreate fills the
 * inputs from intent extras and wires indexed click listeners and the period switch.
 * validateInputs writes the parsed numbers into the activity's fields. calculateStepUpSIP takes
 * its inputs as parameters and writes yearly rows into sipPlans and the final totals into fields.
 * The exit-ad count kept in SharedPrefManager is shared by onResume, which may load an
 * interstitial, and showAdThenExit, which may show it.
 */
package com.dalrotra.sipcalc.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PeriodSwitchListener
import app.callbacks.SipAdLoadCallback
import app.callbacks.SipAdvanceAdListener
import app.callbacks.SipAdvanceClickListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils as BitmapUtils
import com.dalrotra.sipcalc.common.CalcUtils
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import com.dalrotra.sipcalc.model.HistoryModel
import com.dalrotra.sipcalc.model.SipPlanModel
import app.binding.SipAdvCalcBinding
import kotlin.math.pow
import app.stock.viewmodel.CommonViewModel

class SipAdvanceCalcActivity: AppCompatActivity() {
    /**
     * Set in onCreate; every method that touches views reads them through it, so none may run
     * before onCreate or lateinit access throws.
     */
    lateinit var binding: SipAdvCalcBinding
    /**
     * Input text after the CalcUtils comma and space helpers; it is non-null once validateInputs
     * passes the empty-amount check.
     */
    var monthlyInvest: String? = null
    /**
     * When true, validateInputs rejects a period that is not a multiple of 12 and shows a toast
     * asking for months.
     */
    var requireYearMultiple = false
    /**
     * These are written by validateInputs; return, step-up and inflation are percentages above 100
     * that are rejected, and blank step-up, inflation or lump sum become 0.0.
     */
    var rateOfInterest: Double = 0.0
    var stepUpPerc: Double = 0.0
    var inflationRate: Double = 0.0
    var lumpSumAmount: Double = 0.0
    var monthlyInvestAmount: Double = 0.0
    var timePeriod: Double = 0.0
    /**
     * Together with expectedValue, holds the invested total and year-end value from the last loop
     * pass of calculateStepUpSIP.
     */
    var totalInvestedAmount: Double = 0.0
    var expectedValue: Double = 0.0
    var gainAmount: Double = 0.0

    /**
     * Read from the "banner_ad" preference in onCreate; "1" creates the adaptive banner, and any
     * other value hides the container.
     */
    lateinit var isBannerAds: String
    /**
     * Re-read from the "full_screen_ad" preference on every onResume; onBackPressed takes the ad
     * path only when it equals "1".
     */
    var fullScreenAdFlag: String? = null
    val logTag = "SipAdvanceCalcActivity"
    var bannerAdView: AdView? = null
    /**
     * Taken from InterstitialAdHolder in onResume and set to null once the ad is dismissed or
     * fails to show, so a shown ad is not reused.
     */
    var interstitialAd : InterstitialAd? = null
    /**
     * -1 is overwritten from SharedPrefManager before each comparison with
     * SIPCalc.InterstitialAdsLoadCount.
     */
    var fullScreenAdsCount = -1
    val viewModel: CommonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }

    /**
     * Filled by calculateStepUpSIP with one row per year.
     */
    var sipPlans = arrayListOf<SipPlanModel>()
    var historyList = arrayListOf<HistoryModel>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Stacks the result views into one bitmap for sharing. */
    fun generatePDfBitmap(): Bitmap? {
        val topViewBitmap = BitmapUtils.fetchViewBitmap(binding.idllTopView)
        val calculateBitmap = BitmapUtils.fetchViewBitmap(binding.cvCalculate)
        val tagViewBitmap = BitmapUtils.fetchViewBitmap(binding.idllTagView)
        val planListBitmap = SIPCalc.getScreenshotFromRecyclerView(binding.rvSipAdvPlan)
        val paramInfoBitmap = BitmapUtils.fetchViewBitmap(binding.idTvParamInfo)
        val graphBitmap = BitmapUtils.fetchViewBitmap(binding.cvGraph)
        // Width comes from the top view alone and falls back to 1 when that bitmap is missing or
        // zero wide. Wider sections are clipped at the right edge. Narrower ones leave transparent
        // space, since a new ARGB_8888 bitmap starts transparent.
        val width = if (topViewBitmap != null && topViewBitmap.width > 0) topViewBitmap.width else 1
        // Each height is read with !!, so all six bitmaps must be non-null here or a
        // NullPointerException is thrown. Example heights 200, 150, 80, 600, 40 and 300 give 1370.
        val totalHeight = topViewBitmap?.height!! +
                calculateBitmap?.height!! +
                tagViewBitmap?.height!! +
                planListBitmap?.height!! +
                paramInfoBitmap?.height!! +
                graphBitmap?.height!!
        // Bitmap.createBitmap throws IllegalArgumentException when width or height is not
        // positive, so a total height of 0 fails here.
        val combinedBitmap: Bitmap? = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888)
        if (combinedBitmap != null) {
            val canvas = Canvas(combinedBitmap)
            // top is the running y offset, and each section is drawn at x 0 below the one before
            // it. With the heights above, the graph starts at 1070.
            var top = 0f
            if (topViewBitmap != null) {
                canvas.drawBitmap(topViewBitmap, 0f, 0f, null)
                top = topViewBitmap.height + 0f
            }
            if (calculateBitmap != null) {
                canvas.drawBitmap(calculateBitmap, 0f, top, null)
                top += calculateBitmap.height
            }
            if (tagViewBitmap != null) {
                canvas.drawBitmap(tagViewBitmap, 0f, top, null)
                top += tagViewBitmap.height
            }
            if (planListBitmap != null) {
                canvas.drawBitmap(planListBitmap, 0f, top, null)
                top += planListBitmap.height
            }
            if (paramInfoBitmap != null) {
                canvas.drawBitmap(paramInfoBitmap, 0f, top, null)
                top += paramInfoBitmap.height
            }
            if (graphBitmap != null) {
                canvas.drawBitmap(graphBitmap, 0f, top, null)
            }
        }
        return combinedBitmap
    }

    /** SIP calculation step-up. */
    fun calculateStepUpSIP(
        monthlyInvestmentAmount: Double,
        cumulativeInterestRate: Double,
        tenureInYears: Int,
        stepUpPercent: Double,
        lumpsumAmount: Double,
        annualInflationRate: Double,
        requireYearMultiple: Boolean )
            : Double {
        var sipPlanObj: SipPlanModel
        // A tenure of 0 skips the loop, returns 0.0 and leaves sipPlans and the totals unchanged.
        val totalMonths = tenureInYears * 12
        // Two figures are built side by side. futureValue sums the future value of each yearly
        // rise in the instalment over every month still left in the tenure, and it is returned.
        // yearEndValue rolls the carried balance forward one year at a time, starting from the
        // lump sum, and ends in expectedValue. The returned figure has no lump-sum term.
        var futureValue = 0.0
        var investedSoFar = lumpsumAmount
        var yearEndValue = lumpsumAmount
        var adjustedSIP = 0.0
        var adjustedSIPPrev = 0.0
        // Inflation is subtracted from the return, so 12% with 4% inflation gives 8% a year, then
        // 8/12/100 ≈ 0.006667 a month. Equal rates give 0, which selects the zero-rate branches
        // below.
        var rateOfInterestNew = cumulativeInterestRate-annualInflationRate
        Log.e("applied annual rate","annualRate "+rateOfInterestNew)
        rateOfInterestNew = rateOfInterestNew / 12.0 / 100
        for (k in 0 until tenureInYears) {
            sipPlanObj = SipPlanModel()
            // The step-up compounds yearly, so 1000 at 10% gives 1000, 1100 and then 1210.
            adjustedSIP = monthlyInvestmentAmount * ((1 + stepUpPercent / 100).pow(k.toDouble()))
            // Months left from the start of year k, so a 2-year tenure gives 24 and then 12.
            val periodValue = totalMonths - k * 12
            Log.e("StepUp", "${k} adjustedSIP before deduct prev $adjustedSIP")
            sipPlanObj.sipAmount = adjustedSIP.toInt().toString()
            Log.e("StepUp", "${k} totalInvestedListValue before $yearEndValue")
            // Last year's closing balance, which is the lump sum in year 0, goes to
            // CalcUtils.calculateLumpSumFV with the monthly rate and 1. The result is added into
            // this year's closing value.
            val lumpsumFVforYear: Double = CalcUtils.calculateLumpSumFV(yearEndValue,rateOfInterestNew,1)
            Log.e("StepUp", "${k} lumpsumFVforYear $lumpsumFVforYear")
            // The instalment is truncated to a whole number before being multiplied by 12, and the
            // total already includes the lump sum.
            investedSoFar += adjustedSIP.toInt() * 12
            // for next year lumpsum value
            yearEndValue = (if (rateOfInterestNew == 0.0) 12 * adjustedSIP else ((1 + rateOfInterestNew).pow(12.0) - 1) * (adjustedSIP * (1 + rateOfInterestNew)) / rateOfInterestNew) + lumpsumFVforYear
            // keep only this year's increase over the amounts already counted
            if(k!=0){
                // After this step, adjustedSIP holds only the rise over last year's instalment and
                // adjustedSIPPrev holds this year's full instalment. With 1000 and then 1100, year
                // 1 gives a rise of 100 and a running total of 1100.
                adjustedSIP = adjustedSIP - adjustedSIPPrev
                adjustedSIPPrev += adjustedSIP
            }else{
                adjustedSIPPrev = adjustedSIP
            }
            // Annuity-due value of that rise over the months left. At 1% a month with 1000 and
            // then 1100 over 2 years, year 0 gives (1.01^24−1)/0.01×1000×1.01 ≈ 27,243 and year 1
            // gives (1.01^12−1)/0.01×100×1.01 ≈ 1,281. The method returns about 28,524.
            val fvYear = if (rateOfInterestNew == 0.0) periodValue * adjustedSIP else ((1 + rateOfInterestNew).pow(periodValue.toDouble()) - 1) / rateOfInterestNew * adjustedSIP * (1 + rateOfInterestNew)
            Log.e("StepUp", "${k} fvYear value $fvYear")
            futureValue += fvYear
            Log.e("StepUp", "${k} futureValue value $futureValue")
            // The year-end value is truncated with toLong before being stored as text. id and
            // period are stored as "1.0", "2.0" and so on.
            sipPlanObj.expectedAmount = yearEndValue.toLong().toString()
            sipPlanObj.id = (k + 1.0).toString()
            sipPlanObj.investedAmount = (investedSoFar).toString()
            sipPlanObj.period = (k + 1.0).toString()
            // Rows are appended to sipPlans as it stands; this method does not clear the list.
            sipPlans.add(sipPlanObj)
            expectedValue = yearEndValue
            totalInvestedAmount = investedSoFar
        }

        Log.e("StepUp", "total future value $futureValue")
        return futureValue
    }

    fun showAdThenExit(activity: Activity) {
        // The stored exit count is read, incremented and saved on every call, whether or not an ad
        // is then shown.
        fullScreenAdsCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount += 1
        Log.e(logTag, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(this).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")
        // The ad is shown only when the new count reaches SIPCalc.InterstitialAdsLoadCount and an
        // ad is loaded. Otherwise the screen goes straight back.
        if(fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount && interstitialAd != null) {
            SIPCalc.logAdTryShowing(this)
            interstitialAd!!.show(activity)
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {

                // Dismissal and show failure both drop the local and held ad, so a later onResume
                // must fetch or load a new one. Both then finish the back navigation that the ad
                // delayed.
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

            // The count is reset right after show is called, so the next interstitial needs the
            // count to build up again.
            SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount")
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SipAdvCalcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide() // hide the title bar
        SIPCalc.logCustomEvent(this, "EMI Calc", "SipAdvanceCalc", "loadView")
        binding.header.tvCName.text = getString(R.string.advance_sip_calculation)
        binding.header.ivBack.visible()
        binding.header.ivBack.setOnClickListener(SipAdvanceClickListener(this, 4))
        binding.header.ivExtra.setImageResource(R.drawable.ic_share)
        binding.header.ivExtra.setOnClickListener(SipAdvanceClickListener(this, 5))
        // prefill the inputs from the intent extras
        if(intent != null){
            val totalInvestVal =    intent.getStringExtra("total_invest")
            val timePeriodVal =    intent.getStringExtra("time_period")
            val rateReturnVal =    intent.getStringExtra("expected_return")
            val inflationPercentVal =    intent.getStringExtra("inflation_rate")
            val stepUpPercentVal =    intent.getStringExtra("step_up_sip")
            val lumpsumAmountVal =    intent.getStringExtra("lumpsum_amount")
            // Only non-empty extras overwrite a field; a missing key leaves the field as it is.
            if(totalInvestVal != null && totalInvestVal.isNotEmpty()){
                binding.edtMonthlyInvest.setText(totalInvestVal)
            }
            if(timePeriodVal != null && timePeriodVal.isNotEmpty()){
                binding.edtPeriod.setText(timePeriodVal)
            }
            if(rateReturnVal != null && rateReturnVal.isNotEmpty()){
                binding.edtReturn.setText(rateReturnVal)
            }
            if(stepUpPercentVal != null && stepUpPercentVal.isNotEmpty()){
                binding.edtStepUp.setText(stepUpPercentVal)
            }
            if(lumpsumAmountVal != null && lumpsumAmountVal.isNotEmpty()){
                binding.edtLumpSum.setText(lumpsumAmountVal)
            }
            if(inflationPercentVal != null && inflationPercentVal.isNotEmpty()){
                // The inflation_rate extra goes into edtROI, which validateInputs parses as the
                // inflation rate.
                binding.edtROI.setText(inflationPercentVal)
            }

            isBannerAds = SharedPrefManager.getInstance(this).getStringPref("banner_ad")
            if (isBannerAds == "1") { // check if flag is 1 then init the ads
                // Create a new ad view.
                bannerAdView = SIPCalc.setAdaptiveBannerAd(binding.adViewContainer, this)
            } else {
                binding.adViewContainer.gone()
            }
            // When banners are off, bannerAdView stays null and the safe call does nothing.
            bannerAdView?.adListener = SipAdvanceAdListener(this)
        }
        // These fields get CalcUtils comma formatting, and validateInputs runs their text through
        // the comma and space helpers before parsing.
        CalcUtils.separatedEditTextCommaFunc(binding.edtMonthlyInvest)
        CalcUtils.separatedEditTextCommaFunc(binding.edtPeriod)
        CalcUtils.separatedEditTextCommaFunc(binding.edtLumpSum)

        // API 26 and 27 use switchPeriod, and other levels use swPeriod. The 0 or 1 passed to
        // PeriodSwitchListener uses the same test, so it always matches the chosen view.
        val switch = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
            || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
        ) {
            Log.e(logTag, "oreoVersion : ${Build.VERSION.SDK_INT}")
            binding.switchPeriod
        } else {
            Log.e(logTag, "aboveVersion : ${Build.VERSION.SDK_INT}")
            binding.swPeriod
        }
        switch?.setOnCheckedChangeListener(
            PeriodSwitchListener(
                this,
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) 0 else 1
            )
        )
        // One listener class serves every control, told apart by index: 0 to 3 here, and 4 and 5
        // on the header icons.
        binding.idllGraph.setOnClickListener(
            SipAdvanceClickListener(
                this,
                0
            )
        )
        binding.btnReset.setOnClickListener(
            SipAdvanceClickListener(
                this,
                1
            )
        )
        binding.btnDetails.setOnClickListener(
            SipAdvanceClickListener(
                this,
                2
            )
        )
        binding.btnCalculate.setOnClickListener(
            SipAdvanceClickListener(
                this,
                3
            )
        )
    }
    override fun onResume() {
        super.onResume()
        bannerAdView?.resume()
        fullScreenAdFlag = SharedPrefManager.getInstance(this).getStringPref("full_screen_ad")
        if (fullScreenAdFlag == "1") {
            interstitialAd = InterstitialAdHolder.getAd()
            // A load is requested only when no ad is held and the stored count has already reached
            // the threshold. Because showAdThenExit increments before comparing, the next back
            // press will qualify. The load result goes to SipAdLoadCallback.
            if (interstitialAd == null) {
                fullScreenAdsCount =
                    SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
                if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
                    SIPCalc.logAdRequestedEvent(this)
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this,
                        getString(R.string.interstialId),
                        adRequest,
                        SipAdLoadCallback(this,this)
                    )
                }
            }
        }
    }

    /**
     * Returns false at the first problem and marks the field with an error and focus, or shows a
     * toast. Fields parsed before a failing check keep their new values. For example, timePeriod
     * and monthlyInvestAmount are updated even when a return above 100 is rejected.
     */
    fun validateInputs(): Boolean {
        var yearsInNum: String? = "${binding.edtPeriod.text}"
        monthlyInvest = "${binding.edtMonthlyInvest.text}"
        var rateOfInr: String? = "${binding.edtReturn.text}"
        // Optional inputs are read with ?.toString() and cleaned only when non-empty; the required
        // ones are cleaned right away.
        val inflationRate  : String? = binding.edtROI.text?.toString()
        val stepUpRate  : String? = binding.edtStepUp.text?.toString()

        val lumpsumAmount : String? = binding.edtLumpSum.text?.toString()
        yearsInNum = CalcUtils.replaceCommaToBlank(yearsInNum)
        monthlyInvest = CalcUtils.replaceCommaToBlank(monthlyInvest)
        rateOfInr = CalcUtils.replaceCommaToBlank(rateOfInr)

        yearsInNum = CalcUtils.replaceSpaceToBlank(yearsInNum)
        monthlyInvest = CalcUtils.replaceSpaceToBlank(monthlyInvest)
        rateOfInr = CalcUtils.replaceSpaceToBlank(rateOfInr)
        if (monthlyInvest.isNullOrEmpty()) {
            binding.edtMonthlyInvest.error = "Please enter amount"
            binding.edtMonthlyInvest.requestFocus()
            return false
        } else if (yearsInNum.isNullOrEmpty()) {
            binding.edtPeriod.error = "Please enter time period"
            binding.edtPeriod.requestFocus()
            return false
        } else if (rateOfInr.isNullOrEmpty()) {
            binding.edtReturn.error = "Please enter rate of return"
            binding.edtReturn.requestFocus()
            return false
        } else {
            try {
            timePeriod = yearsInNum.toDouble()
            monthlyInvestAmount = monthlyInvest!!.toDouble()
            rateOfInterest = rateOfInr.toDouble()
            // Exactly 100 passes; only values above 100 set the error.
            if(rateOfInterest>100){
                binding.edtReturn.error = getString(R.string.enter_value_100)
                binding.edtReturn.requestFocus()
                return false
            }
            if(!stepUpRate.isNullOrEmpty()){
                stepUpPerc = CalcUtils.replaceSpaceToBlank(CalcUtils.replaceCommaToBlank(stepUpRate)).toDouble()
                if(stepUpPerc>100){
                    binding.edtStepUp.error = getString(R.string.enter_value_100)
                    binding.edtStepUp.requestFocus()
                    return false
                }
            }else{
                stepUpPerc = 0.0
            }
            if(!inflationRate.isNullOrEmpty()){
                this.inflationRate = CalcUtils.replaceSpaceToBlank(CalcUtils.replaceCommaToBlank(inflationRate)).toDouble()
                if(this.inflationRate>100){
                    binding.edtROI.error = getString(R.string.enter_value_100)
                    binding.edtROI.requestFocus()
                    return false
                }
            }else{
                this.inflationRate = 0.0
            }
            // With requireYearMultiple on, 24 passes and 18 fails, since 18 % 12 is 6.0.
            if(requireYearMultiple && timePeriod%12 !=0.0){
                Toast.makeText(this,"Enter months in multiple of 12 for advance SIP calculation",Toast.LENGTH_SHORT).show()
                return false
            }
            if(!lumpsumAmount.isNullOrEmpty()){
                lumpSumAmount = CalcUtils.replaceSpaceToBlank(CalcUtils.replaceCommaToBlank(lumpsumAmount)).toDouble()
            }else{
                lumpSumAmount = 0.0
            }
            } catch (e: NumberFormatException) {
                Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show()
                return false
            }
        }

        return true
    }

    override fun onBackPressed() {
        // The ad path is taken only if the last onResume read the flag as "1". showAdThenExit ends
        // in back navigation either at once or after the ad closes.
        if (fullScreenAdFlag == "1") {
            showAdThenExit(this)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy; onPause and onResume likewise forward
        // pause and resume to it.
        bannerAdView?.destroy()
        super.onDestroy()
    }
    override fun onPause() {
        bannerAdView?.pause()
        super.onPause()
    }
}
