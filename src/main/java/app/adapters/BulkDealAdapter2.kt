/*
 * Binds a paged list of deals to a RecyclerView, with deal rows followed by an optional loading
 * row. A page is appended with addAll, then addLoadingFooter adds an empty placeholder deal and
 * raises hasLoadingFooter. While that flag is set, getItemViewType treats the final position as
 * the progress layout. So removeLoadingFooter must be called before the next page arrives, or the
 * new deals go after the placeholder. setbulkDataList swaps in a caller-owned list that later adds
 * write into.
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
import app.model2.BlockDeal as BulkDeal
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import java.util.Locale

class BulkDealAdapter2(val context: Context, private val onBulkListener: BulkListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val ITEM = 1
        private const val LOADING = 0
    }

    /**
     * Set only while the trailing element of items is the placeholder from addLoadingFooter.
     */
    private var hasLoadingFooter = false
    /**
     * Can contain one placeholder at the end in addition to real deals. All methods but
     * getItemCount use !! on it, so it must not be null when they are called.
     */
    private var items: MutableList<BulkDeal>? = mutableListOf<BulkDeal>()

    /**
     * Gives 0 for a null list; otherwise the count includes the footer placeholder when one is
     * present.
     */
    override fun getItemCount(): Int {
        return items?.let {
            items!!.size
        } ?: 0
    }

    // The last row is the loading footer while one is shown
    override fun getItemViewType(position: Int): Int {
        // Example: three deals and a footer make size 4, so only position 3 is LOADING.
        return if (position == items!!.size - 1 && hasLoadingFooter)
            LOADING
        else
            ITEM
    }

    /**
     * Both visibility and text are assigned on every path, which keeps recycled rows from showing
     * a previous deal's data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            LOADING -> {
                (holder as BulkProgressViewHolder).itemProgressBinding.loadMoreProgress.visibility =
                    View.VISIBLE
            }
            ITEM -> {
                val ongoingHolder = holder as BulkOngoingViewHolder
                val beans = items!![position]
                if (!beans.clientName.isNullOrEmpty()) {
                    ongoingHolder.ongoingBinding.idTvSecurityName.visibility = View.VISIBLE
                    ongoingHolder.ongoingBinding.idTvSecurityName.text = beans.clientName
                } else{
                    ongoingHolder.ongoingBinding.idTvSecurityName.gone()
                }
                // Example: quantity 50 and price 120 produce "50 @ Rs. 120". Because of the
                // separator this is never empty, so the length checks that follow always succeed.
                val quantityPriceValue = beans.quantity + " @ Rs. " + beans.price


                // With no side given, the line is hidden instead of being left blank.
                if(beans.buySellName.isNullOrEmpty()) {
                    ongoingHolder.ongoingBinding.idTvSoldBoughtValue.gone()
                } else{
                    ongoingHolder.ongoingBinding.idTvSoldBoughtValue.visibility = View.VISIBLE
                    // Matching is done on the lowercased side, so case in the data does not
                    // matter. Any other non-empty value clears the text.
                    if (beans.buySellName!!.lowercase(Locale.getDefault()).equals("buy", false)){
                        val boughtTitle="Bought"
                        if (boughtTitle.isNotEmpty() && quantityPriceValue.isNotEmpty())
                            // Two font tags colour the text separately: "Bought" in the green
                            // resource colour and the quantity and price in BrandBlack.
                            ongoingHolder.ongoingBinding.idTvSoldBoughtValue.text = Html.fromHtml(
                                "<font color=" + ContextCompat.getColor(context, R.color.green) +">" + "Bought " + "</font><font color=" + ContextCompat.getColor(context, R.color.BrandBlack) +
                                        ">" + quantityPriceValue + "</font>", Html.FROM_HTML_MODE_LEGACY
                            )
                    }
                    else if (beans.buySellName!!.lowercase(Locale.getDefault()).equals("sell", false)){
                        val soldTitle="Sold"
                        if (soldTitle.isNotEmpty() && quantityPriceValue.isNotEmpty())
                            // Mirrors the buy case, with "Sold" in the red resource colour.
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
                    // The input has a two-digit year, month, day, a literal T and a 24-hour time.
                    // The output has the full weekday, the day, the abbreviated month and a
                    // four-digit year.
                    val input="yy-MM-dd'T'HH:mm:ss"
                    val output="EEEE, dd MMM yyyy"
                    val dealDate : String=beans.date!!.trim()
                    // Parsing and formatting are left to AppUtils.convertParseDate, and its result
                    // is rendered via toString().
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
     * Inflation does not attach to parent, since RecyclerView attaches the view itself. Unknown
     * view types get the deal row layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        ITEM -> {
            val view =
                BulkDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BulkOngoingViewHolder(view)
        }
        LOADING -> {
            val progressBinding =
                ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BulkProgressViewHolder(progressBinding)
        }
        else -> {
            val itemBinding =
                BulkDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BulkOngoingViewHolder(itemBinding)
        }

    }

    /**
     * Expects the footer placeholder in the last slot, and an empty list makes get(size - 1)
     * throw. Clearing the flag first lets the new last row bind as a deal.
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
     * Appends and notifies a single insertion at the new end of the list.
     */
    fun add(OnBulkDealModel: BulkDeal) {
        items!!.add(OnBulkDealModel)
        notifyItemInserted(items!!.size - 1)

    }

    /**
     * Each result goes through add, so a page of n deals triggers n insert notifications. Remove
     * the footer first so the placeholder stays last.
     */
    fun addAll(moveResults: List<BulkDeal>) {
        for (result in moveResults) {
            add(result)
        }
    }
    /**
     * The default-constructed deal only reserves a position; the raised flag makes that position
     * render as the spinner row.
     */
    fun addLoadingFooter() {
        hasLoadingFooter = true
        add(BulkDeal())

    }

    class BulkOngoingViewHolder(var ongoingBinding: BulkDealItemBinding) :
        RecyclerView.ViewHolder(ongoingBinding.root)

    interface BulkListener {
        fun onBulkView(beans : BulkDeal)

    }

    /**
     * Swaps the list reference but neither notifies RecyclerView nor resets hasLoadingFooter. The
     * caller must refresh the view and clear any footer first. Subsequent adds mutate the
     * passed-in list.
     */
    fun setbulkDataList(bulkList: MutableList<BulkDeal>?) {
        this.items = bulkList

    }

    /**
     * Binding only gets its loadMoreProgress made visible during binding.
     */
    class BulkProgressViewHolder(var itemProgressBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root)

}
