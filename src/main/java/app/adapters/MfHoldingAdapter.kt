/*
 * Backs a paginated RecyclerView of mutual-fund holdings: callers append rows with add or addAll,
 * and while more pages load they append a blank MfHolding as a footer that getItemViewType reports
 * as the loading type. onCreateViewHolder inflates a progress row or a holding row by that type,
 * and onBindViewHolder formats each holding's name, share count and percentage changes as colored
 * HTML. The footer flag and the list must stay in step, so addLoadingFooter and
 * removeLoadingFooter are meant to be called in pairs with the footer kept last.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.MfHoldingItemBinding
import app.binding.ProgressItemBinding
import app.model2.MfHolding
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone

class MfHoldingAdapter(val context: Context, private val onMfHoldingListener: OnMfHoldingListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val ITEM = 1
        private const val LOADING = 0
    }

    /**
     * True while the last list entry is the placeholder footer; only the last position is ever
     * treated as loading.
     */
    private var isLoadingFooter: Boolean = false
    private var dataList: MutableList<MfHolding>? = null

    init {
        dataList = ArrayList()
        dataList = ArrayList()
    }

    /**
     * Drops the last entry, assuming it is the footer added by addLoadingFooter; on an empty list
     * the index is -1 and the lookup throws.
     */
    fun removeLoadingFooter() {
        isLoadingFooter = false
        val position = dataList!!.size - 1
        val holding = dataList!![position]
        if (holding != null) {
            dataList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Appends one row and notifies only the new index, so existing rows are not rebound.
     */
    fun add(OnMfHoldingDataModel: MfHolding) {
        dataList!!.add(OnMfHoldingDataModel)
        notifyItemInserted(dataList!!.size - 1)
    }

    /**
     * Inserts one at a time, sending a separate insertion notice per item.
     */
    fun addAll(moveResults: List<MfHolding>) {
        for (result in moveResults) {
            add(result)
        }
    }

    /**
     * The footer is an empty MfHolding, so it occupies a position in dataList like any holding
     * row.
     */
    fun addLoadingFooter() {
        isLoadingFooter = true
        val footer = MfHolding()
        add(footer)
    }

    override fun getItemCount(): Int {
        return if (dataList == null) 0 else {
            dataList!!.size
        }
    }

    /**
     * Example: four holdings plus a footer give size 5, so position 4 is LOADING and positions 0
     * to 3 are ITEM; with the flag off, position 4 would be bound as a holding.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == dataList!!.size - 1 && isLoadingFooter) {
            LOADING
        } else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            LOADING -> (holder as ProgressViewHolder).itemProgressBinding.loadMoreProgress.visibility = View.VISIBLE
            ITEM -> {

                // The cast relies on onCreateViewHolder having built an OngoingViewHolder for the
                // ITEM type.
                val holdingHolder: OngoingViewHolder = holder as OngoingViewHolder
                val dataModel = dataList!![position]

                dataModel.name?.let { name ->
                    if (name.isNotEmpty()) {
                        holdingHolder.ongoingBinding.idTvSecurityName.visibility = View.VISIBLE
                        holdingHolder.ongoingBinding.idTvSecurityName.text = name
                    } else {
                        holdingHolder.ongoingBinding.idTvSecurityName.gone()
                    }
                } ?: run {
                    holdingHolder.ongoingBinding.idTvSecurityName.gone()
                }



                // A null or empty count leaves noOfShare as an empty string after the label.
                val shareNo = context.getString(R.string.no_of_share)
                var noOfShare = ""
                dataModel.noOfShare?.let { nos ->
                    if (nos.isNotEmpty()) {
                        noOfShare = nos
                    }
                }

                var sharesZG = 0.0
                dataModel.sharesZG?.let { sh ->
                    if (sh.isNotEmpty()) {
                        sharesZG = AppUtils.roundOffDecimal(sh.toDouble())
                    }
                }

                // The resolved color ints are interpolated straight into the font tags of the HTML
                // strings.
                val color_green =
                    ContextCompat.getColor(context, R.color.green)
                val color_red =
                    ContextCompat.getColor(context, R.color.red)
                val color_grey =
                    ContextCompat.getColor(context, R.color.grey)
                val color_black =
                    ContextCompat.getColor(context, R.color.BrandBlack)

                // Positive values render green; zero and negative ones render red.
                if (sharesZG > 0) {
                    holdingHolder.ongoingBinding.idTvNoOfShare.text = Html.fromHtml(
                        "<font color=$color_grey>$shareNo </font>" +
                                "<font color=$color_black>$noOfShare</font>" +
                                "<font color=$color_green> (${sharesZG}%)" + "</font>"
                        , Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    holdingHolder.ongoingBinding.idTvNoOfShare.text = Html.fromHtml(
                        "<font color=$color_grey>$shareNo </font>" +
                                "<font color=$color_black>$noOfShare</font>" +
                                "<font color=$color_red> (${sharesZG}%)" + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }

                // Parsed the same way as sharesZG, so missing data shows (0.0%) in red.
                var marketValuePercent = 0.0
                dataModel.marketValueZG?.let { mv ->
                    if (mv.isNotEmpty()) {
                        marketValuePercent = AppUtils.roundOffDecimal(mv.toDouble())
                    }
                }

                if (marketValuePercent > 0) {
                    holdingHolder.ongoingBinding.idTvPercent.text = Html.fromHtml(
                        "<font color=$color_green>(${marketValuePercent}%)" + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )

                } else {
                    holdingHolder.ongoingBinding.idTvPercent.text = Html.fromHtml(
                        "<font color=$color_red>(${marketValuePercent}%)" + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )

                }

                // Shown in black with a Cr. suffix whatever its sign.
                var marketValue = 0.0
                dataModel.marketValue?.let { mv ->
                    if (mv.isNotEmpty()) {
                        marketValue = AppUtils.roundOffDecimal(mv.toDouble())
                    }
                }

                if (marketValue > 0) {
                    holdingHolder.ongoingBinding.idTvValue.text = Html.fromHtml(
                        "<font color=$color_black>${marketValue} Cr.</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )

                } else {
                    holdingHolder.ongoingBinding.idTvValue.text = Html.fromHtml(
                        "<font color=$color_black>${marketValue} Cr.</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }


            }

        }
    }

    /**
     * Unknown view types fall back to a holding row, the same as ITEM.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM -> {
                val itemBinding = MfHoldingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OngoingViewHolder(itemBinding)
            }
            LOADING -> {
                val itemBinding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProgressViewHolder(itemBinding)
            }

            else -> {
                val itemBinding = MfHoldingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OngoingViewHolder(itemBinding)
            }
        }
    }

    class ProgressViewHolder(var itemProgressBinding: ProgressItemBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root)

    class OngoingViewHolder(var ongoingBinding: MfHoldingItemBinding) :
        RecyclerView.ViewHolder(ongoingBinding.root)

    /**
     * Replaces the backing list by reference, so later add and remove calls act on the caller's
     * list; passing null makes getItemCount return 0.
     */
    fun setonDataList(list: MutableList<MfHolding>?) {
        this.dataList = list
    }

    interface OnMfHoldingListener {
        fun onMfHoldingDataView(Holding: MfHolding)
    }
}
