/*
 * Shows a detail screen for the plan figures passed in through the launching intent: three
 * comma-separated totals and, when the list is not empty, a table of plan rows. Banner and
 * interstitial ads are switched by string flags in shared preferences. onResume loads an
 * interstitial only when none is held and a stored counter has reached
 * SIPCalc.InterstitialAdsLoadCount. Back presses go through showFullScreenAdThenBack while the
 * interstitial flag is "1"; it bumps that counter, shows a ready ad, and leaves once the ad closes
 * or fails. generatePDfBitmap stacks four captured views into one bitmap.
 */
package com.dalrotra.sipcalc.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import app.adapters.SwpPlanAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SwpDetailCalcBinding
import app.callbacks.SwpAdListener
import app.callbacks.SwpDetailClickListener
import app.callbacks.SwpInterstitialCallback
import base.BaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.InterstitialAdHolder
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.CalcUtils.setCommaSeparatedTextView
import com.dalrotra.sipcalc.common.visible
import com.dalrotra.sipcalc.model.SwpPlanModel
import kotlin.math.roundToInt

class SwpDetailCalcActivity : BaseActivity() {

    /**
     * Assigned in onCreate; the value "1" turns on the adaptive banner.
     */
    private lateinit var bannerAdSetting: String
    /**
     * Stays null until the first onResume reads it, and while it is not "1" back presses skip the
     * interstitial path.
     */
    private var fullScreenAdSetting: String? = null

    /**
     * Set to null again after the ad is dismissed or fails to show, so a shown ad is not shown a
     * second time from this field.
     */
    var interstitialAd: InterstitialAd? = null


    lateinit var binding: SwpDetailCalcBinding
    /**
     * Replaced by the intent extra, which is null when the extra is missing.
     */
    private var planDetails: ArrayList<SwpPlanModel>? = ArrayList();
    /**
     * A value of 0.0 leaves the invested-amount view with its layout text.
     */
    var totalInvestedAmount: Double = 0.0;

    var finalValue           : Double = 0.0
    var totalWdlAmount       : Double = 0.0

    private var bannerAdView: com.google.android.gms.ads.AdView? = null
    val logTag = "SwpDetailCalcActivity"

    companion object {
        /**
         * Used as view type 0 and as a zero size for both the item view cache and that type's
         * recycled pool.
         */
        internal const val DEFAULT_COUNT = 0
    }

    /**
     * -1 only until it is read from preferences under the "fullScreenCount" key.
     */
    private var fullScreenAdsCount: Int = -1


    // Stacks the summary card, the header row, the plan list and the parameter info into one bitmap
    fun generatePDfBitmap(): Bitmap {
        val cardBitmap = AppUtils.fetchViewBitmap(binding.cvCalculate)
        val baseTagBitmap = AppUtils.fetchViewBitmap(binding.idllBaseTag)
        val listBitmap = SIPCalc.getScreenshotFromRecyclerView(binding.rvSwpDetailPlan)
        val paramInfoBitmap = AppUtils.fetchViewBitmap(binding.idTvParamInfo)

        // Width comes from the card alone, and height is the sum of all four captures; each
        // capture must be non-null, because the !! operators throw otherwise.
        val combinedWidth = cardBitmap?.width
        val combinedHeight = cardBitmap?.height!! + baseTagBitmap?.height!! +
                listBitmap?.height!! + paramInfoBitmap?.height!!
        // Example: card 400 tall, tag 60, list 1200 and info 80 give a 1740-pixel bitmap, with the
        // list drawn at y 460 and the info at y 1660.
        val combinedBitmap =
            Bitmap.createBitmap(combinedWidth!!, combinedHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combinedBitmap)
        canvas.drawBitmap(cardBitmap!!, 0f, 0f, null)
        canvas.drawBitmap(baseTagBitmap!!, 0f, cardBitmap.height.toFloat(), null)
        canvas.drawBitmap(
            listBitmap!!, 0f,
            cardBitmap.height.toFloat() + baseTagBitmap.height, null
        )
        canvas.drawBitmap(
            paramInfoBitmap!!, 0f,
            cardBitmap.height.toFloat() + baseTagBitmap.height + listBitmap.height, null
        )
        return combinedBitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SwpDetailCalcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The bound header supplies the title, back and share icons in place of the action bar.
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }

        binding.header.tvCName.text = getString(R.string.swp)
        binding.header.ivBack.visible()
        // The second argument tells the listener which icon was tapped: 0 for back, 1 for share.
        binding.header.ivBack.setOnClickListener(SwpDetailClickListener(this, 0))

        binding.header.ivExtra.visible()
        binding.header.ivExtra.setImageResource(R.drawable.ic_share)
        binding.header.ivExtra.setOnClickListener(SwpDetailClickListener(this, 1))

