/*
 * Handles a tap on a parent row in one of three expandable lists, turning that row's children into
 * separate rows of the adapter's own item list and back again. The adapter, holder, row data and
 * position are captured when the row is bound. viewType then picks the adapter and model types
 * they are cast to, so the caller must pass matching objects or a cast throws ClassCastException.
 * Expanding inserts one single-child wrapper row per child right after the parent, and collapsing
 * removes that many rows after it. Both paths flip isExpanded on the stored item, swap the icon
 * and redraw the whole list with notifyDataSetChanged.
 */
package app.adapters

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.FundaGrowthParentModel
import app.model.FundaRatioParentModel
import app.model.TitleValueItem
import app.model2.ShareholderCategory
import com.dalrotra.emi.R
import java.io.Serializable

/**
 * position must be the parent's index in adapter.items at the moment of the click, because every
 * insert and removal is counted from it. It is fixed when the listener is created, so rows are
 * kept correct by being rebound after each change.
 */
class ExpandItemClickListener(val adapter: RecyclerView.Adapter<*>, val viewHolder: RecyclerView.ViewHolder, val dataItem: Serializable, val position: Int, val viewType :Int) : View.OnClickListener{

    override fun onClick(view: View) {
        // These are copied into vars so that index can move forward as rows are inserted, and so
        // that owner, holder and data can be smart-cast to the concrete types inside each branch.
        var index = position
        var data = dataItem
        var holder = viewHolder
        var owner = adapter
                // viewType tells which adapter the row belongs to: 0 ratios, 1 growth, else shareholding
                when (viewType) {
                    0 -> {
                        owner as ExpandableDataAdapter
                        holder =  holder as ExpandableDataAdapter.ParentViewHolder
                        data = data as FundaRatioParentModel
                        // The flag read from the captured item decides the direction of the tap:
                        // false expands and true collapses.
                        when(data.isExpanded){
                            false -> {
                                Log.e(owner.logTag,"value expand : ".plus(data.isExpanded))
                                holder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_minus)
                                val itemList = owner.items[index].childData
                                owner.items[index].isExpanded = true
                                // Rows are spliced in only when the tapped row is a parent (type
                                // 0), while isExpanded is set either way.
                                if (owner.items[index].type == 0) {
                                    for (item in itemList) {
                                        val parent = FundaRatioParentModel()
                                        parent.type = owner.childViewType
                                        val child: MutableList<TitleValueItem> = ArrayList()
                                        child.add(item)
                                        parent.childData = child
                                        // index moves forward before each insert so children keep
                                        // their order. For example, a parent at 3 with children A
                                        // and B gets A at 4 and B at 5, each wrapped as a
                                        // childViewType row holding just that one item.
                                        index += 1
                                        owner.items.add(index, parent)
                                    }
                                    // A full refresh rebinds every row, which also gives the rows
                                    // below the insert new listeners that carry their shifted
                                    // positions.
                                    owner.notifyDataSetChanged()
                                }
                            }
                            true -> {
                                Log.e(owner.logTag,"value expand : ".plus(data.isExpanded))
                                holder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_plus)
                                val itemList = owner.items[index].childData
                                owner.items[index].isExpanded = false
                                if (owner.items[index].type == 0) {
                                    for (item in itemList) {
                                        // Each removal at index + 1 moves the next row up into
                                        // that slot, so one removal per child clears the rows
                                        // added on expand. With children at 4 and 5, both removals
                                        // take index 4. This depends on childData being the same
                                        // size as when the row was expanded.
                                        owner.items.removeAt(index + 1)
                                    }
                                    owner.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // Same steps as the ratio branch, applied to FundaGrowthParentModel rows of a
                    // GrowthAdapter.
                    1 -> {
                        // Same flow as the ratio branch, logged under GrowthAdapter's tag.
                        owner as GrowthAdapter
                        holder =  holder as GrowthAdapter.ParentViewHolder
                        data = data as FundaGrowthParentModel
                        when(data.isExpanded){
                            false -> {
                                Log.e(owner.tag,"value expand : ".plus(data.isExpanded))
                                holder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_minus)
                                val itemList = owner.items[index].childData
                                owner.items[index].isExpanded = true
                                if (owner.items[index].type == 0) {
                                    for (item in itemList) {
                                        val parent = FundaGrowthParentModel()
                                        parent.type = owner.childViewType
                                        val child: MutableList<TitleValueItem> = ArrayList()
                                        child.add(item)
                                        parent.childData = child
                                        index += 1
                                        owner.items.add(index, parent)
                                    }
                                    owner.notifyDataSetChanged()
                                }
                            }
                            true -> {
                                Log.e(owner.tag,"value expand : ".plus(data.isExpanded))
                                holder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_plus)
                                val itemList = owner.items[index].childData
                                owner.items[index].isExpanded = false
                                if (owner.items[index].type == 0) {
                                    for (item in itemList) {
                                        owner.items.removeAt(index + 1)
                                    }
                                    owner.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    else -> {
                        // Any viewType other than 0 or 1 is treated as the shareholding list.
                        // Children come from shareHolderList, each wrapped in its own
                        // ShareholderCategory.
                        owner as ExpandableShareAdapter
                        holder =  holder as ExpandableShareAdapter.ParentViewHolder
                        data = data as ShareholderCategory
                        when(data.isExpanded){
                            false -> {
                                Log.e(owner.tag,"value expand : ".plus(data.isExpanded))
                                // In this list, up and down arrows stand for the expanded and
                                // collapsed states instead of minus and plus.
                                holder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_up_arrow)
                                val itemList = owner.items[index].shareHolderList
                                owner.items[index].isExpanded = true
                                if (owner.items[index].type == 0) {
                                    for (item in itemList) {
                                        val parent = ShareholderCategory()
                                        parent.type = owner.childViewType
                                        val child: MutableList<ShareholderCategory.ShareholderEntry> = ArrayList()
                                        child.add(item)
                                        parent.shareHolderList = child
                                        index += 1
                                        owner.items.add(index, parent)
                                    }
                                    owner.notifyDataSetChanged()
                                }
                            }
                            true -> {
                                Log.e(owner.tag,"value expand : ".plus(data.isExpanded))
                                holder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_down_arrow)
                                val itemList = owner.items[index].shareHolderList
                                owner.items[index].isExpanded = false
                                if (owner.items[index].type == 0) {
                                    for (item in itemList) {
                                        owner.items.removeAt(index + 1)
                                    }
                                    owner.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

    }
}
