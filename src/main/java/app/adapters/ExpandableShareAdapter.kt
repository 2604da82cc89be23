/*
 * Shows shareholder categories as an expandable list in a RecyclerView, where one flat mutable
 * list holds both parent category rows and the child rows inserted under them. Each item's type
 * field picks the view type: 0 for a parent and 1 for a child. Tapping a parent inserts one child
 * row per shareholder directly after it, or removes that many rows, and notifies the adapter of
 * the changed range. The list passed in is therefore shared state that this adapter changes in
 * place.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RvShareHolderChildBinding
import app.binding.RvShareHolderParentBinding
import app.model2.ShareholderCategory
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.invisible
import com.dalrotra.sipcalc.common.visible

class ExpandableShareAdapter(val context: Context, val items: MutableList<ShareholderCategory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tag: String = ExpandableShareAdapter::class.java.simpleName

    /**
     * View type for child rows. It must stay different from PARENT_VIEW_TYPE, because both
     * onCreateViewHolder and onBindViewHolder branch on it.
     */
    val childViewType: Int = 1

    companion object {
        private const val PARENT_VIEW_TYPE = 0
    }

    // Parent ViewHolder
    class ParentViewHolder(val parentView: RvShareHolderParentBinding) :
        RecyclerView.ViewHolder(parentView.root)

    // Child ViewHolder
    class ChildViewHolder(val childView: RvShareHolderChildBinding) :
        RecyclerView.ViewHolder(childView.root)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any type value other than 0 or 1 makes onCreateViewHolder throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PARENT_VIEW_TYPE -> {
                val viewBinding = RvShareHolderParentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ParentViewHolder(viewBinding)
            }
            childViewType -> {
                val viewBinding = RvShareHolderChildBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ChildViewHolder(viewBinding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item.type == PARENT_VIEW_TYPE) {
            (holder as ParentViewHolder).apply {
                parentView.idTvTitle.text = item.categoryName

                if (item.isExpanded) {
                    parentView.idIvPlusMinus.setImageResource(R.drawable.ic_up_arrow)
                } else {
                    parentView.idIvPlusMinus.setImageResource(R.drawable.ic_down_arrow)
                }

                // The arrow is hidden when a category has no shareholders, which matches the click
                // handler doing nothing for such rows.
                if (item.shareHolderList == null || item.shareHolderList.isEmpty()) {
                    parentView.idIvPlusMinus.invisible()
                } else {
                    parentView.idIvPlusMinus.visible()
                }

                // Toggles the expanded state and shows or hides the shareholder rows
                parentView.idRlRatioParent.setOnClickListener {
                    val shareHolders = item.shareHolderList
                    // The position is read when the click happens rather than using the bound
                    // position, because rows above may have been inserted or removed since
                    // binding. NO_POSITION means the holder is no longer bound to an item.
                    val pos = bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    if (shareHolders.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    val rows = items as MutableList<ShareholderCategory>
                    if (item.isExpanded) {
                        item.isExpanded = false
                        // Collapsing assumes the children occupy exactly the shareHolders.size
                        // rows right after the parent, as the expand branch placed them. For
                        // example, a parent at 2 with 3 shareholders removes index 3 three times,
                        // and each removal shifts the next child into index 3.
                        repeat(shareHolders.size) { rows.removeAt(pos + 1) }
                        notifyItemRangeRemoved(pos + 1, shareHolders.size)
                        parentView.idIvPlusMinus.setImageResource(R.drawable.ic_down_arrow)
                    } else {
                        item.isExpanded = true
                        // Each shareholder becomes its own child row with a one-element list,
                        // which is what the child branch reads with first().
                        val insertItems = shareHolders.map {
                            ShareholderCategory(childViewType, item.categoryName, mutableListOf(it))
                        }
                        // For example, a parent at 2 with 3 shareholders puts the children at 3, 4
                        // and 5, followed by notifyItemRangeInserted(3, 3).
                        rows.addAll(pos + 1, insertItems)
                        notifyItemRangeInserted(pos + 1, insertItems.size)
                        parentView.idIvPlusMinus.setImageResource(R.drawable.ic_up_arrow)
                    }
                }
            }
        } else {
            (holder as ChildViewHolder).apply {
                // A child row is expected to carry at least one shareholder, since first() reads
                // the head of its list.
                val data = item.shareHolderList.first()
                childView.idTvSecurityName.text = data.name
                val heldLabel = context.getString(R.string.held)
                // Null and empty both become an empty string, so either one clears the held-shares
                // text.
                val numberOfShares = data.numberOfShares?.takeIf { it.isNotEmpty() } ?: ""
                if (numberOfShares.isNotEmpty()) {
                    childView.idTvHoldShare.text = Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(context, R.color.green) + ">" +
                                heldLabel + "</font>" + "<font color=" + ContextCompat.getColor(
                            context,
                            R.color.BrandBlack
                        ) + ">" + " " + numberOfShares + " Shares " + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    childView.idTvHoldShare.text = ""
                }

                val holdValue = if (!data.percentage.isNullOrEmpty()) {
                    AppUtils.roundOffDecimal(data.percentage!!.toDouble())
                } else {
                    0.0
                }
                childView.idTvValue.text = Html.fromHtml(
                    "<font color=${ContextCompat.getColor(context, R.color.BrandBlack)}>${
                        holdValue
                    }%</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }
}
