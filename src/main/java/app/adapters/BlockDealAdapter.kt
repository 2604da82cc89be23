/*
 * Shows a paged list of deals in a RecyclerView, with one row per deal and an optional spinner row
 * at the end. Callers feed a page through addAll, then call addLoadingFooter, which appends an
 * empty placeholder deal and sets hasLoadingFooter. getItemViewType reads that flag to map the
 * last position to the progress layout. removeLoadingFooter has to run before the next page is
 * added, since the footer is only recognised in the last slot. The whole list can also be swapped
 * with setonInsiderList, which shares the caller's list object.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BlockDealItemBinding
import app.binding.ProgressItemBinding
import app.model2.BulkDeal as BlockDeal
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import java.util.Locale

class BlockDealAdapter(val context: Context, private val onBlockListener: BlockListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val ITEM = 1
        private const val LOADING = 0
    }

    /**
     * True while the last element of items is the placeholder added by addLoadingFooter.
     */
    private var hasLoadingFooter = false
    /**
     * Holds real deals and, when hasLoadingFooter is set, one trailing placeholder. Every method
     * except getItemCount dereferences it with !!, so it must be non-null when they run.
     */
    private var items: MutableList<BlockDeal>? = mutableListOf<BlockDeal>()

    /**
     * A null list counts as zero rows; otherwise the footer placeholder is included in the count.
     */
    override fun getItemCount(): Int {
        return items?.let {
            items!!.size
        } ?: 0
    }

    // The last row is the loading footer while one is shown
    override fun getItemViewType(position: Int): Int {
        // Example: four deals plus a footer give a size of 5, so position 4 is LOADING and
        // positions 0 to 3 are ITEM.
        return if (position == items!!.size - 1 && hasLoadingFooter)
            LOADING
        else
            ITEM
    }

    /**
     * Each branch below sets both visibility and text, so a recycled row never keeps values from
     * the deal it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            LOADING -> {
                (holder as BlockProgressViewHolder).itemProgressBinding.loadMoreProgress.visibility =
                    View.VISIBLE
            }
            ITEM -> {
                val ongoingHolder = holder as BlockOngoingViewHolder
                val beans = items!![position]
                if (!beans.clientName.isNullOrEmpty()) {
                    ongoingHolder.ongoingBinding.idTvSecurityName.visibility = View.VISIBLE
                    ongoingHolder.ongoingBinding.idTvSecurityName.text = beans.clientName
                } else{
                    ongoingHolder.ongoingBinding.idTvSecurityName.gone()
                }
                // Example: quantity 100 and price 25.5 give "100 @ Rs. 25.5". The separator makes
                // this string never empty, so the isNotEmpty checks below always pass.
                val quantityPriceValue = beans.quantity + " @ Rs. " + beans.price


                // A missing side hides the whole line rather than leaving a blank one.
                if(beans.buySellName.isNullOrEmpty()) {
                    ongoingHolder.ongoingBinding.idTvSoldBoughtValue.gone()
                } else{
                    ongoingHolder.ongoingBinding.idTvSoldBoughtValue.visibility = View.VISIBLE
                    // The side is lowercased first, so "BUY" and "Buy" also match. Values other
                    // than buy or sell clear this view's text.
                    if (beans.buySellName!!.lowercase(Locale.getDefault()).equals("buy", false)){
                        val boughtTitle="Bought"
                        if (boughtTitle.isNotEmpty() && quantityPriceValue.isNotEmpty())
                            // The action word and the amount sit in separate font tags, so
                            // "Bought" takes the green resource colour and the amount takes
                            // BrandBlack.
                            ongoingHolder.ongoingBinding.idTvSoldBoughtValue.text = Html.fromHtml(
                                "<font color=" + ContextCompat.getColor(context, R.color.green) +">" + "Bought " + "</font><font color=" + ContextCompat.getColor(context, R.color.BrandBlack) +
                                        ">" + quantityPriceValue + "</font>", Html.FROM_HTML_MODE_LEGACY
                            )
                    }
                    else if (beans.buySellName!!.lowercase(Locale.getDefault()).equals("sell", false)){
                        val soldTitle="Sold"
                        if (soldTitle.isNotEmpty() && quantityPriceValue.isNotEmpty())
                            // Same layout as the buy case, but "Sold" takes the red resource
                            // colour.
                            ongoingHolder.ongoingBinding.idTvSoldBoughtValue.text = Html.fromHtml(
                                "<font color=" + ContextCompat.getColor(context, R.color.red) +">" + "Sold " + "</font><font color=" + ContextCompat.getColor(context, R.color.BrandBlack) +
                                        ">" + quantityPriceValue + "</font>", Html.FROM_HTML_MODE_LEGACY
                            )
                    }
                    else {
                        ongoingHolder.ongoingBinding.idTvSoldBoughtValue.text = ""
                    }


                }
                if(!beans.date.isNullOrEmpty()) {
                    // The input pattern reads a two-digit year, month, day, a literal T and a
                    // 24-hour time. The output pattern asks for the full weekday, the day, the
                    // short month name and a four-digit year.
                    val input="yy-MM-dd'T'HH:mm:ss"
                    val output="EEEE, dd MMM yyyy"
                    val dealDate : String=beans.date!!.trim()
                    // The conversion itself is done by AppUtils.convertParseDate, and its result
                    // is shown through toString().
                    val result=AppUtils.convertParseDate(dealDate,input,output)
                    ongoingHolder.ongoingBinding.idTvDate.text = Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + result.toString() + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    ongoingHolder.ongoingBinding.idTvDate.text = ""
                }
            }
        }
    }

    /**
     * Bindings are inflated without attaching to parent, because RecyclerView adds the view
     * itself. Any view type other than ITEM or LOADING falls back to the deal row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        ITEM -> {
            val view =
                BlockDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BlockOngoingViewHolder(view)
        }
        LOADING -> {
            val progressBinding =
                ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BlockProgressViewHolder(progressBinding)
        }
        else -> {
            val itemBinding =
                BlockDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BlockOngoingViewHolder(itemBinding)
        }

    }

    /**
     * Assumes the last element is the footer placeholder, and get(size - 1) throws on an empty
     * list. The flag is cleared first, so the new last position is bound as a deal.
     */
    fun removeLoadingFooter() {
        hasLoadingFooter = false
        val position = items!!.size - 1
        val item = items!!.get(position)
        if (item != null) {
            items!!.removeAt(position)
           notifyItemRemoved(position)

        }
    }

    /**
     * Notifies one insertion at the new last index, so RecyclerView can animate just that row.
     */
    fun add(OnBlockDealModel: BlockDeal) {
        items!!.add(OnBlockDealModel)
        notifyItemInserted(items!!.size - 1)

    }

    /**
     * Sends results one by one through add, so n results give n separate insert notifications.
     * Call removeLoadingFooter first, or the new deals land after the placeholder.
     */
    fun addAll(moveResults: List<BlockDeal>) {
        for (result in moveResults) {
            add(result)
        }
    }
    /**
     * The placeholder is a default-constructed deal that is never bound as a deal, because the
     * flag turns its position into the LOADING type.
     */
    fun addLoadingFooter() {
        hasLoadingFooter = true
        add(BlockDeal())

    }

    class BlockOngoingViewHolder(var ongoingBinding: BlockDealItemBinding) :
        RecyclerView.ViewHolder(ongoingBinding.root)

    interface BlockListener {
        fun onBlockView(beans : BlockDeal)

    }

    /**
     * Replaces the list reference without notifying RecyclerView and without touching
     * hasLoadingFooter. The caller must refresh the view and remove any footer beforehand. Later
     * add calls write into the caller's own list.
     */
    fun setonInsiderList(blockList: MutableList<BlockDeal>?) {
        this.items = blockList

    }

    /**
     * onBindViewHolder only switches this row's loadMoreProgress spinner to visible.
     */
    class BlockProgressViewHolder(var itemProgressBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root)

}
