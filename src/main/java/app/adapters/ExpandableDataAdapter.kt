/*
 * Shows ratio data as one flat RecyclerView list in which each item's type decides whether it is
 * drawn as a parent row or a child row. Parent rows show a title, a value and a plus/minus icon,
 * and tapping them hands off to ExpandItemClickListener. That listener splices child rows straight
 * into items and refreshes the list, so items is shared, mutable state. Each child row is a
 * FundaRatioParentModel wrapper holding a single TitleValueItem.
 */
package app.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.FundaRatioChildBinding
import app.binding.RvFundaRatioParentBinding
import app.model.FundaRatioParentModel
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.invisible
import com.dalrotra.sipcalc.common.setDoubleData
import com.dalrotra.sipcalc.common.visible

class ExpandableDataAdapter(val items: MutableList<FundaRatioParentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val logTag = ExpandableDataAdapter::class.java.simpleName
    /**
     * childViewType is the type given to inserted child rows. It must differ from 0, the parent
     * type, because getItemViewType returns type unchanged and onCreateViewHolder branches on it.
     */
    val childViewType: Int = 1

    class ParentViewHolder(val parentView: RvFundaRatioParentBinding) :
        RecyclerView.ViewHolder(parentView.root)

    class ChildViewHolder(val childView: FundaRatioChildBinding) :
        RecyclerView.ViewHolder(childView.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ParentViewHolder(
                RvFundaRatioParentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == childViewType) {
            ChildViewHolder(
                FundaRatioChildBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            // Any other type stored on an item ends up here, so items may only carry 0 or
            // childViewType.
            throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item.type == 0) {
            val parentHolder = holder as ParentViewHolder
            if (item.value != null && item.value!!.length > 0) {
                setDoubleData(parentHolder.parentView.idTvValue, item.value.toString())
            } else {
                parentHolder.parentView.idTvValue.text = ""
            }
            if (item.isExpanded) {
                parentHolder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_minus)
            } else {
                parentHolder.parentView.idIvPlusMinus.setImageResource(R.drawable.ic_plus)
            }
            parentHolder.parentView.idTvTitle.text = item.title.toString()
            // Only parents that have children get a bold title, a rounded bold value and a visible
            // expand icon. Parents without children have their icon hidden.
            if (item.childData != null && item.childData.size != 0) {
                if (item.value != null && item.value!!.length > 0) {
                    var data = "<b>" + AppUtils.roundOffDecimal(item.value!!.toDouble()) + "</b>"
                    Log.e(logTag, "ValueData : $data")
                    parentHolder.parentView.idTvValue.text = HtmlCompat.fromHtml(data, 0)

                }
                var data = "<b>" + item.title + "</b>"
                Log.e(logTag, "Data : $data")
                parentHolder.parentView.idTvTitle.text = HtmlCompat.fromHtml(data, 0)
                parentHolder.parentView.idIvPlusMinus.visible()
            } else {
                parentHolder.parentView.idIvPlusMinus.invisible()
            }
            // Passing viewType 0 makes the listener cast this adapter and item to the ratio types.
            // The position given is the index at bind time.
            parentHolder.parentView.idRlRatioParent.setOnClickListener(ExpandItemClickListener(this,parentHolder,item,position,0))
        } else {
            val childHolder = holder as ChildViewHolder
            // first() expects every child wrapper to hold at least one entry, which the listener
            // ensures by adding exactly one. An empty list would throw NoSuchElementException.
            val childData = item.childData.first()
            childHolder.childView.idTvChildTitle.text = childData.title
            if (childData.value != null && childData.value!!.length > 0) {
                setDoubleData(childHolder.childView.idTvChildValue, childData.value.toString())

            } else {
                childHolder.childView.idTvChildValue.text = ""
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

}
