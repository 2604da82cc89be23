/*
 * Binds a fixed list of ChartPeriodSummary entries into return cells, each with an HTML label and
 * a percentage change colored by its sign. The list is given at construction and is read here only
 * through its size and by index. onCreateViewHolder inflates one layout for every row.
 * onBindViewHolder first picks each cell's alignment from its column in a three-wide grid, then
 * fills the text.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReturnsItemBinding
import app.model2.ChartPeriodSummary
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class SummaryAdapter(
    private val mContext: Context,
    private val summaries: List<ChartPeriodSummary>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SummaryHolder(var viewBinding: ReturnsItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun getItemCount(): Int = summaries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SummaryHolder
        val summary = summaries[position]
        // Three-column grid: left, middle and right cells are aligned differently
        when (position) {
            0, 3, 6, 9 -> {
                viewHolder.viewBinding.idTvLabel.gravity = Gravity.CENTER_VERTICAL
                viewHolder.viewBinding.idTvValue.gravity = Gravity.CENTER_VERTICAL
            }
            1, 4, 7, 10 -> {
                viewHolder.viewBinding.idTvLabel.gravity = Gravity.CENTER_HORIZONTAL
                viewHolder.viewBinding.idTvValue.gravity = Gravity.CENTER_HORIZONTAL
            }
            2, 5, 8, 11 -> {
                viewHolder.viewBinding.idTvLabel.gravity = Gravity.END
                viewHolder.viewBinding.idTvValue.gravity = Gravity.END
            }
        }
        // A null or empty label hides the label.
        summary.label?.let {
            if (it.isNotEmpty()) {
                viewHolder.viewBinding.idTvLabel.text = Html.fromHtml(it, FROM_HTML_MODE_LEGACY)
                viewHolder.viewBinding.idTvLabel.visible()
            } else viewHolder.viewBinding.idTvLabel.gone()
        } ?: viewHolder.viewBinding.idTvLabel.gone()
        summary.changePercent?.let {
            if (it.isNotEmpty()) {
                viewHolder.viewBinding.idllReturns.visible()
                val value = it.toDouble()
                val valueColor = if (value < 0)
                    R.color.red
                else R.color.green
               // The number sits in the middle of three font tags of the same color, and the outer
               // two are empty. The shown text is AppUtils.roundOffDecimal of the value followed
               // by a percent sign.
               viewHolder.viewBinding.idTvValue.text = Html.fromHtml(
                    "<font color=${
                        ContextCompat.getColor(
                            mContext,
                            valueColor
                        )
                    }></font><font color=${
                        ContextCompat.getColor(
                            mContext,
                            valueColor
                        )
                    }>" +
                            AppUtils.roundOffDecimal(it.toDouble()) + "%</font><font color=${
                        ContextCompat.getColor(
                            mContext,
                            valueColor
                        )
                    }></font>", FROM_HTML_MODE_LEGACY
                )
            } else viewHolder.viewBinding.idllReturns.gone()
        } ?: viewHolder.viewBinding.idllReturns.gone()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // There is one view type, so every cell uses the returns layout.
        val binding = ReturnsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SummaryHolder(binding)
    }
}
