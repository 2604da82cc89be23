/*
 * Feeds a RecyclerView from one mixed list that holds financial statement rows, native ad slots
 * and plain placeholder objects used as a loading footer, picking each row's view type from the
 * element's runtime class. addAll appends statements and, when the "native_ad" preference is "1",
 * puts an ad slot before the next result once SIPCalc.NativeAdsLoadCount results have gone in
 * since the last slot, then starts loads for slots that have no ad yet. onBindViewHolder fills
 * statement rows with growth figures picked by dataType, which typeOfData sets, and passes row
 * taps to OnResultListener. addLoadingFooter and removeLoadingFooter add and drop the trailing
 * placeholder around paging loads.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.NativeSmallTemplateBinding
import app.binding.ProgressItemBinding
import app.binding.ReleasedItemBinding
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.ads.NativeAdItem
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.visible
import app.model2.FinancialStatement as OnReleasedModel

/**
 * The adapter changes updatedList in place and sends its own notify calls; because the list is a
 * public val, code that edits it directly must notify the adapter itself.
 */
class ResultAdapter(
    private val context: Context,
    val updatedList: MutableList<Any>,
    private val listener: OnResultListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Counts results added since the last ad slot and carries over between addAll calls, so a
     * batch that ends exactly on the limit gets its ad only before the first result of the next
     * batch; clearData does not reset it.
     */
    var tempCount: Int = 0

    private val tag = ResultAdapter::class.java.simpleName
    /**
     * Only "1" and "2" pick a set of growth figures; with any other value all three growth strings
     * stay empty and their views are hidden.
     */
    private var dataType:String = "1"

    override fun getItemCount(): Int = updatedList.size

    /**
     * Anything that is neither a statement nor an ad slot, including the Any() footer, maps to
     * type 0 and so to the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            updatedList[position] is OnReleasedModel -> 1
            updatedList[position] is NativeAdItem -> 2
            else -> 0
        }
    }

    /**
     * Types 0, 1 and 2 inflate the progress, statement and ad layouts; any other value falls back
     * to the statement layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val itemProgressBinding =
                    ProgressItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ProgressViewHolder(itemProgressBinding)
            }

            1 -> {
                val releasedBinding =
                    ReleasedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                OngoingViewHolder(releasedBinding)
            }

            2 -> {
                val nativeSmallTemplateBinding =
                    NativeSmallTemplateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                AdViewHolder(nativeSmallTemplateBinding)
            }

            else -> {
                val releasedBinding = ReleasedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                OngoingViewHolder(releasedBinding)
            }
        }
    }


    /**
     * The type is worked out again from the item at this position, and each cast relies on that
     * position's holder having been made by onCreateViewHolder for the same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as ProgressViewHolder).itemProgressBinding.loadMoreProgress.visibility =
                    View.VISIBLE
            }

            1 -> {
                (holder as OngoingViewHolder).ongoingBinding.apply {
                    val resultsItem = updatedList[position] as OnReleasedModel

                    idTvName.text = resultsItem.securityName.toString()

                    // Cleared before the conditional set because holders are reused; otherwise a
                    // row with no market cap would show the text of a row bound earlier.
                    idTvMarketCap.text = ""
                    // The market cap arrives as a string and is turned into a double, so text that
                    // is not a number throws NumberFormatException during binding.
                    if (resultsItem.marketCap != null && resultsItem.marketCap?.length!! > 0) {
                        idTvMarketCap.text =
                            AppUtils.formatToCrore(resultsItem.marketCap?.toDouble()!!)
                    }

                    idTvStatement.text = resultsItem.statementName.toString()
                    idTvDate.text = "Qtr " + resultsItem.date.toString()


                    // An empty string stands for "no figure" and makes the matching value view
                    // below GONE.
                    var salesValue = ""
                    var netProfitValue = ""
                    var ebidtaValue = ""

                    // Data type "1" shows the ARZG growth figures, "2" the QRZG ones
                    if (dataType == "1") {
                        if (resultsItem.profitARZG != null && resultsItem.profitARZG?.length!! > 0) {
                            netProfitValue = resultsItem.profitARZG.toString()
                        }

                        if (resultsItem.salesARZG != null && resultsItem.salesARZG?.length!! > 0) {
                            salesValue = resultsItem.salesARZG.toString()
                        }

                        if (resultsItem.ebitdaARZG != null && resultsItem.ebitdaARZG?.length!! > 0) {
                            ebidtaValue = resultsItem.ebitdaARZG.toString()
                        }
                    } else if (dataType == "2") {
                        if (resultsItem.profitQRZG != null && resultsItem.profitQRZG?.length!! > 0) {
                            netProfitValue = resultsItem.profitQRZG.toString()
                        }

                        if (resultsItem.salesQRZG != null && resultsItem.salesQRZG?.length!! > 0) {
                            salesValue = resultsItem.salesQRZG.toString()
                        }

                        if (resultsItem.ebitdaQRZG != null && resultsItem.ebitdaQRZG?.length!! > 0) {
                            ebidtaValue = resultsItem.ebitdaQRZG.toString()
                        }
                    }
                    // The rounded value goes into a font tag whose color is the integer from
                    // ContextCompat.getColor, green for positive and red for negative; if
                    // roundOffDecimal returns 4.5 the text reads " (4.5%)" in green, and -2.1
                    // gives " (-2.1%)" in red.
                    if (salesValue.length > 0) {
                        val salesPercentageVal = AppUtils.roundOffDecimal(salesValue.toDouble())
                        idTvSaleValue.text = ""
                        // A rounded value of exactly zero leaves the text empty but still makes the
                        // view visible.
                        if (salesPercentageVal > 0) {
                            idTvSaleValue.text =
                                Html.fromHtml(
                                    "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.green
                                    ) + "> (" + salesPercentageVal + "%)" + "</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        } else if (salesPercentageVal < 0) {
                            idTvSaleValue.text =
                                Html.fromHtml(
                                    "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.red
                                    ) + "> (" + salesPercentageVal + "%)" + "</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        }
                        idTvSaleValue.visible()
                    } else {
                        // GONE rather than INVISIBLE, so a missing figure takes no space in the
                        // row.
                        idTvSaleValue.visibility = View.GONE
                    }

                    // EBITDA growth follows the same rules as sales: empty hides the view, zero
                    // leaves it visible with no text, and the sign picks the color.
                    if (ebidtaValue.length > 0) {
                        val ebidtaPercentageVal = AppUtils.roundOffDecimal(ebidtaValue.toDouble())
                        idTvEbidtaValue.text = ""
                        if (ebidtaPercentageVal > 0) {
                            idTvEbidtaValue.text =
                                Html.fromHtml(
                                    "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.green
                                    ) + "> (" + ebidtaPercentageVal + "%)" + "</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        } else if (ebidtaPercentageVal < 0) {
                            idTvEbidtaValue.text =
                                Html.fromHtml(
                                    "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.red
                                    ) + "> (" + ebidtaPercentageVal + "%)" + "</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        }
                        idTvEbidtaValue.visible()
                    } else {
                        idTvEbidtaValue.visibility = View.GONE
                    }

                    // Net profit growth uses the same sign-to-color rules as sales and EBITDA.
                    if (netProfitValue.length > 0) {
                        val profitPercentageVal = AppUtils.roundOffDecimal(netProfitValue.toDouble())
                        idTvNetProfitValue.text = ""
                        if (profitPercentageVal > 0) {
                            idTvNetProfitValue.text =
                                Html.fromHtml(
                                    "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.green
                                    ) + "> (" + profitPercentageVal + "%)" + "</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        } else if (profitPercentageVal < 0) {
                            idTvNetProfitValue.text =
                                Html.fromHtml(
                                    "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.red
                                    ) + "> (" + profitPercentageVal + "%)" + "</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        }
                        idTvNetProfitValue.visible()
                    } else {
                        idTvNetProfitValue.visibility = View.GONE
                    }

                    // Cleared for the same reuse reason as the market cap, since each figure below
                    // is set only when its string is present.
                    idTvSales.text = ""
                    idTvEbidta.text = ""
                    idTvNetProfit.text = ""
                    // Absolute figures are shown as plain rounded numbers with no color or percent
                    // sign; non-numeric text throws here as well.
                    if (resultsItem.sales != null && resultsItem.sales?.length!! > 0) {
                        idTvSales.text = AppUtils.roundOffDecimal(resultsItem.sales?.toDouble()!!).toString()
                    }

                    if (resultsItem.ebitda != null && resultsItem.ebitda?.length!! > 0) {
                        idTvEbidta.text = AppUtils.roundOffDecimal(resultsItem.ebitda?.toDouble()!!).toString()
                    }

                    if (resultsItem.profit != null && resultsItem.profit?.length!! > 0) {
                        idTvNetProfit.text = AppUtils.roundOffDecimal(resultsItem.profit?.toDouble()!!).toString()
                    }

                    // Set again on every bind so the reused card reports this item, not the one it
                    // showed before.
                    cvSME.setOnClickListener {
                        listener.onResults(
                            resultsItem
                        )
                    }

                }
            }

            2 -> {
                (holder as AdViewHolder).viewBinding.apply {
                    val mNativeAdItem = updatedList[position] as NativeAdItem
                    val currentNativeAds = mNativeAdItem.nativeAd
                    if (currentNativeAds != null) {
                        nativeAdView.visibility = View.VISIBLE
                        // The child views are assigned to their roles on the ad view before
                        // NativeAdBinder receives the ad, the ad view and the context.
                        this.nativeAdView.callToActionView = cta
                        this.nativeAdView.iconView = icon
                        this.nativeAdView.headlineView = primary
                        this.nativeAdView.starRatingView = ratingBar
                        this.nativeAdView.advertiserView = secondary
                        val nativeAdBinder = NativeAdBinder()
                        nativeAdBinder.populateGoogleNativeAdView(
                            currentNativeAds,
                            this.nativeAdView,
                            context
                        )
                    } else {
                        // With no ad yet, the slot starts a load and stays hidden; the row is
                        // bound again, and shown, when the ad arrives.
                        val currentUnitId = context.getString(R.string.nativeId)
                        mNativeAdItem.loadAds(context, currentUnitId) { notifyItemChanged(position) }
                        nativeAdView.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Call only while the footer is still the last element: it removes the final element whatever
     * its type, and on an empty list the index is -1 and removeAt throws.
     */
    fun removeLoadingFooter() {
        val position = updatedList.size - 1
        if (updatedList[position] != null) {
            updatedList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun addAll(moveResults: List<OnReleasedModel>) {
        // The preference is read once per call, so every result in this batch follows the same ad
        // setting.
        val isNativeAds = SharedPrefManager.getInstance(context).getStringPref("native_ad")
        for (result in moveResults) {
            Log.e(tag, "isNativeAds : $isNativeAds")
            // Put a native ad in the list once enough results have been added since the last one
            if (isNativeAds == "1" && tempCount >= SIPCalc.NativeAdsLoadCount) {
                tempCount = 0
                updatedList.add(NativeAdItem())
            }
            // The result always goes after any ad slot added for it, so a slot never ends the
            // list.
            updatedList.add(result)
            tempCount++
        }
        // preLoadAds walks the whole list, not only the slots added by this call.
        if (isNativeAds == "1") {
            preLoadAds()
        }
        // A full refresh is used because ad slots can be interleaved anywhere in the new range,
        // which single insert notifications would not describe.
        notifyDataSetChanged()
    }

    /**
     * A bare Any() is the footer marker; getItemViewType sends it to type 0, which binds as a
     * visible progress spinner.
     */
    fun addLoadingFooter() {
        updatedList.add(Any())
        notifyItemInserted(updatedList.size - 1)
    }

    /**
     * Empties the list but leaves tempCount as it is, so ad spacing after a clear continues from
     * the old count.
     */
    fun clearData() {
        updatedList.clear()
        notifyDataSetChanged()
    }

    /**
     * Used for type 1 and for the fallback branch of onCreateViewHolder.
     */
    class OngoingViewHolder(var ongoingBinding: ReleasedItemBinding) :
        RecyclerView.ViewHolder(ongoingBinding.root)

    class ProgressViewHolder(var itemProgressBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root)

    class AdViewHolder(
        var viewBinding: NativeSmallTemplateBinding
    ) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Receives the statement of the card the user tapped.
     */
    interface OnResultListener {
        fun onResults(data: OnReleasedModel)
    }

    /**
     * Slots that already hold an ad are left alone and only logged; empty slots start a load with
     * no callback, unlike the bind path, which passes notifyItemChanged for its position.
     */
    fun preLoadAds() {
        for (result in updatedList) {
            if (result is NativeAdItem) {
                if (result.nativeAd != null) {
                    Log.e(
                        "OnBlockDealAdapterPreLoad",
                        "Check for load more things, if can skip this to avoid duplicacy"
                    )
                } else {
                    Log.e("ContentValues", "native ad id " + context.getString(R.string.nativeId))
                    val currentUnitId = context.getString(R.string.nativeId)
                    result.loadAds(context, currentUnitId)
                }
            }
        }
    }


    /**
     * Only stores the value and sends no notify call, so rows already bound keep their old figures
     * until they are bound again.
     */
    fun typeOfData(type: String) {
        dataType = type
    }
}
