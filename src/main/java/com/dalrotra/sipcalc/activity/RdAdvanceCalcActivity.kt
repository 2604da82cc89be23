/*
 * Collects a recurring-deposit plan from text inputs, a months/years switch and a
 * monthly/quarterly/yearly radio group. It checks and parses those inputs into the activity's
 * numeric fields and offers compound-interest helpers for recurring deposits, lump sums and
 * inflation discounting. onCreate fills the inputs from intent extras, sets up the banner ad and
 * registers listener objects built from this activity and an integer for every click and switch
 * change. validateInputs must return true before the parsed fields reflect the current input.
 * Leaving the screen goes through a stored exit counter that decides whether a preloaded
 * interstitial is shown first, and onResume preloads one once that counter reaches the threshold.
 */
package com.dalrotra.sipcalc.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.RdAdvCalcActivityBinding
import app.callbacks.PeriodSwitchListener2
import app.callbacks.RdAdvanceAdListener
import app.callbacks.RdAdvanceClickListener
import app.callbacks.RdAdvanceInterstitialCallback
import base.BaseActivity
import app.stock.viewmodel.CommonViewModel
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
import com.dalrotra.sipcalc.model.RDPlanModel
import java.util.ArrayList

/**
 * Parsed inputs and results live in public mutable fields, so the listener objects, which are each
 * constructed with this activity, can reach them.
 */
class RdAdvanceCalcActivity : BaseActivity() {
    lateinit var binding: RdAdvCalcActivityBinding

