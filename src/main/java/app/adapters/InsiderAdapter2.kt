package app.adapters

import android.content.Context
import android.text.Html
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
import java.util.Locale

/**
 * Shows a paged list of shareholding transactions in a RecyclerView, where the last row can be a
 * progress footer instead of a transaction.
 */
class InsiderAdapter2(
    val context: Context,
    private val onInsiderListener: OnInsiderListener,
   ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   /**
    * When true, the last element of items is the placeholder ShareholdingTransaction that
    * addLoadingFooter appended, and it is drawn as the progress row.
    */
   private var isLoadingFooter = false
   /**
    * getItemCount treats a null list as empty, but every other member dereferences it with !!, so
    * it must be non-null whenever rows are bound or added.
    */
   private var items: MutableList<ShareholdingTransaction>? = ArrayList()

   // View type 0 is the loading footer row, 1 is an insider transaction row
   override fun getItemViewType(position: Int): Int {
      // Only the last position can be the footer. With 5 items and the flag set, position 4 gives
      // 0 and positions 0 to 3 give 1.
      return if (position == items!!.size - 1 && isLoadingFooter) 0 else 1
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // Branches on the same view type that onCreateViewHolder used, so the holder casts below
      // match the holder that was created.
      when (getItemViewType(position)) {
         0 -> {
            val loadMoreViewHolder = holder as LoadMoreViewHolder
            loadMoreViewHolder.itemProgressBinding.loadMoreProgress.visibility = View.VISIBLE
         }
         1 -> {
            val ongoingViewHolder = holder as OngoingViewHolder
            val data: ShareholdingTransaction = items!![position]

            // Each optional field follows the same pattern. A null or empty value hides its view,
            // and a non-empty value makes it visible again, because a recycled holder may still be
            // hidden from an earlier row.
            if (data.trader != null) {
               if (data.trader!!.length > 0) {
                  ongoingViewHolder.ongoingBinding.idTvSecurityName.visibility = View.VISIBLE
                  ongoingViewHolder.ongoingBinding.idTvSecurityName.text = data.trader
               } else ongoingViewHolder.ongoingBinding.idTvSecurityName.gone()
            } else {
               ongoingViewHolder.ongoingBinding.idTvSecurityName.gone()
            }

            if (data.quantityType != null) {
               if (data.quantityType!!.length > 0) {
                  ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.visibility = View.VISIBLE
                  when {
                     // The value is lowercased before comparing, so "BUY" or "Buy" also match. For
                     // "Buy" with quantityBuy 250, the view shows "Bought" in green followed by
                     // "250" in black.
                     data.quantityType!!.lowercase(Locale.getDefault()).equals("buy", false) -> {
                        val firstText = "Bought"
                        val secondText = data.quantityBuy.toString()
                        if (firstText.isNotEmpty() && secondText.isNotEmpty()) {
                           ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.text = Html.fromHtml("<font color="+ContextCompat.getColor(context, R.color.green)+">$firstText </font><font color="+ContextCompat.getColor(context, R.color.BrandBlack)+">$secondText</font>", 0)
                        }
                     }
                     data.quantityType!!.lowercase(Locale.getDefault()).equals("sell", false) -> {
                        val firstText = "Sold"
                        val secondText = data.quantitySell.toString()
                        if (firstText.isNotEmpty() && secondText.isNotEmpty()) {
                           ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.text = Html.fromHtml("<font color="+ContextCompat.getColor(context, R.color.red)+">$firstText </font><font color="+ContextCompat.getColor(context, R.color.BrandBlack)+">$secondText</font>", 0)
                        }
                     }
                     else -> ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.gone()
                  }
               } else {
                  ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.gone()
               }
            } else {
               ongoingViewHolder.ongoingBinding.idTvSoldBoughtValue.gone()
            }

            if (data.transactionToDate != null) {
               if (data.transactionToDate!!.length > 0) {
                  ongoingViewHolder.ongoingBinding.idTvOnDate.visibility = View.VISIBLE
                  // The raw value is trimmed and passed to AppUtils.convertParseDate to go from
                  // the "yy-MM-dd'T'HH:mm:ss" pattern to "dd MMM yyyy".
                  val dateValue: String? = AppUtils.convertParseDate(data.transactionToDate!!.trim().toString(), "yy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")
                  // The leading space and "on" let this view read as a continuation of the bought
                  // or sold text.
                  ongoingViewHolder.ongoingBinding.idTvOnDate.text = " on $dateValue"
               } else {
                  ongoingViewHolder.ongoingBinding.idTvOnDate.gone()
               }
            } else {
               ongoingViewHolder.ongoingBinding.idTvOnDate.gone()
            }

            if (data.transactionType != null) {
               if (data.transactionType!!.length > 0) {
                  ongoingViewHolder.ongoingBinding.idTvTransactionType.visibility = View.VISIBLE
                  // The label is drawn in BrandBlack and the value in colorPrimary. Flag 0 passed
                  // to Html.fromHtml is the legacy parsing mode.
                  ongoingViewHolder.ongoingBinding.idTvTransactionType.text = Html.fromHtml("<font color="+ContextCompat.getColor(context, R.color.BrandBlack)+">Transaction Type :  </font><font color="+ContextCompat.getColor(context, R.color.colorPrimary)+">${data.transactionType}</font>", 0)
               } else {
                  ongoingViewHolder.ongoingBinding.idTvTransactionType.gone()
               }
            } else {
               ongoingViewHolder.ongoingBinding.idTvTransactionType.gone()
            }

            if (data.holdingBuySell != null) {
               if (data.holdingBuySell!!.length > 0) {
                  ongoingViewHolder.ongoingBinding.idTvHolding.visibility = View.VISIBLE
                  // Only holdingBuySell decides visibility. holdingPercent is interpolated as is,
                  // inside the parentheses.
                  ongoingViewHolder.ongoingBinding.idTvHolding.text = Html.fromHtml("<font color="+ContextCompat.getColor(context, R.color.BrandBlack)+">Holding :  </font><font color="+ContextCompat.getColor(context, R.color.colorPrimary)+">${data.holdingBuySell} (${data.holdingPercent} %)</font>", 0)
               } else {
                  ongoingViewHolder.ongoingBinding.idTvHolding.gone()
               }
            } else {
               ongoingViewHolder.ongoingBinding.idTvHolding.gone()
            }

            // Cleared first because a null or empty processDate leaves this view visible. Without
            // the reset, a recycled holder would keep the previous row's date.
            ongoingViewHolder.ongoingBinding.idTvDate.text = ""
            if (data.processDate != null) {
               if (data.processDate!!.length > 0) {
                  val dateValue: String? = AppUtils.convertParseDate(data.processDate!!.trim().toString(), "yy-MM-dd'T'HH:mm:ss", "EEEE, dd MMM yyyy")
                  ongoingViewHolder.ongoingBinding.idTvDate.text = Html.fromHtml("<font color="+ContextCompat.getColor(context, R.color.BrandBlack)+">$dateValue</font>", 0)
               }
            }
         }
      }
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return when (viewType) {
         // Type 0 inflates the progress layout. Every other type, including unexpected ones, falls
         // back to the insider row layout.
         0 -> {
            val bindingLoadMore = ProgressItemBinding.inflate(
                  LayoutInflater.from(parent.context),
                  parent,
                  false
               )
            LoadMoreViewHolder(bindingLoadMore)
         }
         1 -> {
            val bindingOngoing =InsiderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
             OngoingViewHolder(bindingOngoing)
         }
         else -> {
            val bindingOngoing = InsiderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OngoingViewHolder(bindingOngoing)
         }
      }
   }

   override fun getItemCount() = items?.size ?: 0

   /**
    * Callback contract that receives a single transaction. The constructor keeps an implementation
    * of it.
    */
   interface OnInsiderListener {
      fun onInsiderView(item: ShareholdingTransaction)
   }

   /**
    * Clears the flag, then removes whatever item is last, expecting it to be the footer
    * placeholder. An empty list makes index -1 throw.
    */
   fun removeLoadingFooter() {
      isLoadingFooter = false
      val position: Int = items!!.size - 1
      val result: ShareholdingTransaction? = items!![position]
      if (result != null) {
         items!!.removeAt(position)
         notifyItemRemoved(position)
      }
   }

   /**
    * Appends and notifies only the new last position, so rows already bound are not rebound.
    */
   fun add(OnInsiderModel: ShareholdingTransaction) {
      items!!.add(OnInsiderModel)
      notifyItemInserted(items!!.size - 1)
   }

   /**
    * Adds one item at a time, sending one insert notification each. Call removeLoadingFooter
    * first, or the new items land after the placeholder and the footer is no longer last.
    */
   fun addAll(moveResults: List<ShareholdingTransaction>) {
      for (result in moveResults) {
         add(result)
      }
   }

   fun addLoadingFooter() {
      // The flag is set before the insert so that the new last position binds as the progress row.
      isLoadingFooter = true
      add(ShareholdingTransaction())
   }

   /**
    * Stores the caller's list reference without notifying the adapter, so later add and remove
    * calls change that same list.
    */
   fun setonInsiderList(items: MutableList<ShareholdingTransaction>?) {
      this.items = items
   }

   companion object {}

   /**
    * Holds the binding for a transaction row so onBindViewHolder can reach its text views.
    */
   class OngoingViewHolder(var ongoingBinding:InsiderItemBinding) : RecyclerView.ViewHolder(
      ongoingBinding.root
   )
   /**
    * Holds the binding for the footer row, whose progress bar is made visible on bind.
    */
   class LoadMoreViewHolder(var itemProgressBinding: ProgressItemBinding) : RecyclerView.ViewHolder(itemProgressBinding.root)
}