        if (intent != null) {

            // Unchecked cast; a null result keeps the plan card hidden below.
            planDetails = intent.getSerializableExtra("detail_value") as ArrayList<SwpPlanModel>?
            totalInvestedAmount = intent.getDoubleExtra("total_invest", 0.0)
            finalValue = intent.getDoubleExtra("final_value", 0.0)
            totalWdlAmount = intent.getDoubleExtra("ttl_wthdr_value", 0.0)

            // roundToInt throws on NaN, so NaN is shown as its text instead; 125000.6 becomes
            // "125001", and values beyond Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
            setCommaSeparatedTextView(
                binding.tvFinalValue,
                if (!finalValue.isNaN())
                    "${finalValue.roundToInt()}"
                else
                    "$finalValue"
            )
            if(totalInvestedAmount!=0.0)
                setCommaSeparatedTextView(
                    binding.tvTotalInvestments,
                    if (!totalInvestedAmount.isNaN())
                        "${totalInvestedAmount.roundToInt()}"
                    else
                        "$totalInvestedAmount"
                )
            setCommaSeparatedTextView(
                binding.tvWithDrawlAmount,
                if (!totalWdlAmount.isNaN())
                    "${totalWdlAmount.roundToInt()}"
                else
                    "$totalWdlAmount"
            )

            // The details card becomes visible only when at least one plan row exists.
            if (planDetails != null && planDetails!!.size > 0) {
                val listAdapter = SwpPlanAdapter(planDetails!!, this)
                binding.rvSwpDetailPlan.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.rvSwpDetailPlan.adapter = listAdapter;
                binding.rvSwpDetailPlan.setItemViewCacheSize(DEFAULT_COUNT)
                // Row changes do not resize the RecyclerView itself, which lets it skip a full
                // relayout.
                binding.rvSwpDetailPlan.setHasFixedSize(true)
                binding.rvSwpDetailPlan.recycledViewPool.setMaxRecycledViews(
                    DEFAULT_COUNT,
                    DEFAULT_COUNT
                )

                binding.cvDetails.visible()
            }

        }


        bannerAdSetting =
            SharedPrefManager.getInstance(this).getStringPref(SharedPrefManager.KEY_BANNER_AD)
        // For any value other than "1" the container is hidden and bannerAdView stays null, so the
        // listener and the pause, resume and destroy calls are skipped.
        if (bannerAdSetting.equals("1")) {
            bannerAdView = SIPCalc.setAdaptiveBannerAd(binding.adViewContainer, this)
        } else {
            binding.adViewContainer.gone()
        }
        bannerAdView?.adListener =
            SwpAdListener(this)

    }

    override fun onResume() {
        super.onResume()

        bannerAdView?.resume()
        fullScreenAdSetting =
            SharedPrefManager.getInstance(this).getStringPref(SharedPrefManager.KEY_INTERSTITIAL_AD)
        // The flag is read again on each resume, so a change in preferences applies without
        // recreating the screen.
        if (fullScreenAdSetting == "1") {
            interstitialAd = InterstitialAdHolder.getAd()
            // A new request is made only when the shared holder is empty and enough back presses
            // have been counted.
            if (interstitialAd == null) {
                fullScreenAdsCount = SharedPrefManager.getInstance(this)
                    .getFullScreenAdsCount("fullScreenCount")
                if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount)
                {
                    SIPCalc.logAdRequestedEvent(this);
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(this, getString(R.string.interstialId), adRequest,
                        SwpInterstitialCallback(
                            this, this
                        )
                    )
                }
            }
        }
    }

    /**
     * Each call adds one to the stored counter. With a threshold of 3, counts 0, 1 and 2 become 1,
     * 2 and 3, and only the third call can show an ad. While no ad is loaded, the counter keeps
     * growing past the threshold.
     */
    fun showFullScreenAdThenBack(hostActivity: Activity) {

        fullScreenAdsCount = SharedPrefManager.getInstance(this)
            .getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount += 1
        Log.e(logTag, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(this)
            .setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")
        if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount && interstitialAd != null) {

            SIPCalc.logAdTryShowing(this);
            interstitialAd!!.show(hostActivity) // Show the ad

            // Set appropriate callbacks for the ad
            interstitialAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Both this field and the holder are cleared so the next onResume requests
                        // a fresh ad.
                        interstitialAd = null
                        InterstitialAdHolder.clearAd()
                        // The screen is left only after the ad closes, so the user sees the ad
                        // before going back.
                        onBackPressedDispatcher.onBackPressed()
                        // Called when the ad is dismissed
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        SIPCalc.logAdShowErrorEvent(hostActivity,
                            adError.message);
                        interstitialAd = null
                        InterstitialAdHolder.clearAd()
                        onBackPressedDispatcher.onBackPressed()
                        // Called when the ad fails to show
                        Log.e("TAG", "The ad failed to show. : " + adError.message)
                    }

                    override fun onAdShowedFullScreenContent() {
                        SIPCalc.logAdImpressionEvent(hostActivity);
                        // Called when the ad is shown
                        Log.e("TAG", "The ad was shown.")
                    }
                }

            // Resetting the counter right after showing starts a new count toward the next
            // interstitial.
            SharedPrefManager.getInstance(this)
                .clearFullScreenAdsCount("fullScreenCount")

        } else {
            // Below the threshold or with no loaded ad, the screen is left at once.
            onBackPressedDispatcher.onBackPressed()

        }
    }

    override fun onBackPressed() {
        // The interstitial path is used only when the flag is "1"; otherwise the default back
        // handling runs.
        if (fullScreenAdSetting == "1") {
            showFullScreenAdThenBack(this)
        } else {
            super.onBackPressed()
            Log.e(logTag, "onBackPressed")

        }
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources are freed while the
        // activity still exists.
        bannerAdView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        bannerAdView?.pause()
        super.onPause()
    }
}
