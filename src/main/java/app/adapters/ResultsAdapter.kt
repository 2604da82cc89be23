/*
 * Backs a paged RecyclerView list of security snapshots that can show a loading footer row. All
 * rows live in one mutable list. addLoadingFooter appends an empty SecuritySnapshot as a
 * placeholder and sets a flag, and while that flag is set getItemViewType treats the last position
 * as the progress row. Because removeLoadingFooter drops whatever is last, the footer should be
 * removed before the next page is appended with addAll, so the placeholder is still the last
 * entry.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressItemBinding
import app.binding.UpcomingResultItemBinding
import app.model2.SecuritySnapshot
import com.dalrotra.sipcalc.common.AppUtils

class ResultsAdapter(
    context: Context,
    private val resultListener: ResultListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable because setonNewsList can store a null list; getItemCount reports 0 in that case.
     */
    private var items: MutableList<SecuritySnapshot>? = ArrayList()

    /**
     * The flag is cleared first, then the entry at the last index is removed as the placeholder.
     * The list must not be empty: with zero items the position is -1 and the index lookup throws.
     */
    fun removeLoadingFooter() {
        loadingFooter = false
        val position = items!!.size - 1
        val snapshot = items!![position]
        if (snapshot != null) {
            items!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Only the one new position is notified; with 3 items already present, the new one is reported
     * as inserted at index 3.
     */
    fun add(snapshot: SecuritySnapshot) {
        items!!.add(snapshot)
        notifyItemInserted(items!!.size - 1)
    }

    /**
     * When clearFirst is set and the list is non-empty, the old rows are dropped and a full
     * refresh is signalled. The new snapshots are then appended one at a time, each with its own
     * insert notification.
     */
    fun addAll(moveResults: List<SecuritySnapshot>, clearFirst: Boolean = false) {
        if (clearFirst && this.items != null && this.items!!.size > 0) {
            this.items!!.clear()
            this.items = ArrayList()
            notifyDataSetChanged()
        }

        for (snapshot in moveResults) {
            add(snapshot)
        }
    }

    /**
     * When true, the final list entry is the placeholder and is drawn as a progress row instead of
     * a data row.
     */
    private var loadingFooter = false

    fun addLoadingFooter() {
        loadingFooter = true
        // The empty snapshot's fields are never bound, because its position reports the loading
        // view type.
        add(SecuritySnapshot())
    }

    fun clearData() {
        items = ArrayList()
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    // While the footer is shown, the last item is the loading placeholder
    override fun getItemViewType(position: Int): Int {
        // For example, with 5 items and the flag set, only position 4 becomes the loading row.
        return if (position == items!!.size - 1 && loadingFooter) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val ongoingBinding = UpcomingResultItemBinding.inflate(inflater, parent, false)
                viewHolder = OngoingViewHolder(ongoingBinding)
            }
            VIEW_TYPE_LOADING -> {
                val progressItemBinding = ProgressItemBinding.inflate(inflater, parent, false)
                viewHolder = ProgressViewHolder(progressItemBinding)
            }
            else -> {
                val ongoingBinding = UpcomingResultItemBinding.inflate(inflater, parent, false)
                viewHolder = OngoingViewHolder(ongoingBinding)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: SecuritySnapshot
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_NORMAL) {
            val viewHolder = holder as OngoingViewHolder
            item = items!![position]

            viewHolder.ongoingBinding.idTvName.text = item.securityName.toString()
            // The text fields are reset before binding because a recycled holder keeps the
            // previous row's text; a null or empty field stays blank.
            viewHolder.ongoingBinding.idTvMarketCap.text = ""
            viewHolder.ongoingBinding.idTvLtp.text = ""
            viewHolder.ongoingBinding.idTvRate.text = ""
            item.marketCap?.let { marketCap ->
                if (marketCap.isNotEmpty()) {
                    viewHolder.ongoingBinding.idTvMarketCap.text = AppUtils.formatToCrore(marketCap.toDouble())
                }
            }

            item.ltp?.let { ltp ->
                if (ltp.isNotEmpty()) {
                    viewHolder.ongoingBinding.idTvLtp.text = item.ltp.toString()
                }
            }

            item.changePercent?.let { changePercent ->
                if (changePercent.isNotEmpty()) {
                    // A percent sign is appended to the change value, so "1.25" is shown as
                    // "1.25%".
                    viewHolder.ongoingBinding.idTvRate.text = item.changePercent + "%"
                }
            }

        } else if (viewType == VIEW_TYPE_LOADING) {

            val loadingViewHolder = holder as ProgressViewHolder
            loadingViewHolder.itemProgressBinding.loadMoreProgress.visibility= View.VISIBLE

        }
    }

    companion object {
        /**
         * The loading type is 0 and normal rows are 1; both onCreateViewHolder and
         * onBindViewHolder branch on these two values.
         */
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    class ProgressViewHolder(itemProgressBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root) {
        var itemProgressBinding = itemProgressBinding
    }

    class OngoingViewHolder(ongoingBinding: UpcomingResultItemBinding) :
        RecyclerView.ViewHolder(ongoingBinding.root) {
        var ongoingBinding: UpcomingResultItemBinding

        init {
            this.ongoingBinding = ongoingBinding

        }
    }


    /**
     * The caller's list object is kept as is, with no copy and no notify call, so later add and
     * remove calls change that same list.
     */
    fun setonNewsList(newsList: MutableList<SecuritySnapshot>?){
        items=newsList
    }

    fun typeOfData(dataType : String){}

    interface ResultListener{
        fun onResults(item: SecuritySnapshot)
    }
}
