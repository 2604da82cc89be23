/*
 * Shows a paged list of deal rows in a RecyclerView, with a progress row at the end while more
 * data loads. Callers fill the list with setonInsiderList or add and addAll, and wrap each page
 * fetch in addLoadingFooter and removeLoadingFooter. The footer is an empty BulkDeal placeholder
 * kept in the same list, and the loadingFooterShown flag makes getItemViewType treat the last
 * position as the progress row. onCreateViewHolder and onBindViewHolder switch on that view type
 * to inflate and fill either a progress holder or a deal holder. A deal row shows the client name,
 * a colored bought or sold label with quantity and price, and a reformatted date.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BlockDealItemBinding
import app.binding.ProgressItemBinding
import app.model2.BulkDeal
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import java.util.ArrayList
import java.util.Locale

/**
 * The context is used only to resolve color resources when row text is built as HTML.
 */
class OrderListAdapter(
    val context: Context,
    private val onBlockListener: OnBlockListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnBlockListener {
        fun onBlockView(bulkDeal: BulkDeal)
    }

    /**
     * This is nullable because setonInsiderList accepts null, and then getItemCount reports 0. The
     * other methods dereference it with !!, so they need a non-null list.
     */
    private var items: MutableList<BulkDeal>? = ArrayList()
    /**
     * This is true between addLoadingFooter and removeLoadingFooter. The flag, not the list
     * content, decides whether the last row is drawn as a progress row.
     */
    private var loadingFooterShown = false

    /**
     * The list is stored by reference, so later changes the caller makes to it show up here. No
     * change notification is sent, so the view refreshes only when the adapter is notified some
     * other way.
     */
    fun setonInsiderList(item: MutableList<BulkDeal>?) {
        items = item
    }

    fun add(OnBlockDealModel: BulkDeal) {
        items!!.add(OnBlockDealModel)
        // The new item is announced at the new last index. For example, a list of 5 grows to 6 and
        // position 5 is reported as inserted.
        notifyItemInserted(items!!.size - 1)
    }

    /**
     * Items are inserted one at a time, so each one gets its own insertion notice. While the
     * footer is shown, call removeLoadingFooter first; otherwise new items go after the
     * placeholder and the last new item is drawn as the progress row.
     */
    fun addAll(moveResults: List<BulkDeal>) {
        for (result in moveResults) {
            add(result)
        }
    }

    /**
     * This removes whatever item is last, on the basis that it is the footer placeholder. On an
     * empty list the position is -1 and the index lookup throws.
     */
    fun removeLoadingFooter() {
        loadingFooterShown = false
        val position = items!!.size - 1
        val result = items!![position]
        if (result != null) {
            items!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The flag is set before add, so that when the inserted row is bound, the last position
     * already resolves to LOADING.
     */
    fun addLoadingFooter() {
        loadingFooterShown = true
        add(BulkDeal())
    }

    override fun getItemCount(): Int = if (items == null) 0 else items!!.size

    override fun getItemViewType(position: Int): Int {
        // Only the last position, and only while the flag is set, is LOADING. For example, with 11
        // items and the footer shown, position 10 is LOADING and positions 0 to 9 are ITEM.
        return if (position == items!!.size - 1 && loadingFooterShown) LOADING else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            LOADING -> {
                // This cast relies on onCreateViewHolder having built the holder for the same view
                // type.
                val progressHolder = holder as ItemProgressHolder
                progressHolder.itemProgressBinding.loadMoreProgress.visibility = View.VISIBLE
            }
            ITEM -> {
                val viewHolder = holder as OngoingHolder
                val bulkDeal = items!![position]
                // Holders are recycled, so a non-empty name must set the view visible again after
                // an earlier bind may have hidden it.
                bulkDeal.clientName?.let {
                    if (it.isNotEmpty()) {
                        viewHolder.ongoingBinding.idTvSecurityName.text = it
                        viewHolder.ongoingBinding.idTvSecurityName.visibility = View.VISIBLE
                    } else viewHolder.ongoingBinding.idTvSecurityName.gone()
                } ?: viewHolder.ongoingBinding.idTvSecurityName.gone()
                // For example, quantity 500 and price 120.5 give "500 @ Rs. 120.5".
                val value = "${bulkDeal.quantity} @ Rs. ${bulkDeal.price}"
                bulkDeal.buySellName?.let {
                    if (it.isNotEmpty()) {
                        // Compared case-insensitively in the default locale. Any value other than
                        // buy or sell hides the view.
                        if (it.lowercase(Locale.getDefault()).equals("buy")) {
                            val str = "Bought"
                            viewHolder.ongoingBinding.idTvSoldBoughtValue.visibility = View.VISIBLE
                            if (str.isNotEmpty() && value.isNotEmpty()) {
                                // The verb goes in a green font tag and the amount in a BrandBlack
                                // one. Each color is the integer that ContextCompat.getColor
                                // returns, written into the HTML.
                                viewHolder.ongoingBinding.idTvSoldBoughtValue.text =
                                    Html.fromHtml(
                                        "<font color=${
                                            ContextCompat.getColor(
                                                context,
                                                R.color.green
                                            )
                                        }>${str} </font><font color=" +
                                                "${
                                                    ContextCompat.getColor(
                                                        context,
                                                        R.color.BrandBlack
                                                    )
                                                }>${value}</font>", FROM_HTML_MODE_LEGACY
                                    )
                            }
                        } else if (it.lowercase(Locale.getDefault()).equals("sell")) {
                            val str = "Sold"
                            viewHolder.ongoingBinding.idTvSoldBoughtValue.visibility = View.VISIBLE
                            if (str.isNotEmpty() && value.isNotEmpty()) {
                                viewHolder.ongoingBinding.idTvSoldBoughtValue.text =
                                    Html.fromHtml(
                                        "<font color=${
                                            ContextCompat.getColor(
                                                context,
                                                R.color.red
                                            )
                                        }>${str} </font><font color=" +
                                                "${
                                                    ContextCompat.getColor(
                                                        context,
                                                        R.color.BrandBlack
                                                    )
                                                }>${value}</font>", FROM_HTML_MODE_LEGACY
                                    )
                            }
                        } else {
                            viewHolder.ongoingBinding.idTvSoldBoughtValue.gone()
                        }
                    } else {
                        viewHolder.ongoingBinding.idTvSoldBoughtValue.gone()
                    }
                } ?: viewHolder.ongoingBinding.idTvSoldBoughtValue.gone()
                bulkDeal.date?.let {
                    if (it.isNotEmpty()) {
                        // The trimmed date string is converted by AppUtils from a
                        // year-month-day-with-time pattern to a weekday, day, month-name and year
                        // pattern. The result is shown in BrandBlack.
                        val dateC = AppUtils.convertParseDate(
                            it.trim(),
                            "yy-MM-dd'T'HH:mm:ss",
                            "EEEE, dd MMM yyyy"
                        )
                        viewHolder.ongoingBinding.idTvDate.text = Html.fromHtml(
                            "<font color=" +
                                    "${
                                        ContextCompat.getColor(
                                            context,
                                            R.color.BrandBlack
                                        )
                                    }>${dateC}</font>", FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        // The date text is cleared so that a recycled row does not keep the date
                        // from its previous bind.
                        viewHolder.ongoingBinding.idTvDate.text = ""
                    }
                } ?: run { viewHolder.ongoingBinding.idTvDate.text = "" }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            LOADING -> {
                val binding =
                    ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemProgressHolder(binding)
            }
            ITEM -> {
                val binding =
                    BlockDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OngoingHolder(binding)
            }
            else -> {
                // An unknown view type falls back to a deal-row holder, the same as ITEM.
                val binding =
                    BlockDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OngoingHolder(binding)
            }
        }
    }

    companion object {
        // View types: the loading footer row and a regular deal row
        private const val ITEM = 1
        private const val LOADING = 0
    }

    init {
        items = ArrayList()
    }

    /**
     * This holder exposes the deal-row binding that onBindViewHolder fills.
     */
    class OngoingHolder(var ongoingBinding: BlockDealItemBinding) :
        RecyclerView.ViewHolder(ongoingBinding.root)

    /**
     * This holder exposes the progress-row binding; only its loadMoreProgress visibility is set
     * during binding.
     */
    class ItemProgressHolder(var itemProgressBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root)
}
