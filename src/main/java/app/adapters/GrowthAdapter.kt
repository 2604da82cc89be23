/*
 * Shows a flat list of growth rows in a RecyclerView, where each model's type picks the layout: 0
 * for a parent row with a title, four period values and a plus/minus icon, and 1 for a child row.
 * Parent and child rows sit side by side in the same items list, which the adapter reads but does
 * not change. A click on a parent row goes to an ExpandItemClickListener built with the adapter,
 * holder, item, position and 1. The list is public and mutable, so other code can change it and
 * then notify the adapter.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.invisible
import com.dalrotra.sipcalc.common.setDoubleData
import com.dalrotra.sipcalc.common.visible
import app.binding.FundaGrowthParentBinding
import app.binding.FundaRatioChildBinding
import app.model.FundaGrowthParentModel

class GrowthAdapter(val items: MutableList<FundaGrowthParentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tag = GrowthAdapter::class.java.simpleName
    /**
     * Matches the child branch in onCreateViewHolder, while parent rows use the literal 0.
     */
    val childViewType = 1

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The model's type is returned as it is, so it must be 0 or 1. Any other value makes
     * onCreateViewHolder throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewType: Int = item.type

        // The holder was created from the same type value that getItemViewType returned, so each
        // cast below matches its branch.
        when (viewType) {
            0 -> {
                val viewHolder = holder as ParentViewHolder

                viewHolder.parentView.idTvTitle.text = item.title
                // Each period value is set only when it is non-null and non-empty. Otherwise the
                // recycled view is left blank.
                viewHolder.parentView.idTvOneYear.text = ""
                if (item.valueOneYear != null) {
                    if (item.valueOneYear!!.isNotEmpty()) {
                        viewHolder.parentView.idTvOneYear.setDoubleData(item.valueOneYear.toString())
                    }
                }

                viewHolder.parentView.idTvThreeYear.text = ""
                if (item.valueThreeYear != null) {
                    if (item.valueThreeYear!!.isNotEmpty()) {
                        viewHolder.parentView.idTvThreeYear.setDoubleData(item.valueThreeYear.toString())
                    }
                }

                viewHolder.parentView.idTvFiveYear.text = ""
                if (item.valueFiveYear != null) {
                    if (item.valueFiveYear!!.isNotEmpty()) {
                        viewHolder.parentView.idTvFiveYear.setDoubleData(item.valueFiveYear.toString())
                    }
                }

                viewHolder.parentView.idTvTenYear.text = ""
                if (item.valueTenYear != null) {
                    if (item.valueTenYear!!.isNotEmpty()) {
                        viewHolder.parentView.idTvTenYear.setDoubleData(item.valueTenYear.toString())
                    }
                }

                // The icon is set on every bind because holders are recycled: minus when expanded,
                // plus when collapsed.
                if (item.isExpanded) {
                    viewHolder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_minus)
                } else {
                    viewHolder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_plus)
                }

                // A parent with null or empty childData has nothing to expand, so invisible() is
                // called on its icon. The row still gets the click listener below.
                if (item.childData == null || item.childData!!.size == 0) {
                    viewHolder.parentView.idIvPlusMinus.invisible()
                } else {
                    viewHolder.parentView.idIvPlusMinus.visible()
                }

                // A new listener is built on each bind with the current item and position, so a
                // recycled holder never keeps the listener of an earlier row.
                viewHolder.parentView.idRlGrowthParent.setOnClickListener(
                    ExpandItemClickListener(
                        this, viewHolder, item, position, 1
                    )
                )

            }

            else -> {
                // Every non-zero type lands here, and the row shows only the first entry of its
                // own childData. A child item with null or empty childData throws on the !! or on
                // first().
                val viewHolder = holder as ChildViewHolder
                val data = item.childData!!.first()

                viewHolder.childView.idTvChildTitle.text = data.title

                // Cleared first so that a recycled child row doesn't keep the previous value when
                // this one is null or empty.
                viewHolder.childView.idTvChildValue.text = ""
                if (data.value != null) {
                    if (data.value!!.isNotEmpty()) {
                        viewHolder.childView.idTvChildValue.setDoubleData(data.value.toString())
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = FundaGrowthParentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ParentViewHolder(binding)
            }

            childViewType -> {
                val binding = FundaRatioChildBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChildViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    /**
     * Both holders only keep their bindings so that onBindViewHolder can reach the views by id.
     */
    class ParentViewHolder(view: FundaGrowthParentBinding) : RecyclerView.ViewHolder(view.root) {
        val parentView = view
    }

    class ChildViewHolder(view: FundaRatioChildBinding) : RecyclerView.ViewHolder(view.root) {
        val childView = view
    }
}
