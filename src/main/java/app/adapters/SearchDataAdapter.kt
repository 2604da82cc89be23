/*
 * Feeds a search result list made of stock rows, native ad rows and a progress row, choosing the
 * row kind from the class of each element in updatedList. updatedList is the caller's own list, so
 * additions from either side show up here once a notify call is made. Stock rows pass taps to
 * OnSearchDataListener. Ad rows either bind an ad that is already loaded or start loading one, and
 * preLoadAds can start those loads ahead of binding.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewNativeSmallTemplateBinding
import app.binding.ProgressItemBinding
import app.binding.RvSearchBinding
import app.model2.WatchlistStock
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.ads.NativeAdItem

class SearchDataAdapter(val context: Context, onDataList: MutableList<Any>, private val onSearchDataListener: OnSearchDataListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val logTag = SearchDataAdapter::class.java.simpleName
    // Shares the caller's list instead of copying it
    val updatedList: MutableList<Any> = onDataList
    private var items: ArrayList<Any> = ArrayList()


    class ProgressViewHolder(var itemProgressBinding: ProgressItemBinding) : RecyclerView.ViewHolder(itemProgressBinding.root)
    class SearchItemViewHolder(var ongoingBinding: RvSearchBinding) : RecyclerView.ViewHolder(ongoingBinding.root)
    class NativeAdViewHolder(var viewBinding: NewNativeSmallTemplateBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * WatchlistStock maps to 1 and NativeAdItem to 2. Anything else gets 0, which
     * onCreateViewHolder and onBindViewHolder draw as the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            updatedList.get(position) is WatchlistStock -> 1
            updatedList.get(position) is NativeAdItem -> 2
            else -> 0
        }
    }

    fun removeLoadingFooter() {
        val position = items.size - 1
        val item = items.getOrNull(position)
        if (item != null) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun add(onSearchDataModel: WatchlistStock) {
        items.add(onSearchDataModel)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Appends straight to the shared updatedList and redraws everything, so new stocks appear
     * after any rows already present, including ads.
     */
    fun addAll(moveResults: List<WatchlistStock>) {
        for (result in moveResults) {
            updatedList.add(result)
        }
        notifyDataSetChanged()
    }

    fun addLoadingFooter() {
        add(WatchlistStock())
    }


    override fun getItemCount(): Int {
        // The row count comes from updatedList, the same list that getItemViewType and
        // onBindViewHolder index into.
        return updatedList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val binding = RvSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = SearchItemViewHolder(binding)
            }
            2 -> {
                val nativeViewBinding = NewNativeSmallTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = NativeAdViewHolder(nativeViewBinding)
            }
            else -> {
                val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = ProgressViewHolder(binding)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val model = updatedList[position] as WatchlistStock
                holder as SearchItemViewHolder
                // A null or empty name is shown as empty text, so a recycled holder never keeps an
                // older stock's name.
                if (model.name != null && model.name!!.length > 0) {
                    holder.ongoingBinding.idTvName.text = model?.name
                } else {
                    holder.ongoingBinding.idTvName.text = ""
                }
                // The click passes along the model captured when this row was bound.
                holder.ongoingBinding.cvSearch.setOnClickListener {
                    onSearchDataListener.onSearchDataView(model)
                }
            }
            2 -> {
                // A loaded ad is bound into the NativeAdView. If nativeAd is still null, loading
                // starts instead and the row is bound again when the ad arrives.
                holder as NativeAdViewHolder
                (updatedList[position] as NativeAdItem).nativeAd?.let { googleNativeAd ->
                    holder.viewBinding.nativeAdView.callToActionView = holder.viewBinding.cta
                    holder.viewBinding.nativeAdView.iconView = holder.viewBinding.icon
                    holder.viewBinding.nativeAdView.headlineView = holder.viewBinding.primary
                    holder.viewBinding.nativeAdView.starRatingView = holder.viewBinding.ratingBar
                    holder.viewBinding.nativeAdView.advertiserView = holder.viewBinding.secondary
                    NativeAdBinder().populateGoogleNativeAdView(googleNativeAd, holder.viewBinding.nativeAdView, context)

                } ?: run {
                    (updatedList[position] as NativeAdItem).loadAds(context,context.getString(R.string.nativeId)) { notifyItemChanged(position) }
                }
            }
            else -> {
                holder as ProgressViewHolder
                // Progress rows are only ever bound to ProgressViewHolder, and their bar is shown
                // on each bind.
                holder.itemProgressBinding.loadMoreProgress.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Walks updatedList and starts a load for each NativeAdItem that has no ad yet, using the
     * nativeId string resource. Items that already hold an ad are only logged. No callback is
     * passed here, so these loads do not themselves trigger a rebind.
     */
    fun preLoadAds() {
        for (ad in updatedList) {
            if (ad is NativeAdItem) {
                if (ad.nativeAd == null) {
                    Log.e(logTag,"native ad id " + context.getString(R.string.nativeId))
                    ad.loadAds(context,context.getString(R.string.nativeId))
                }else{
                    Log.e("OnSearchDataAdapterPreLoad","Check for load more things, if can skip this to avoid duplicacy")
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives the stock whose card was tapped.
     */
    interface OnSearchDataListener {
        fun onSearchDataView(model: WatchlistStock)
    }

    companion object

}
