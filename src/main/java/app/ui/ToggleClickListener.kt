/*
 * Handles clicks on StockNewsFragment2's sort toggles. Mode 0 sets sort order "0" for relevance,
 * and any other mode sets "1" for date. Both branches reset paging to page 1 with 10 items,
 * highlight the chosen label and unhighlight the other. They then clear the loading flags and call
 * loadStockNews(false).
 */
package app.ui

import android.view.View

class ToggleClickListener(private val owner: StockNewsFragment2, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Sort by relevance
                owner.sortOrder = "0"
                owner.pageNumber = 1
                owner.pageSize = 10

                owner.setSelectedStyle(owner.binding.idTvRelevance, true)
                owner.setSelectedStyle(owner.binding.idTvDate, false)

                // The flags are cleared before the reload so it runs with no load-more or loaded
                // state carried over from the previous sort.
                owner.isLoadingMore = false
                owner.dataLoaded = false
                owner.loadStockNews(false)
            }
            else -> {
                // Sort by date
                owner.sortOrder = "1"
                owner.pageNumber = 1
                owner.pageSize = 10

                owner.setSelectedStyle(owner.binding.idTvDate, true)
                owner.setSelectedStyle(owner.binding.idTvRelevance, false)

                owner.isLoadingMore = false
                owner.dataLoaded = false
                owner.loadStockNews(false)
            }
        }
    }
}
