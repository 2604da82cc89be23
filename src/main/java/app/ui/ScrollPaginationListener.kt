/*
 * Drives infinite scrolling for YoyHohFragment by reading and changing the fragment's own fields,
 * so the fragment and this listener share page, loading and last-page state.
 */
package app.ui

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.pagination.RecyclerScrollListener

class ScrollPaginationListener(layoutManager: LinearLayoutManager,private val fragmentView: YoyHohFragment)
    : RecyclerScrollListener(layoutManager){

    override fun onLoadMore() {
        Log.e(fragmentView.logTag, "loadMoreItems")
        fragmentView.isLoadingMore = true
        // The page goes up before the fetch, and fetchData lowers it again if that fetch fails.
        fragmentView.page++
        fragmentView.fetchData(true)
    }

    override fun isLastPage(): Boolean {
        return fragmentView.lastPageReached
    }

    override fun isLoading(): Boolean {
        return fragmentView.isLoadingMore
    }
}
