/*
 * Wraps another RecyclerView adapter and inserts native ad rows between its rows by mapping
 * positions. isAd and rowPosition turn an outer position into either an ad slot or a row index of
 * the wrapped adapter. The count, view type, holder creation and bind calls are all split on that
 * test. Ad items are loaded on first bind and cached per outer position in ads.
 */
package app.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NativeAdBinder
import app.binding.NativeSmallTemplateBinding
import com.dalrotra.sipcalc.ads.NativeAdItem

/**
 * Shows the rows of a list adapter with a native ad after every adItemInterval rows. The rows stay
 * with the wrapped adapter; its changes are passed on. An ad row stays hidden until its ad loads,
 * and is bound again then.
 */
class NativeAdAdapter private constructor(
    private val adUnitId: String,
    adapter: RecyclerView.Adapter<*>,
    private val interval: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast lets holders made by the wrapped adapter be handed back to its own
     * onBindViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    /**
     * Keyed by outer position and never cleared, so an ad slot shows the same item each time it is
     * bound again.
     */
    private val ads = HashMap<Int, NativeAdItem>()

    class ViewHolder(val binding: NativeSmallTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        // Any change to the wrapped list shifts the ad slots, so each event is passed on as a full
        // refresh rather than as a range.
        this.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /**
     * With interval 3, positions 3, 7 and 11 are ads: every (interval + 1)th slot.
     */
    private fun isAd(position: Int) = (position + 1) % (interval + 1) == 0

    /**
     * Subtracts the ad slots before the position: with interval 3, position 5 maps to row 5 - 1 =
     * 4.
     */
    private fun rowPosition(position: Int) = position - position / (interval + 1)

    /**
     * The interval must be at least 1 because it divides here. With 7 rows and interval 3 this
     * gives 7 + 2 = 9 positions, with ads at 3 and 7. With 6 rows it gives 8, and the last
     * position is an ad after the sixth row.
     */
    override fun getItemCount(): Int = adapter.itemCount + adapter.itemCount / interval

    override fun getItemViewType(position: Int): Int =
        if (isAd(position)) AD_VIEW_TYPE else adapter.getItemViewType(rowPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_VIEW_TYPE) {
            ViewHolder(NativeSmallTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            adapter.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val context = holder.itemView.context
            // The callback given to loadAds rebinds this position, so a row that was hidden while
            // loading is bound again and reads the same cached item.
            val item = ads.getOrPut(position) { NativeAdItem().also { it.loadAds(context, adUnitId) { notifyItemChanged(position) } } }
            val nativeAd = item.nativeAd
            if (nativeAd == null) {
                holder.binding.nativeAdView.visibility = View.GONE
            } else {
                holder.binding.nativeAdView.visibility = View.VISIBLE
                holder.binding.nativeAdView.callToActionView = holder.binding.cta
                holder.binding.nativeAdView.iconView = holder.binding.icon
                holder.binding.nativeAdView.headlineView = holder.binding.primary
                holder.binding.nativeAdView.starRatingView = holder.binding.ratingBar
                holder.binding.nativeAdView.advertiserView = holder.binding.secondary
                NativeAdBinder().populateGoogleNativeAdView(nativeAd, holder.binding.nativeAdView, context)
            }
        } else {
            adapter.onBindViewHolder(holder, rowPosition(position))
        }
    }

    /** `NativeAdAdapterBuilder.with(adUnitId, adapter, "small").adItemInterval(n).build()` */
    class NativeAdAdapterBuilder private constructor(
        private val adUnitId: String,
        private val adapter: RecyclerView.Adapter<*>,
    ) {
        private var interval = 1

        fun adItemInterval(interval: Int): NativeAdAdapterBuilder {
            this.interval = interval
            return this
        }

        fun build(): NativeAdAdapter = NativeAdAdapter(adUnitId, adapter, interval)

        companion object {
            /** Only the small template is drawn; layout names it. */
            @JvmStatic
            fun with(adUnitId: String, adapter: RecyclerView.Adapter<*>, layout: String): NativeAdAdapterBuilder =
                NativeAdAdapterBuilder(adUnitId, adapter)
        }
    }

    companion object {
        /**
         * Must differ from every view type of the wrapped adapter, or those rows would be created
         * and bound as ads.
         */
        private const val AD_VIEW_TYPE = 900
    }
}