    /**
     * True when the period counts months rather than years. onCreate sets it from the period_type
     * extra, and when it is true validateInputs requires the period to be a multiple of 12.
     */
    var monthsPeriod: Boolean =false
    /**
     * Annual rate in percent; validateInputs refuses values above 100.
     */
    var rateOfInterest: Double = 0.0
    /**
     * Annual inflation in percent; 0.0 when the field is blank, and values above 100 are refused.
     */
    var inflationRate: Double = 0.0
    var lumpSumAmount: Double = 0.0
    var monthlyInvestment: Double = 0.0
    /**
     * The period number as typed, in months or years depending on monthsPeriod; nothing here
     * converts it.
     */
    var timePeriod: Double = 0.0
    var totalInvestedAmount: Double = 0.0
    var expectedValue: Double = 0.0
    var gainAmount: Double = 0.0
    /**
     * Assigned in onCreate only inside the intent branch, from the banner_ad preference; the value
     * "1" turns banners on.
     */
    lateinit var isBannerAds: String
    /**
     * Reloaded from the full_screen_ad preference in onCreate and again on every onResume;
     * onBackPressed compares it to "1".
     */
    var fullScreenAdsEnabled: String?=null
    /**
     * After onCreate this holds either the months or the years string resource, whatever the extra
     * contained.
     */
    var periodType: String?=null
    /**
     * Monthly amount text after commas and spaces are stripped; null until validateInputs runs.
     */
    var monthlyInvestInput: String?=null
    val logTag = RdAdvanceCalcActivity::class.java.simpleName
    /**
     * Copy of the stored fullScreenCount counter; it is -1 only until first read from preferences.
     */
    var adShowCount = -1
    var adView: AdView? = null
    /**
     * Taken from InterstitialAdHolder in onResume, and cleared together with the holder once the
     * ad is dismissed or fails to show.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Compounding periods per year. It is 12, 4 or 1 from the radio group, or any integer given by
     * the tenure_type extra; the default is 12.
     */
    var periodsPerYear: Int = 12
    var rdPlans = ArrayList<RDPlanModel>()
    var historyList = ArrayList<HistoryModel>()
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Created on first access, so the provider is only queried once the activity exists.
     */
    val viewModel: CommonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }

    /**
     * Stacks the top view, the input card, the tag row, the plan list, the parameter
     * info and the graph into one bitmap.
     */
    fun generatePDfBitmap(): Bitmap? {
        // Each section is captured on its own so the sections can be stacked top to bottom below.
        val topViewBitmap = BitmapUtils.fetchViewBitmap(binding.idllTopView)
        val calculateBitmap = BitmapUtils.fetchViewBitmap(binding.cvCalculate)
        val tagViewBitmap = BitmapUtils.fetchViewBitmap(binding.idllTagView)
        val planListBitmap = SIPCalc.getScreenshotFromRecyclerView(binding.rvRdAdvPlan)
        val paramInfoBitmap = BitmapUtils.fetchViewBitmap(binding.idTvParamInfo)
        val graphBitmap = BitmapUtils.fetchViewBitmap(binding.cvGraph)

        // The output takes the top view's width, so wider sections are clipped on the right and
        // narrower ones leave transparent space.
        val width = topViewBitmap?.width
        // Height is the sum of all six sections, e.g. 120 + 400 + 60 + 900 + 80 + 500 = 2060
        // pixels.
        val totalHeight = topViewBitmap?.height!! + calculateBitmap?.height!! +
                tagViewBitmap?.height!! + planListBitmap?.height!! +
                paramInfoBitmap?.height!! + graphBitmap?.height!!

        val resultBitmap = if (width != null) {
            Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888)
        } else {
            null
        }

        if (resultBitmap != null) {
            val canvas = Canvas(resultBitmap)
            // Running y offset. Each bitmap is drawn at the current offset, and the offset then
            // grows by its height. With heights 120 and 400, the second section starts at y = 120
            // and the third at y = 520.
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
            if (planListBitmap != null) {
                canvas.drawBitmap(planListBitmap, 0f, top, null)
                top += planListBitmap.height
            }
            if (paramInfoBitmap != null) {
                canvas.drawBitmap(paramInfoBitmap, 0f, top, null)
                top += paramInfoBitmap.height
            }
            // The last section needs no offset update.
            if (graphBitmap != null) {
                canvas.drawBitmap(graphBitmap, 0f, top, null)
            }
        }
        return resultBitmap
    }

    /**
     * Reads every input, strips commas and spaces, then checks amount, period and rate in that
     * order, stopping at the first blank one with an error on that field. Parsed numbers are
     * written to the fields as it goes. A later failure (rate over 100, bad inflation, a months
     * period not a multiple of 12) can therefore leave earlier fields already updated. Returns
     * true only when every check passes.
     */
    fun validateInputs(): Boolean {

        val yearsSavingLength = binding.edtPeriod.text.toString()
        monthlyInvestInput = binding.edtMonthlyInvest.text.toString()
        val rateOfInterestValue = binding.edtReturn.text.toString()
        // Inflation and lump sum are optional, so they are read with safe calls and only cleaned
        // when present.
        val inflationRateValue = binding.edtROI.text?.toString()
        val lumpSumValue = binding.edtLumpSum.text?.toString()

        val yearsSavingLengthText = CalcUtils.replaceCommaToBlank(yearsSavingLength)
        monthlyInvestInput = CalcUtils.replaceCommaToBlank(monthlyInvestInput)
        val rateOfInterestText = CalcUtils.replaceCommaToBlank(rateOfInterestValue)

        val yearsSavingLengthValue = CalcUtils.replaceSpaceToBlank(yearsSavingLengthText)
        monthlyInvestInput = CalcUtils.replaceSpaceToBlank(monthlyInvestInput)
        val rateOfInterestSp = CalcUtils.replaceSpaceToBlank(rateOfInterestText)

        // An input made only of commas or spaces becomes empty after stripping and is treated as
        // missing.
        if (monthlyInvestInput.isNullOrEmpty())
        {
            binding.edtMonthlyInvest.error = "Please enter amount"
            binding.edtMonthlyInvest.requestFocus()
            return false
        }else if (yearsSavingLengthValue.isNullOrEmpty()) {
            binding.edtPeriod.error = "Please enter time period"
            binding.edtPeriod.requestFocus()
            return false
        } else if (rateOfInterestSp.isNullOrEmpty()) {
            binding.edtReturn.error = "Please enter rate of return"
            binding.edtReturn.requestFocus()
            return false
        } else {
            //==============================================================
            // Handle period type selection
            //==============================================================
            val selectedId: Int = binding.idPeriodGroup.checkedRadioButtonId
            Log.e(logTag, "radioButton selectedId : " + selectedId)
            val periodSelectedButton = findViewById<View>(selectedId) as RadioButton
            Log.e(
                logTag,
                "radioButton periodSelectedButton : " + periodSelectedButton.text
            )
            // Matching compares the button's text with string resources, so labels and resources
            // must stay identical. A text matching none leaves periodsPerYear and the column
            // header unchanged.
            val radioText = periodSelectedButton.text.toString()
            if (radioText == getString(R.string.quarterly)) {
                periodsPerYear = 4
                binding.idTvPeriodType.text  = "Sr No.(Q)"
            } else if (radioText == getString(R.string.yearly)) {
                periodsPerYear = 1
                binding.idTvPeriodType.text  = "Sr No.(Y)"
            } else if (radioText == getString(R.string.monthly)) {
                periodsPerYear = 12
                binding.idTvPeriodType.text  = "Sr No.(M)"
            }

            // These parse the cleaned text. A value like "1.2.3" is refused with a toast.
            try {
            timePeriod = yearsSavingLengthValue.toDouble()
            // The !! holds because the empty check above has already returned on null.
            monthlyInvestment = monthlyInvestInput!!.toDouble()
            rateOfInterest = rateOfInterestSp.toDouble()

            // Exactly 100 passes; only larger values are refused.
            if (rateOfInterest > 100) {
                binding.edtReturn.error = getString(R.string.enter_value_100)
                binding.edtReturn.requestFocus()
                return false
            }
            //==============================================================
            // Handle inflation rate input
            //==============================================================

            if (inflationRateValue != null && inflationRateValue.isNotEmpty()) {
                val inflationNoComma =
                    CalcUtils.replaceCommaToBlank(inflationRateValue)
                val inflationText =
                    CalcUtils.replaceSpaceToBlank(inflationNoComma)
                inflationRate = inflationText.toDouble()
                if (inflationRate > 100) {
                    binding.edtROI.error = getString(R.string.enter_value_100)
                    binding.edtROI.requestFocus()
                    return false
                }
            } else {
                inflationRate = 0.0
            }

            //==============================================================
            // Time period handling
            //==============================================================

            if (monthsPeriod)
            {

            // Applied only in months mode. 24 passes, while 18 gives 18 % 12 = 6.0 and is refused.
            // Years mode accepts any value, including fractions.
            if (timePeriod % 12 != 0.0) {
                Toast.makeText(
                    this,
                    "Enter months in multiple of 12 for advance RD calculation",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            }

            //==============================================================
            // Lump sum handling
            //==============================================================

            if (lumpSumValue != null && lumpSumValue.isNotEmpty())
            {
                val lumpSumNoComma =
                    CalcUtils.replaceCommaToBlank(lumpSumValue)

                val lumpSumText =
                    CalcUtils.replaceSpaceToBlank(lumpSumNoComma)

                // No upper limit is checked for the lump sum.
                lumpSumAmount = lumpSumText.toDouble()

            } else {
                lumpSumAmount = 0.0
            }
            } catch (e: NumberFormatException) {
                Toast.makeText(this, "Please enter a valid number", Toast.LENGTH_SHORT).show()
                return false
            }

        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before any view access, since every later method
        // dereferences this lateinit field.
        binding = RdAdvCalcActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getSupportActionBar()?.hide()

        SIPCalc.logCustomEvent(this, "EMI Calc",
            "SipAdvanceCalc", "loadView")



        binding.header.tvCName.text = getString(R.string.advance_rd_calculation)
        visible(binding.header.ivBack)

        // All six click registrations use the same listener class. Only the integer passed
        // alongside the activity differs between them.
        binding.header.ivBack.setOnClickListener(
            RdAdvanceClickListener(
                this,
                0
            )
        )

        binding.header.ivExtra.setImageResource(R.drawable.ic_share)

        binding.header.ivExtra.setOnClickListener(
            RdAdvanceClickListener(
                this,
                1
            )
        )

        if (intent != null) {
            val totalInvestExtra = intent.getStringExtra("total_invest")
            val timePeriodExtra = intent.getStringExtra("time_period")
            val expectedReturnExtra = intent.getStringExtra("expected_return")
            val inflationRateExtra = intent.getStringExtra("inflation_rate")
            val lumpSumExtra = intent.getStringExtra("lumpsum_amount")
            periodType = intent.getStringExtra("period_type")
            val tenureType = intent.getStringExtra("tenure_type")
            // Expected to hold a whole number. When present it overrides the default 12 and then
            // selects the matching radio button.
            if(tenureType!=null && tenureType.length>0 ){
                periodsPerYear = tenureType.toInt()
            }
            // Anything other than the months string, including a missing extra, falls back to
            // years mode.
            if(periodType == getString(R.string.months)) {
                monthsPeriod = true
                periodType =  getString(R.string.months)
            }else  {monthsPeriod  = false
                periodType =  getString(R.string.years)}

            // Android 8.0 and 8.1 use the framework Switch, other versions use SwitchCompat.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                binding.swPeriod?.setChecked(monthsPeriod)
                binding.swPeriod?.setText(periodType)
            } else {
                binding.switchPeriod?.setChecked(monthsPeriod)
                binding.switchPeriod?.setText(periodType)
            }
            // Values other than 12, 4 and 1 leave every radio button unchecked here.
            when (periodsPerYear) {
                12 -> binding.idRbMonthly?.isChecked  = true
                4 -> binding.idRbQuarterly?.isChecked  = true
                1 -> binding.idRbYearly?.isChecked  = true
            }


            // Each extra is applied only when non-empty, so absent extras keep the layout's own
            // text.
            if(totalInvestExtra != null && totalInvestExtra.length > 0)
                binding.edtMonthlyInvest.setText(totalInvestExtra)

            if(timePeriodExtra != null && timePeriodExtra.length > 0)
                binding.edtPeriod.setText(timePeriodExtra)

            if(expectedReturnExtra != null && expectedReturnExtra.length > 0)
                binding.edtReturn.setText(expectedReturnExtra)

            if(lumpSumExtra != null && lumpSumExtra.length > 0)
                binding.edtLumpSum.setText(lumpSumExtra)

            if(inflationRateExtra != null && inflationRateExtra.length > 0)
                binding.edtROI.setText(inflationRateExtra)

            isBannerAds = SharedPrefManager
                .getInstance(this).getStringPref("banner_ad")

            fullScreenAdsEnabled = SharedPrefManager
                .getInstance(this).getStringPref("full_screen_ad")

            // With banners off, adView stays null, so the null-safe listener assignment and
            // lifecycle calls do nothing.
            if (isBannerAds == "1") {
                adView = SIPCalc.setAdaptiveBannerAd(binding.adViewContainer, this)
            } else {
                gone(binding.adViewContainer)
            }

            adView?.adListener = RdAdvanceAdListener(this)

        }

        // Only amount, period and lump sum get the comma-separation helper; validateInputs strips
        // commas from every field before parsing anyway.
        CalcUtils.separatedEditTextCommaFunc(binding.edtMonthlyInvest)
        CalcUtils.separatedEditTextCommaFunc(binding.edtPeriod)
        CalcUtils.separatedEditTextCommaFunc(binding.edtLumpSum)

        // Listen to period toggle (framework Switch on Android 8.0 and 8.1)
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
        ) {
            Log.e(logTag, "oreoVersion : " + Build.VERSION.SDK_INT)
            // The same version test used above picks the switch, so the listener goes on the one
            // whose state was just set.
            binding.switchPeriod?.setOnCheckedChangeListener(
                PeriodSwitchListener2(
                    this,0))
        } else {
            Log.e(logTag, "aboveVersion : " + Build.VERSION.SDK_INT)
            binding.swPeriod?.setOnCheckedChangeListener(
                PeriodSwitchListener2(this,1))
        }

        binding.idllGraph.setOnClickListener(
            RdAdvanceClickListener(
                this,
                2
            )
        )

        binding.btnReset.setOnClickListener(
            RdAdvanceClickListener(
                this,
                3
            )
        )

        // Button to view details
        binding.btnDetails.setOnClickListener(
            RdAdvanceClickListener(
                this,
                4
            )
        )

        // Button to calculate investment values
        binding.btnCalculate.setOnClickListener(
            RdAdvanceClickListener(
                this,
                5
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // Resumed here so a banner paused in onPause starts again.
        adView?.resume()

        fullScreenAdsEnabled = SharedPrefManager
            .getInstance(this).getStringPref("full_screen_ad")

        // A new interstitial is requested only when ads are enabled, none is held and the stored
        // exit count already meets the threshold. showAdBeforeExit later checks that same
        // threshold.
        if (fullScreenAdsEnabled == "1") {
            interstitialAd = InterstitialAdHolder.getAd()

            if (interstitialAd == null) {
                adShowCount = SharedPrefManager
                    .getInstance(this)
                    .getFullScreenAdsCount("fullScreenCount")

                if (adShowCount >= SIPCalc.InterstitialAdsLoadCount) {
                    SIPCalc.logAdRequestedEvent(this)

                    val adRequest = AdRequest.Builder().build()
                    // Loading is asynchronous. The result arrives through the callback, which is
                    // constructed with this activity in both arguments.
                    InterstitialAd.load(
                        this,
                        getString(R.string.interstialId),
                        adRequest,
                        RdAdvanceInterstitialCallback(
                            this, this
                        )
                    )
                }
            }
        }
    }




    /**
     * calculateFutureValueForContribution
     *
     * A = P * (1 + R/100/n)^totalPeriods
     *
     * @param principle       P
     * @param annualRate      R, in percent
     * @param periodsPerYear  n
     * @param totalPeriods    number of compounding periods
     * @return future value
     */
    fun calculateFutureValueForContribution(
        principle: Double,

        annualRate: Double,

        periodsPerYear: Int,

        totalPeriods: Int
    ): Double {
        // Example: P = 1000, R = 12, n = 12 over 12 periods gives 1000 * 1.01^12 ≈ 1126.83. A rate
        // of 0 returns P unchanged.
        return (principle * Math.pow(
            ((1 + (annualRate / 100) / periodsPerYear)),
            totalPeriods.toDouble()))
    }


    /**
     * Discounts the value by the annual inflation rate (in percent) over the given years.
     */
    fun calculateInflationAdjustedValue(
        principle: Double,
        annualInflationRate: Double,
        totalYears: Double
    ): Double {
        // Example: 1000 at 5% over 2 years gives 1000 / 1.05^2 = 1000 / 1.1025 ≈ 907.03. Years may
        // be fractional since the exponent is a Double, and a rate of 0 returns the value as is.
        return(principle / Math.pow(
            1 + (annualInflationRate / 100),
            totalYears
        ))

    }


    /**
     * calculateLumpSumFutureValue
     *
     * @param lumpsumAmount       P
     * @param annualRate        R
     * @param compoundcycle     n
     * @param totalTimePeriod   t
     * @return future value of the lump sum
     *
     */

    fun calculateLumpSumFutureValue(
        lumpsumAmount: Double, // Principle
        annualRate: Double, // Rate of interest
        compoundcycle: Int, // times interest applied per time period
        totalTimePeriod: Double
    ): Double {
        /*
         * Formula for compound interest: A = P * (1 + R/n)^(n*t)
         *
         */

        return lumpsumAmount * Math.pow(
            ((1 + (annualRate / 100) / compoundcycle)),
            ((compoundcycle * totalTimePeriod)))
    }

    /**
     * Future value of a recurring deposit paid at the end of each period: P * ((1 + i)^(n*t) - 1)
     * / i, with i = R/100/n. For P = 1000, R = 12, n = 12, t = 1, i = 0.01 and the result is 1000
     * * 12.6825 ≈ 12682.50. A rate of 0 gives the plain sum of deposits, P * n * t.
     */
    fun calculateRDFutureValue(
        monthlyInvestmentAmount: Double,

        annualInterestRate: Double,

        monthsPerYear: Int,

        annualTimePeriod: Double
    ): Double {
        Log.e(
            logTag, "calculate Rd : $monthlyInvestmentAmount,  R : $annualInterestRate, n : $monthsPerYear," +
                    " t : $annualTimePeriod"
        )

        // The zero-rate branch is needed because the general formula would divide 0 by 0 and give
        // NaN. The exponent n * t is a Double, so fractional years work, e.g. t = 1.5 with n = 4
        // gives six quarters.
        return if (annualInterestRate == 0.0) monthlyInvestmentAmount * monthsPerYear * annualTimePeriod else
            ((monthlyInvestmentAmount *

                    (Math.pow(((1 + (annualInterestRate / 100) / monthsPerYear)),

                        monthsPerYear * annualTimePeriod) - 1))

                    / ((annualInterestRate / 100) / monthsPerYear))
    }

    /*******ShowAdBeforeExit***************/
    /**
     * Counts the exit and shows the interstitial ad once the count reaches the load
     * threshold; otherwise goes back right away.
     */
    fun showAdBeforeExit(activity: Activity?) {
        // The counter is kept in preferences, so exits accumulate toward the threshold across
        // launches.
        adShowCount = SharedPrefManager.getInstance(this).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $adShowCount")
        // The pre-increment inside this log call is what advances the count; removing the log line
        // would stop the counter from growing.
        Log.e(logTag, "AddCount ++ " + ++adShowCount)
        // Stored before the check, so the new count persists even when no ad is shown.
        SharedPrefManager.getInstance(this)
            .setFullScreenAdsCount(adShowCount, "fullScreenCount")
        // Both conditions are needed. Reaching the threshold without a loaded ad just exits and
        // keeps counting.
        if (adShowCount >= SIPCalc.InterstitialAdsLoadCount && interstitialAd != null) {
            SIPCalc.logAdTryShowing(this)

            interstitialAd!!.show(activity!!)

            // Dismissal and show failure both drop the ad here and in the holder, so onResume can
            // request a fresh one. Both then finish the back navigation that the ad interrupted.
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    SIPCalc.logAdImpressionEvent(activity)
                    Log.e("TAG", "The ad was shown.")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    SIPCalc.logAdShowErrorEvent(activity, adError.message)

                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    onBackPressedDispatcher.onBackPressed()

                    Log.e("TAG", "The ad failed to show. : " + adError.message)
                }

                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    InterstitialAdHolder.clearAd()
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            // Reset right after show is requested, so the count restarts from zero before the ad's
            // outcome is known.
            SharedPrefManager.getInstance(this).clearFullScreenAdsCount("fullScreenCount")
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // With full-screen ads off, the normal back behaviour runs and the counter is never
        // touched.
        if (fullScreenAdsEnabled == "1") {
            showAdBeforeExit(this)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")
        }
    }

    override fun onDestroy() {
        // The ad view is torn down before the activity's own teardown runs.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The banner is paused before the activity pauses, and onResume resumes it after super.
        adView?.pause()
        super.onPause()
    }
}
