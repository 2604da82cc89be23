/*
 * Switches a YOY/HOH screen between two data types and reloads it from page 1. Each branch sets
 * the title, type code, paging state, tab colours and the adapter's type before fetching, so the
 * fetch sees a consistent state.
 */
package app.ui

import android.view.View
import com.dalrotra.emi.R

/**
 * Listener for the YOY / HOH toggle; mode 0 selects YOY, any other mode selects HOH.
 */
class YoyHohToggleListener(private val owner: YoyHohFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.binding.idTvTitle.text = owner.getString(R.string.yoy_full)
                // "1" marks YOY here and "2" marks HOH below, and both the adapter and the fetch
                // read this value.
                owner.dataType = "1"
                owner.page = 1
                owner.pageSize = 10
                owner.updateTabColor(owner.binding.idTvYoy, true)
                owner.updateTabColor(owner.binding.idTvHoH, false)
                // Clearing these flags lets paging start again even if the previous type had
                // reached its last page.
                owner.isLoadingMore = false
                owner.lastPageReached = false
                owner.newsAdapter?.typeOfData(owner.dataType)
                // This runs last, so it uses page 1 and the new data type.
                owner.fetchData(false)
            }
            else -> {
                owner.binding.idTvTitle.text = owner.getString(R.string.hoh_full)
                owner.dataType = "2"
                owner.page = 1
                owner.pageSize = 10
                owner.updateTabColor(owner.binding.idTvHoH, true)
                owner.updateTabColor(owner.binding.idTvYoy, false)
                owner.isLoadingMore = false
                owner.lastPageReached = false
                owner.newsAdapter?.typeOfData(owner.dataType)
                owner.fetchData(false)
            }
        }
    }
}
