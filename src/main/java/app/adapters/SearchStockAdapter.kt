/*
 * Shows search results that mix NamedLink entries with native ad slots in one RecyclerView. The
 * adapter works on the very list passed in, so addAll grows the caller's list, and getUpdatedList
 * hands that same list back. NamedLink rows show the name and report taps, with the item and its
 * position, to the SearchOptionListener. NativeAdItem rows get their ad either from preLoadAds or
 * on first bind; once an ad is there, the ad view's asset views are wired before the content is
 * filled in.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalrotra.sipcalc.ads.NativeAdItem
import app.binding.NativeSmallTemplateBinding
import app.binding.NewNativeSmallTemplateBinding
import app.binding.RvSearchBinding
import app.model2.NamedLink
import com.google.android.gms.ads.nativead.NativeAd
import com.dalrotra.emi.R

class SearchStockAdapter
@JvmOverloads constructor(
    private val context: Context,
    private val searchList: MutableList<Any>,
    val screenerDataClickListener: SearchOptionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Used only as the log tag in preLoadAds.
    private val tag: String = SearchStockAdapter::class.java.name
    // Same object as searchList, not a copy.
    private val items: MutableList<Any> = searchList
    private val adViewType = 1
    private val stockViewType = 2
    // NamedLink gives type 0, NativeAdItem gives type 1 and anything else type 2; types 0 and 2
    // both inflate the search row layout.
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is NamedLink -> 0
            items[position] is NativeAdItem -> adViewType
            else -> stockViewType
        }


    }

    // Items are appended without per-item notifications, then one notifyDataSetChanged rebinds
    // every row.
    fun addAll(moveResults: List<NamedLink>) {
        for (result in moveResults) {
            add(result)
        }
        notifyDataSetChanged()
    }

    private fun add(r: NamedLink) {
        items.add(r)
    }

    // Returns the live backing list, not a snapshot.
    fun getUpdatedList(): MutableList<Any> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewBinding: ViewBinding? = null
        when (viewType) {
            0 -> {
                viewBinding =
                    RvSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return StockViewHolder(viewBinding)
            }
            adViewType -> {
                viewBinding = NewNativeSmallTemplateBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
                return ViewBindingHolder(viewBinding);
            }
            else -> {
                viewBinding =
                    RvSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return StockViewHolder(viewBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StockViewHolder) {
            val stockDetails = items[position] as NamedLink
            val name = stockDetails.name
            holder.viewBinding.idTvName.setText(name)
            // The listener keeps the position from bind time, and each bind sets a new listener in
            // place of the old one.
            holder.viewBinding.cvSearch.setOnClickListener(SearchOptionClickListener(stockDetails,position))
        } else if (holder is ViewBindingHolder) {
            var ad: NativeAd? = null;
            val nativeAdItem = items[position] as NativeAdItem
            ad = nativeAdItem.nativeAd
            // With no ad loaded yet this only starts a load; the row is filled in when it is bound
            // again as the ad arrives.
            if (ad == null) {
                nativeAdItem.loadAds(context, context.getString(R.string.nativeId)) { notifyItemChanged(position) }
            } else {
                // The call-to-action, icon, headline, rating and advertiser views are registered
                // on the NativeAdView before NativeAdBinder fills it, so the ad view knows which
                // child shows which asset.
                holder.viewBinding.nativeAdView
                    .setCallToActionView(holder.viewBinding.cta)
                holder.viewBinding.nativeAdView
                    .setIconView(holder.viewBinding.icon)
                holder.viewBinding.nativeAdView
                    .setHeadlineView(holder.viewBinding.primary)
                holder.viewBinding.nativeAdView
                    .setStarRatingView(holder.viewBinding.ratingBar)

                holder.viewBinding.nativeAdView
                    .setAdvertiserView(holder.viewBinding.secondary)
                val nativeAdBinder = NativeAdBinder()
                nativeAdBinder.populateGoogleNativeAdView(ad, holder.viewBinding.nativeAdView, context)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (items.size > 0) items.size else 0
    }

    class StockViewHolder(var viewBinding: RvSearchBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class NativeAdViewHolder(var viewBinding: NativeSmallTemplateBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    interface SearchOptionListener {
        fun onSearchOption(stockDetails: NamedLink,position: Int)
    }

    // An inner class, so onClick can reach the adapter's screenerDataClickListener.
    private inner class SearchOptionClickListener(
        private val stockDetails: NamedLink,
        var position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            screenerDataClickListener.onSearchOption(stockDetails,position)
        }
    }

    // Starts a load for every ad slot that has no ad yet, so ads can be ready before their rows
    // are bound; slots that already hold an ad are only logged.
    fun preLoadAds() {
        for (entry in items) {
            if (entry is NativeAdItem) {
                if (entry.nativeAd != null) {
                    Log.e("ScreenerSearchAdapterPreLoad", "Check for load more things, if can skip this to avoid duplicacy")
                } else {
                    Log.e(tag, "native ad id " + context.getString(R.string.nativeId))
                    entry.loadAds(context, context.getString(R.string.nativeId))
                }
            }

        }
    }
}
