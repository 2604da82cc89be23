/*
 * Shows a paged news feed in a RecyclerView whose single list mixes NewsItem rows, NativeAdItem ad
 * slots and loading footers, and each entry's class picks its row type. addAll appends a page and,
 * when the "native_ad" preference is "1", inserts ad slots at a fixed spacing and starts their
 * loads through preLoadAds. addLoadingFooter and removeLoadingFooter bracket a page fetch by
 * adding and removing the last entry. An ad slot that has no ad asks for one while it is being
 * bound and rebinds its row when the ad arrives. A tap on a news card goes to OnNewsClickListener.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import com.dalrotra.sipcalc.ads.NativeAdItem
import app.binding.NativeSmallTemplateBinding
import app.binding.ProgressItemBinding
import app.binding.StockNewsItemBinding
import app.model2.NewsItem

class StockNewsAdapter(
    val context: Context,
    onNewsList: MutableList<Any?>,
    private val onNewsListener: OnNewsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LARGE_ADS = 2
    }

    /**
     * This is the same list that was passed in as onNewsList, not a copy, so the caller and the
     * adapter see the same entries.
     */
    val updatedList = onNewsList

    /**
     * Counts the entries added since the last ad slot and is kept across addAll calls, so the
     * spacing carries over page breaks. With a count of 3 and pages of two items, page one adds A
     * and B and leaves it at 2. Page two adds C, which raises it to 3, and then puts an ad before
     * D.
     */
    var tempCount = 0

    /**
     * Appends a page to updatedList. When the "native_ad" preference is "1", it puts an ad slot
     * before every item reached once tempCount hits SIPCalc.NativeAdsLoadCount.
     */
    fun addAll(moveResults: List<NewsItem?>) {

        // The preference is read once per call, so a change takes effect on the next page. Only
        // the exact string "1" turns ads on.
        val isNativeAds = SharedPrefManager.getInstance(context).getStringPref("native_ad")
        for (item in moveResults) {

            Log.e("ContentValues", "isNativeAds : $isNativeAds")

            if (isNativeAds.equals("1")) {
                // The ad is inserted before the news item at this slot. If the count were 3, an ad
                // would follow every third news item, because tempCount goes back to 0 and is then
                // incremented for the item.
                if (tempCount >= SIPCalc.NativeAdsLoadCount) {
                    tempCount = 0
                    val nativeAdItem = NativeAdItem()
                    updatedList.add(nativeAdItem)
                }
            }
            // Null entries from the page are added too, and getItemViewType maps them to the
            // loading layout.
            updatedList.add(item)
            tempCount++
        }
        // Scans the whole list, not just this page, so earlier ad slots that still have no ad are
        // asked again.
        if (isNativeAds == "1") {
            preLoadAds()
        }
        // The whole list is redrawn, not only the appended range.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type not listed here falls back to the news layout.
        when (viewType) {
            VIEW_TYPE_LOADING -> {
                val binding = ProgressItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return LoadMoreViewHolder(binding)
            }

            VIEW_TYPE_NORMAL -> {
                val binding =
                    StockNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OngoingViewHolder(binding)
            }

            VIEW_TYPE_LARGE_ADS -> {
                val binding = NativeSmallTemplateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return NativeAdViewHolder(binding)
            }

            else -> {
                val binding =
                    StockNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OngoingViewHolder(binding)
            }
        }
    }


    override fun getItemCount(): Int {
        return updatedList.size
    }


    /**
     * Entries that are neither NewsItem nor NativeAdItem get the loading row. This includes the
     * Any() footer and null entries.
     */
    override fun getItemViewType(position: Int): Int {
        if (updatedList[position] is NewsItem) {
            return VIEW_TYPE_NORMAL
        } else if (updatedList[position] is NativeAdItem) {
            return VIEW_TYPE_LARGE_ADS
        } else {
            return VIEW_TYPE_LOADING
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_NORMAL -> {
                val item: NewsItem = updatedList[position] as NewsItem
                (holder as OngoingViewHolder).ongoingBinding.apply {

                    // Each field is shown only when it is non-null and non-empty. Otherwise gone()
                    // is called on its view, so recycled cards don't show stale values.
                    if (item.sourceImage != null) {
                        if (item.sourceImage!!.isNotEmpty()) {
                            Glide.with(context)
                                .load(item.sourceImage)
                                .into(holder.ongoingBinding.idIvSource)
                            idIvSource.visible()
                        } else {
                            idIvSource.gone()
                        }
                    } else {
                        idIvSource.gone()
                    }

                    if (item.source != null) {
                        if (item.source!!.isNotEmpty()) {
                            idTvSecurityName.text = item.source
                            idTvSecurityName.visible()
                        } else {
                            idTvSecurityName.gone()
                        }
                    } else {
                        idTvSecurityName.gone()
                    }

                    if (item.title != null) {
                        if (item.title!!.isNotEmpty()) {
                            idTvNews.text = item.title
                            idTvNews.visible()
                        } else {
                            idTvNews.gone()
                        }
                    } else {
                        idTvNews.gone()
                    }

                    // The date view is reset first and is shown only when pubdate is non-null and
                    // non-empty.
                    idTvDate.gone()
                    if (item.pubdate != null) {
                        if (item.pubdate!!.isNotEmpty()) {
                            // The trimmed pubdate is parsed with the yy-MM-dd'T'HH:mm:ssZ pattern
                            // into a dd MMM yyyy string. That string goes to getTimesAgoDate with
                            // the same pattern, and its result is the text shown.
                            val pubDate = item.pubdate!!.trim()
                            val inputFormat = "yy-MM-dd'T'HH:mm:ssZ"
                            val outputFormat = "dd MMM yyyy"
                            val formattedDate = AppUtils.convertParseDate(
                                pubDate, inputFormat, outputFormat
                            )

                            idTvDate.text = "${
                                AppUtils.getTimesAgoDate(
                                    formattedDate,
                                    "dd MMM yyyy"
                                )
                            }"
                            idTvDate.visible()
                        }
                    }

                    // The click passes the NewsItem captured at this bind to the listener.
                    cvBusinessNews.setOnClickListener {
                        onNewsListener.onNewsView(item)
                    }
                }
            }

            VIEW_TYPE_LOADING -> {
                with((holder as LoadMoreViewHolder).itemProgressBinding) {
                    // The progress bar is set visible on every bind, whatever state the recycled
                    // view was left in.
                    loadMoreProgress.visibility = View.VISIBLE
                }
            }

            VIEW_TYPE_LARGE_ADS -> {
                val myHolder: NativeAdViewHolder = holder as NativeAdViewHolder
                val data: NativeAdItem = updatedList[position] as NativeAdItem
                val ad = data.nativeAd

                // While the slot has no ad, a load is requested and the view stays gone. The row is
                // bound again, and shown, when the ad arrives.
                if (ad == null) {
                    val nativeAdsID = context.getString(R.string.nativeId)
                    // The callback calls notifyItemChanged with the position captured at this
                    // bind. The row there is bound again and takes the else branch once nativeAd
                    // is set.
                    data.loadAds(context, nativeAdsID) { notifyItemChanged(position) }
                    myHolder.viewBinding.nativeAdView.visibility = View.GONE
                } else {
                    myHolder.viewBinding.nativeAdView.visibility = View.VISIBLE
                    // The child views are assigned to their roles on the NativeAdView before
                    // NativeAdBinder fills it.
                    myHolder.viewBinding.nativeAdView.callToActionView = myHolder.viewBinding.cta
                    myHolder.viewBinding.nativeAdView.iconView = myHolder.viewBinding.icon
                    myHolder.viewBinding.nativeAdView.headlineView = myHolder.viewBinding.primary
                    myHolder.viewBinding.nativeAdView.starRatingView =
                        myHolder.viewBinding.ratingBar
                    myHolder.viewBinding.nativeAdView.advertiserView =
                        myHolder.viewBinding.secondary

                    NativeAdBinder().populateGoogleNativeAdView(
                        ad,
                        myHolder.viewBinding.nativeAdView,
                        context
                    )
                }
            }
        }
    }


    /**
     * Asks each ad slot in updatedList that has no ad to load one, without a callback. A slot
     * whose ad arrives later is drawn the next time its row is bound.
     */
    fun preLoadAds() {
        for (entry in updatedList) {
            if (entry is NativeAdItem) {
                if (entry.nativeAd != null) {
                    Log.e(
                        "OnStockNewsAdapterPreLoad",
                        "Check for load more things, if can skip this to avoid duplicacy"
                    )
                } else {
                    Log.e("ContentValues", "native ad id ${context.getString(R.string.nativeId)}")
                    entry.loadAds(context, context.getString(R.string.nativeId))
                }
            }
        }
    }


    /**
     * The footer is a plain Any(), which getItemViewType treats as the loading row. Only the new
     * last position is notified.
     */
    fun addLoadingFooter() {
        updatedList.add(Any())
        notifyItemInserted(updatedList.size - 1)
    }

    /**
     * Removes whatever entry is last, as long as it is non-null. It must therefore follow
     * addLoadingFooter with nothing appended in between.
     */
    fun removeLoadingFooter() {
        // On an empty updatedList this index is -1, and the lookup below throws.
        val position = updatedList.size - 1
        if (updatedList[position] != null) {
            updatedList.removeAt(position)
            notifyItemRemoved(position)
        }
    }


    /**
     * Receives the NewsItem of a tapped news card.
     */
    interface OnNewsClickListener {
        fun onNewsView(newsItem: NewsItem)
    }

    class OngoingViewHolder(view: StockNewsItemBinding) : RecyclerView.ViewHolder(view.root) {
        var ongoingBinding = view
    }

    /**
     * The holders only keep their bindings for onBindViewHolder.
     */
    class NativeAdViewHolder(var viewBinding: NativeSmallTemplateBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class LoadMoreViewHolder(view: ProgressItemBinding) : RecyclerView.ViewHolder(view.root) {
        var itemProgressBinding = view
    }
}
