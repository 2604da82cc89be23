/*
 * Feeds a RecyclerView with shareholding transactions. Each transaction is drawn as a card of
 * optional text fields, and while more pages load a progress row sits at the end of the list. Rows
 * enter through add, addAll or setonInsiderList. The footer is a blank ShareholdingTransaction
 * appended by addLoadingFooter and flagged by hasLoadingFooter, so getItemViewType treats the last
 * position as the spinner only while that flag is set. Because only the last index is read as the
 * footer, removeLoadingFooter must run before the next page is appended; otherwise new rows push
 * the placeholder up and it binds as an ordinary row.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.InsiderItemBinding
import app.binding.ProgressItemBinding
import app.model2.ShareholdingTransaction
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import java.util.ArrayList
import java.util.Locale

/**
 * Keeps the Context for color lookups during binding, along with the listener passed in at
 * construction.
 */
class   InsiderAdapter(val context: Context, private val onInsiderListener: OnInsiderListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every row, including the footer placeholder when present. It is nullable
     * because setonInsiderList accepts null, in which case getItemCount reports 0.
     */
    private var insiders: MutableList<ShareholdingTransaction>? = ArrayList()
    /**
     * True only between addLoadingFooter and removeLoadingFooter. getItemViewType reads it so that
     * a normal row at the last index is not mistaken for the footer.
     */
    private var hasLoadingFooter: Boolean = false


    /**
     * Callback that receives one transaction; an implementation is held in onInsiderListener.
     */
    interface OnInsiderListener {
        fun onInsiderView(insider: ShareholdingTransaction)
    }

    /**
     * Starts from an empty list, so add works before any list is supplied.
     */
    init {
        insiders = ArrayList()
    }

    /**
     * Clears the flag first, so the last index binds as a normal row from here on. It then drops
     * the last element and reports which position went away.
     */
    fun removeLoadingFooter() {
        hasLoadingFooter = false
        // Assumes the last element is the placeholder added by addLoadingFooter; whatever sits
        // there is removed.
        var position = insiders!!.size - 1
        val result = insiders!![position]
        if (result != null) {
            insiders!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

     /**
      * Appends one row and reports only its index. For example, a list of 3 grows to 4 and
      * position 3 is announced as inserted, so existing rows are not rebound.
      */
     fun add(OnInsiderModel: ShareholdingTransaction) {
        insiders!!.add(OnInsiderModel)
        notifyItemInserted(insiders!!.size - 1)
    }

   /**
    * Goes through add for each item, giving one insert notification per row.
    */
   fun addAll(moveResults: List<ShareholdingTransaction>) {
        for (result in moveResults) {
            add(result)
        }
    }

    /**
     * Sets the flag before adding the placeholder, so when the RecyclerView asks for the type of
     * the new last position it already gets VIEW_TYPE_LOADING.
     */
    fun addLoadingFooter() {
        hasLoadingFooter = true
        add(ShareholdingTransaction())
    }


    override fun getItemCount(): Int {
        return if (insiders == null) 0 else insiders!!.size
    }

    override fun getItemViewType(position: Int): Int {

        // With four transactions plus the footer the list holds 5, so position 4 returns
        // VIEW_TYPE_LOADING and positions 0 to 3 return VIEW_TYPE_NORMAL. Without the flag,
        // position 4 would be normal.
        return if (position == insiders!!.size - 1 && hasLoadingFooter){
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * Recomputes the view type from the position so the casts below match the holder built by
     * onCreateViewHolder. Each optional field follows one rule: non-null and non-empty makes its
     * view visible and sets it, anything else calls gone(). This way a recycled holder never shows
     * a value left from an earlier row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         when (getItemViewType(position)) {
            VIEW_TYPE_NORMAL ->

            {
                val holder = holder as OngoingViewHolder
                val result = insiders!![position]


                if (result.trader != null)
                {
                    if (result.trader!!.length>0)
                    {
                        holder.ongoingBinding.idTvSecurityName.visibility = View.VISIBLE
                        holder.ongoingBinding.idTvSecurityName.text=result.trader
                    }
                    else
                    {
                        holder.ongoingBinding.idTvSecurityName.gone();
                    }
                }
                else
                {
                    holder.ongoingBinding.idTvSecurityName.gone();
                }


                // Builds a two-color label, with the verb in green or red and the count in
                // BrandBlack, taken from the quantity matching the type. For example, type "sell"
                // with quantitySell 250 reads "Sold 250".
                if (result.quantityType != null)
                {
                    if (result.quantityType!!.length>0)
                    {
                        holder.ongoingBinding.idTvSoldBoughtValue.visibility = View.VISIBLE
                        // Cleared up front so that a type other than buy or sell shows nothing
                        // rather than text from a recycled row.
                        holder.ongoingBinding.idTvSoldBoughtValue.text = ""
                        // The match ignores case, so "BUY" and "Buy" both count; any value other
                        // than buy or sell leaves this view's text empty.
                        if (result.quantityType!!.lowercase(Locale.getDefault()).equals("buy"))
                        {
                            val quantity=result.quantityBuy.toString()

                            val label = "Bought"
                            val html: String;
                            if ((label.isNotEmpty()) && (quantity.isNotEmpty()) ){
                                html =
                                    "<font color=" + ContextCompat.getColor(context, R.color.green) + ">Bought </font><font color=" +
                                            ContextCompat.getColor(context, R.color.BrandBlack) + ">" + quantity  + "</font>"
                                val htmlAsSpanned: Spanned =
                                    Html.fromHtml(html, FROM_HTML_MODE_LEGACY)
                                holder.ongoingBinding.idTvSoldBoughtValue.text = htmlAsSpanned

                            }
                        }
                        else
                        {
                            if (result.quantityType!!.lowercase(Locale.getDefault()).equals("sell"))
                            {
                                val quantity=result.quantitySell.toString()

                                val label = "Sold"
                                val html: String;
                                if ((label.isNotEmpty()) && (quantity.isNotEmpty()) ){
                                    html =
                                        "<font color=" + ContextCompat.getColor(context, R.color.red) + ">Sold </font><font color=" +
                                                ContextCompat.getColor(context, R.color.BrandBlack) + ">" + quantity  + "</font>"
                                    val htmlAsSpanned: Spanned =
                                        Html.fromHtml(html, FROM_HTML_MODE_LEGACY)
                                    holder.ongoingBinding.idTvSoldBoughtValue.text = htmlAsSpanned

                                }

                            }
                        }
                    }
                    else
                    {
                        holder.ongoingBinding.idTvSoldBoughtValue.gone();
                    }
                }
                else
                {
                    holder.ongoingBinding.idTvSoldBoughtValue.gone();
                }

                if (result.transactionToDate != null)
                {
                    if (result.transactionToDate!!.length>0)
                    {
                        holder.ongoingBinding.idTvOnDate.visibility = View.VISIBLE
                        var formattedTransactionDate: String?=null
                        // The raw value is trimmed and then passed to AppUtils.convertParseDate
                        // with an input pattern and a day, month, year output pattern. The result
                        // is shown after a leading " on ".
                        formattedTransactionDate=
                            AppUtils.convertParseDate(result.transactionToDate!!.trim(),
                                "yy-MM-dd'T'HH:mm:ss","dd MMM yyyy")
                        holder.ongoingBinding.idTvOnDate.text=" on $formattedTransactionDate"
                    }
                    else
                    {
                        holder.ongoingBinding.idTvOnDate.gone();
                    }
                }
                else
                {
                    holder.ongoingBinding.idTvOnDate.gone();
                }

                if (result.transactionType != null)
                {
                    if (result.transactionType!!.length>0)
                    {
                        holder.ongoingBinding.idTvTransactionType.visibility = View.VISIBLE
                        // The label is drawn in BrandBlack and the value in colorPrimary, each
                        // inside its own font tag with the color integer written in.
                        holder.ongoingBinding.idTvTransactionType.text=Html.fromHtml("<font color=" +
                                ContextCompat.getColor(context, R.color.BrandBlack) + ">Transaction Type :  " + "</font><font color=" +
                                ContextCompat.getColor(context, R.color.colorPrimary) + ">" + result.transactionType  + "</font>", FROM_HTML_MODE_LEGACY)
                    }
                    else
                    {
                        holder.ongoingBinding.idTvTransactionType.gone();
                    }
                }
                else
                {
                    holder.ongoingBinding.idTvTransactionType.gone();
                }

                if (result.holdingBuySell != null)
                {
                    if (result.holdingBuySell!!.length>0)
                    {
                        holder.ongoingBinding.idTvHolding.visibility = View.VISIBLE
                        // For example, holdingBuySell "1200" with holdingPercent 0.5 reads
                        // "Holding :  1200 (0.5 %)". Only holdingBuySell decides visibility;
                        // holdingPercent is inserted unchecked.
                        holder.ongoingBinding.idTvHolding.text=Html.fromHtml("<font color=" +
                                ContextCompat.getColor(context, R.color.BrandBlack) + ">Holding :  " + "</font><font color=" +
                                ContextCompat.getColor(context, R.color.colorPrimary) + ">" + result.holdingBuySell  +" ("+result.holdingPercent+" %)"+"</font>", FROM_HTML_MODE_LEGACY)
                    }
                    else
                    {
                        holder.ongoingBinding.idTvHolding.gone();
                    }
                }
                else
                {
                    holder.ongoingBinding.idTvHolding.gone();
                }

                // Reset first because, unlike the other fields, this view is never passed to
                // gone(). A null or empty processDate leaves it visible with empty text.
                holder.ongoingBinding.idTvDate.text = ""
                if (result.processDate !=null)
                {
                    if (result.processDate!!.length>0)
                    {
                        var finaldate:String?=null

                        val pattern = "yy-MM-dd'T'HH:mm:ss"
                        val resultPattern = "EEEE, dd MMM yyyy"
                        // Uses the same input pattern as the transaction date, but the output adds
                        // the weekday name.
                        finaldate=AppUtils.convertParseDate(result.processDate!!.trim(),pattern, resultPattern)
                        holder.ongoingBinding.idTvDate.text=Html.fromHtml("<font color=" +
                                ContextCompat.getColor(context, R.color.BrandBlack) + ">" + finaldate +"</font>", FROM_HTML_MODE_LEGACY)


                    }
                }




            }

             VIEW_TYPE_LOADING ->
            {
                // The footer row only shows its progress bar; the placeholder model behind it is
                // never read.
                val holder = holder as LoadingViewHolder
                holder.itemProgressBinding.loadMoreProgress.visibility = View.VISIBLE
            }
            else -> {


            }
        }
    }


    /**
     * A view type other than the two constants gets the transaction layout, the same as
     * VIEW_TYPE_NORMAL.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_NORMAL -> {

                val binding = InsiderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = OngoingViewHolder(binding)
            }
            VIEW_TYPE_LOADING -> {

                val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = LoadingViewHolder(binding)

            }
            else -> {

                val binding = InsiderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = OngoingViewHolder(binding)
            }
        }

        return viewHolder
    }



   /**
    * Keeps the inflated binding so onBindViewHolder can reach each text view directly.
    */
   class OngoingViewHolder constructor(var ongoingBinding: InsiderItemBinding) :
        RecyclerView.ViewHolder(ongoingBinding.root) {}

    /**
     * Holds the progress layout binding used for the footer row.
     */
    class LoadingViewHolder constructor(var itemProgressBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root)


    /**
     * Swaps in the caller's list by reference, with no notify call. Later add and footer calls
     * then change that same list, and the RecyclerView shows the new contents only once it is
     * refreshed.
     */
    fun setonInsiderList(listInsider: MutableList<ShareholdingTransaction>?)
    {
        this.insiders=listInsider
    }


    companion object{
        /**
         * Only the fact that these differ matters to the code shown. getItemViewType returns them
         * and onCreateViewHolder switches on them.
         */
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }


}
