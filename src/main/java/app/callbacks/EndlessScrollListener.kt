/*
 * Connects a RecyclerScrollListener to SearchStockNewActivity's paging state. The last-page and
 * loading checks read the activity's flags. A load-more marks loading, advances the page index and
 * refetches using the search box text.
 */
package app.callbacks

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotra.sipcalc.activity.SearchStockNewActivity
import app.pagination.RecyclerScrollListener

class EndlessScrollListener(
    private val activity: SearchStockNewActivity,
    linearLayoutManager: LinearLayoutManager
) : RecyclerScrollListener(linearLayoutManager) {
    /**
     * lastPageReached is set by StockNewsObserver once a page with fewer than 10 items arrives.
     */
    override fun isLastPage(): Boolean {
        return activity.lastPageReached
    }

    override fun isLoading(): Boolean {
        return activity.pageLoading
    }

    override fun onLoadMore() {
        Log.e(activity.logTag, "loadMoreItems")
        // Setting pageLoading first makes later scroll events see isLoading as true.
        // StockNewsObserver clears it again, and on a failed reload it also steps pageIndex back.
        activity.pageLoading = true
        activity.pageIndex += 1
        val keyword = activity.binding.idSearch.text.toString()
        when {
            keyword.isNotEmpty() && keyword.length > 0 ->
                activity.callDataList(true, keyword)
        }
    }
}
