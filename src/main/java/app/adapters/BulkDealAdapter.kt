/*
 * Feeds a RecyclerView with block-deal rows held in one mutable list, plus an optional loading row
 * at its end. Paging code calls addLoadingFooter before a fetch, removeLoadingFooter after it and
 * addAll with the results, and each change is reported to the RecyclerView item by item. The
 * isLoadingFooter flag decides whether the last list entry is drawn as a progress row or as a
 * deal, so the flag and the placeholder entry are set and cleared together. Deal rows show the
 * client name, a coloured bought or sold line and a reformatted date.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BulkDealItemBinding
import app.binding.ProgressItemBinding
import app.model2.BlockDeal
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import java.util.Locale

class BulkDealAdapter(val context: Context, private val onBulkListener: BulkViewListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These view type values are returned by getItemViewType and matched in onCreateViewHolder
         * and onBindViewHolder; the loading row is 0 and every deal row is 1.
         */
        private const val OngoingViewType = 1
        private const val LoadingViewType = 0
    }
    private var bulkDataList: MutableList<BlockDeal>? = ArrayList()
    /**
     * True while the last entry of bulkDataList is the placeholder from addLoadingFooter rather
     * than a real deal.
     */
    private var isLoadingFooter = false

    /**
     * This expects addLoadingFooter to have been the last addition, because it drops whatever
     * entry is last; on an empty list the index is -1 and the lookup throws.
     */
    fun removeLoadingFooter() {
        isLoadingFooter = false
        val position = bulkDataList!!.size - 1
        val item = bulkDataList!![position]
        if (item != null) {
            bulkDataList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Appends one entry and notifies only its new position, so rows already on screen are not
     * rebound.
     */
    fun add(OnBulkDealModel: BlockDeal) {
        bulkDataList!!.add(OnBulkDealModel)
        notifyItemInserted(bulkDataList!!.size - 1)
    }

    /**
     * Calls add once per result, giving one insert notification per item. If a footer is still
     * present, the results go after it and getItemViewType would then draw the last deal as the
     * loading row, so removeLoadingFooter runs first.
     */
    fun addAll(moveResults: List<BlockDeal>) {
        for (result in moveResults) {
            add(result)
        }
    }

    /**
     * The footer is an empty BlockDeal; only the flag, set before the add, makes getItemViewType
     * treat it as the progress row.
     */
    fun addLoadingFooter() {
        isLoadingFooter = true
        val blockDeal = BlockDeal()
        add(blockDeal)
    }

    init {
        bulkDataList = ArrayList()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with four deals and a footer the size is 5, so position 4 gives LoadingViewType
        // and positions 0 to 3 give OngoingViewType; with the flag false every position is a deal.
        return if (position == bulkDataList!!.size - 1 && isLoadingFooter) LoadingViewType else OngoingViewType
    }

    override fun getItemCount(): Int {
        // The list is nullable because setbulkDataList accepts null, and in that case no rows are
        // shown.
        return if (bulkDataList == null) 0 else bulkDataList!!.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OngoingViewType -> {
                val view = BulkDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OngoingViewHolder(view)
            }
            LoadingViewType -> {
                val loadingBinding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProgressViewHolder(loadingBinding)
            }
            else -> {
                val bItemBinding = BulkDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OngoingViewHolder(bItemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            OngoingViewType -> {
                val ongoingViewHolder = holder as OngoingViewHolder
                val blockDeal = bulkDataList!![position]
                // The name view is hidden for a null or empty client name and made visible again
                // otherwise, which matters because holders are reused between rows.
                if (blockDeal.clientName != null)
                    if (blockDeal.clientName!!.isNotEmpty()) {
                        ongoingViewHolder.ongoingBinding.idTvSecurityName.visibility = View.VISIBLE
                        ongoingViewHolder.ongoingBinding.idTvSecurityName.setText(blockDeal.clientName)
                    } else {

                        ongoingViewHolder.ongoingBinding.idTvSecurityName.gone()
                    }
                else {

                    ongoingViewHolder.ongoingBinding.idTvSecurityName.gone()
                }

                // Built by string concatenation, e.g. quantity 500 and price 120.5 give "500 @ Rs.
                // 120.5".
                val buySellNoInfo = blockDeal.quantity.toString() + " @ Rs. " + blockDeal.price
                if (blockDeal.buySellName != null) {
                    if (blockDeal.buySellName!!.isNotEmpty()) {
                        ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.visibility = View.VISIBLE
                        // The side is lowercased and compared to "buy" or "sell". Any other value
                        // hides the text view.
                        if (blockDeal.buySellName!!.lowercase(Locale.getDefault()).equals("buy", false)) {
                            val actionLabel = "Bought"
                            if (actionLabel.isNotEmpty() && buySellNoInfo.isNotEmpty()) {
                                // The action word uses the green colour and the quantity and price
                                // text the brand black colour, each colour int written into a font
                                // tag and parsed in legacy HTML mode.
                                ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.setText(Html.fromHtml("<font color=" + ContextCompat.getColor(context, R.color.green) + ">Bought </font>" + "<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + buySellNoInfo + "</font>", Html.FROM_HTML_MODE_LEGACY))

                            }
                        } else if (blockDeal.buySellName!!.lowercase(Locale.getDefault()).equals("sell", false)) {
                            val actionLabel ="Sold"
                            if (actionLabel.isNotEmpty() && buySellNoInfo.isNotEmpty()) {
                                ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.setText(Html.fromHtml("<font color=" + ContextCompat.getColor(context, R.color.red) + ">Sold </font>" + "<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + buySellNoInfo + "</font>", Html.FROM_HTML_MODE_LEGACY))
                            }
                        } else {
                            ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.gone()
                        }
                    }
                    else {

                        ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.gone()
                    }
                }
                else {

                    ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.gone()
                }

                // Cleared before the checks so a reused view never keeps an earlier deal's date
                // when this deal has a null or empty one.
                ongoingViewHolder.ongoingBinding.idTvDate.text = ""
                if (blockDeal.date != null) {
                    val dealDate = blockDeal.date
                    if (dealDate!!.isNotEmpty()) {
                        // The trimmed string is passed to AppUtils.convertParseDate with the input
                        // pattern first and the weekday-first output pattern second.
                        val revisedDate = AppUtils.convertParseDate(dealDate.trim().toString(), "yy-MM-dd'T'HH:mm:ss", "EEEE, dd MMM yyyy")
                        ongoingViewHolder.ongoingBinding.idTvDate.setText(Html.fromHtml("<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + revisedDate + "</font>", Html.FROM_HTML_MODE_LEGACY))
                    }
                }
            }
            LoadingViewType -> {
                val loadingViewHolder = holder as ProgressViewHolder
                // The progress bar is made visible on every bind of the footer row.
                loadingViewHolder.itemProgressBinding.loadMoreProgress.visibility = View.VISIBLE
            }
        }

    }

    class OngoingViewHolder(var ongoingBinding: BulkDealItemBinding) : RecyclerView.ViewHolder(ongoingBinding.root)


    class ProgressViewHolder(var itemProgressBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root)


    /**
     * Swaps in the caller's list by reference and makes no notify call, so nothing is redrawn
     * until the RecyclerView is told of the change; later add and footer calls then change that
     * same list.
     */
    fun setbulkDataList(bulkDataList:MutableList<BlockDeal>?){
        this.bulkDataList=bulkDataList

    }
    /**
     * This is the type of the listener the constructor takes for deal rows.
     */
    interface BulkViewListener {
        fun onBulkView(blockDeal: BlockDeal)
    }
}
