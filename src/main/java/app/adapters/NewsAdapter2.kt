/*
 * Keeps a mixed list for a RecyclerView that holds corporate-action rows, native ad entries and a
 * plain placeholder used as a loading footer. addAll appends a page of results, inserts an ad
 * entry once enough results have passed since the last one, and starts loading any ad not yet
 * filled. getItemViewType maps each entry's runtime type to 0, 1 or 2, and onCreateViewHolder and
 * onBindViewHolder rely on that same mapping when they create and cast holders. Footer calls are
 * expected to be paired: add before a page is fetched, remove before its results are appended.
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
import app.binding.StockCorpActionItemBinding
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.ads.NativeAdItem
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import app.model2.CorporateAction as OnCorpActionNewsModel

class NewsAdapter2(
    val context: Context,
    onNewsList: MutableList<Any>,
    onNewsListener: NewsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listener: NewsListener = onNewsListener
    /**
     * Holds the caller's list by reference, so changes made here and by the caller land in the
     * same list.
     */
    val updatedList: MutableList<Any> = onNewsList
    /**
     * Counts results added since the last ad and carries over between addAll calls. If
     * NativeAdsLoadCount were 3, starting from 0, five results give r1 r2 r3 ad r4 r5 and leave
     * the count at 2.
     */
    var tempCount = 0

    fun addAll(moveResults: List<OnCorpActionNewsModel>) {
        // The preference is read once per call, so one page is handled either all with ads or all
        // without.
        val isNativeAds = SharedPrefManager.getInstance(context).getStringPref("native_ad")
        for (result in moveResults) {
            Log.e("ContentValues", "isNativeAds : $isNativeAds")

            // Every NativeAdsLoadCount items, a native ad is inserted before the item
            if (isNativeAds.equals("1") && tempCount >= SIPCalc.NativeAdsLoadCount) {
                val entry = NativeAdItem()
                tempCount = 0
                updatedList.add(entry)
            }
            updatedList.add(result)
            tempCount++
        }
        // This pass covers the whole list, not just this page, so earlier ad entries whose load
        // has not produced an ad are also started.
        if (isNativeAds == "1") {
            updatedList.forEach {
                if (it is NativeAdItem) {
                    // An ad entry that already has its ad is left alone so it is not fetched
                    // again.
                    if (it.nativeAd != null) {
                        Log.e(
                            "OnCorpActionNewsAdapterPreLoad",
                            "Check for load more things, if can skip this to avoid duplicacy"
                        )
                    } else {
                        Log.e("ContentValues", "native ad id ${context.getString(R.string.nativeId)}")
                        // No callback is passed here, so a load that finishes does not refresh its
                        // row by itself. The row shows the ad when it is next bound.
                        it.loadAds(context, context.getString(R.string.nativeId))
                    }
                }
            }
        }
        // A full refresh is used because ads may have been inserted among results and earlier
        // ads may have started loading.
        notifyDataSetChanged()
    }

    fun addLoadingFooter() {
        // A bare Any matches neither model type, so getItemViewType returns 0 for it and it is
        // shown as the progress row.
        updatedList.add(Any())
        notifyItemInserted(updatedList.size - 1)
    }

    fun removeLoadingFooter() {
        // Expects updatedList to be non-empty. On an empty list the position is -1 and removeAt
        // throws.
        val position = updatedList.size - 1
        // The last entry is removed whatever its type, so this must follow a matching
        // addLoadingFooter with nothing appended in between.
        if (updatedList[position] != null) {
            updatedList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount(): Int {
        return updatedList.size
    }

    /**
     * Type checks decide the row kind. Any entry that is neither model nor ad counts as a footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            updatedList[position] is OnCorpActionNewsModel -> 1
            updatedList[position] is NativeAdItem -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder to the class that onCreateViewHolder made for the same view
        // type. A change to the numbers must be made in both methods.
        when (getItemViewType(position)) {
            0 -> {
                (holder as ProgressViewHolder).run {
                    // The progress bar is set visible on every bind, in case the layout starts
                    // with it hidden.
                    itemProgressBinding.loadMoreProgress.visibility = View.VISIBLE
                }
            }
            1 -> {
                val item = updatedList[position] as OnCorpActionNewsModel
                val ongoingViewHolder = holder as OngoingViewHolder
                with(ongoingViewHolder) {
                    // Visibility is reset both ways because holders are reused. A row without a
                    // purpose must hide the view another row may have shown.
                    if (item.purpose != null && item.purpose!!.isNotEmpty()) {
                        ongoingBinding.idTvSecurityName.visibility = View.VISIBLE
                        ongoingBinding.idTvSecurityName.text = item.purpose
                    } else {
                        ongoingBinding.idTvSecurityName.gone()
                    }
                    if (item.recordDate != null && item.recordDate!!.isNotEmpty()) {
                        // Turns a timestamp such as year-month-day with a T time part into a day,
                        // short month and full year for display.
                        val recordDate = AppUtils.convertParseDate(
                            item.recordDate!!.trim(),
                            "yy-MM-dd'T'HH:mm:ss",
                            "dd MMM yyyy"
                        )
                        // The label and the value get separate colours from resources, joined into
                        // one legacy-mode HTML string.
                        ongoingBinding.idTvRecordDate.text = Html.fromHtml(
                            "<font color=${ContextCompat.getColor(
                                context,
                                R.color.colorText
                            )}>Record Date : </font>" +
                                    "<font color=${ContextCompat.getColor(
                                        context,
                                        R.color.BrandBlack
                                    )}>$recordDate</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        // The text is cleared rather than left as is, so a reused holder does not
                        // keep the previous row's date.
                        ongoingBinding.idTvRecordDate.text = ""
                    }
                    if (item.exDate != null && item.exDate!!.isNotEmpty()) {
                        val exDate = AppUtils.convertParseDate(
                            item.exDate!!.trim(),
                            "yy-MM-dd'T'HH:mm:ss",
                            "dd MMM yyyy"
                        )
                        ongoingBinding.idTvExDate.text = Html.fromHtml(
                            "<font color=${ContextCompat.getColor(
                                context,
                                R.color.colorText
                            )}>Ex Date : </font>" +
                                    "<font color=${ContextCompat.getColor(
                                        context,
                                        R.color.BrandBlack
                                    )}>$exDate</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        ongoingBinding.idTvExDate.text = ""
                    }

                    // A new listener replaces the old one on each bind, so a tap always reports
                    // the item currently bound.
                    ongoingBinding.cvBusinessNews.setOnClickListener {
                        listener.onNewsView(item)
                    }
                }
            }
            2 -> {
                val nativeAdViewHolder = holder as NativeAdViewHolder
                val adItem = updatedList[position] as NativeAdItem
                val nativeAd = adItem.nativeAd
                // An ad not yet loaded starts loading and stays hidden until the row is bound again
                // when it arrives.
                if (nativeAd == null) {
                    // The callback refreshes the position captured at bind time, so the row is
                    // rebound once the ad arrives.
                    adItem.loadAds(context, context.getString(R.string.nativeId)) { notifyItemChanged(position) }
                    nativeAdViewHolder.viewBinding.nativeAdView.visibility = View.GONE
                } else {
                    nativeAdViewHolder.viewBinding.nativeAdView.visibility = View.VISIBLE
                    // The ad view is told which child views hold each part before
                    // populateGoogleNativeAdView is called with it.
                    nativeAdViewHolder.viewBinding.nativeAdView.callToActionView =
                        nativeAdViewHolder.viewBinding.cta
                    nativeAdViewHolder.viewBinding.nativeAdView.iconView =
                        nativeAdViewHolder.viewBinding.icon
                    nativeAdViewHolder.viewBinding.nativeAdView.headlineView =
                        nativeAdViewHolder.viewBinding.primary
                    nativeAdViewHolder.viewBinding.nativeAdView.starRatingView =
                        nativeAdViewHolder.viewBinding.ratingBar
                    nativeAdViewHolder.viewBinding.nativeAdView.advertiserView =
                        nativeAdViewHolder.viewBinding.secondary
                    NativeAdBinder().populateGoogleNativeAdView(
                        nativeAd,
                        nativeAdViewHolder.viewBinding.nativeAdView, context
                    )
                }
            }
        }
    }

    // Menggunakan data binding untuk return ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cases match the values getItemViewType returns. Any other value falls back to a
        // corporate-action holder.
        return when (viewType) {
            0 -> {
                val itemProgressBinding =
                    ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProgressViewHolder(itemProgressBinding)
            }
            1 -> {
                val ongoingBinding = StockCorpActionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                OngoingViewHolder(ongoingBinding)
            }
            2 -> {
                val viewBinding = NativeSmallTemplateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NativeAdViewHolder(viewBinding)
            }
            else -> {
                val ongoingBinding = StockCorpActionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                OngoingViewHolder(ongoingBinding)
            }
        }
    }

    class ProgressViewHolder(var itemProgressBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root)

    // View holder pattern for Adapter
    class OngoingViewHolder(var ongoingBinding: StockCorpActionItemBinding) :
        RecyclerView.ViewHolder(ongoingBinding.root)

    class NativeAdViewHolder(var viewBinding: NativeSmallTemplateBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Callback for row taps, given the corporate-action item that was clicked.
     */
    interface NewsListener {
        fun onNewsView(news: OnCorpActionNewsModel)
    }

    companion object
}
