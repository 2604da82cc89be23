/*
 * Feeds UpcomingResultsFragment's paging state to a RecyclerView scroll listener. The last-page
 * and loading answers come straight from the fragment's flags. A load-more request marks loading,
 * advances currentPage and calls loadResults(true).
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

public final class PagedScrollListener extends RecyclerScrollListener {
    public final UpcomingResultsFragment fragment;

    @Override
    public boolean isLastPage() {
        return fragment.hasLoadedData;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoadingMore;
    }

    @Override
    public final void onLoadMore() {
        UpcomingResultsFragment upcomingResultsFragment = fragment;
        Log.e(upcomingResultsFragment.clazz, "loadMoreItems");
        // The flag is set before the page number changes and the load starts, so isLoading returns
        // true at once.
        upcomingResultsFragment.isLoadingMore = true;
        upcomingResultsFragment.currentPage++;
        upcomingResultsFragment.loadResults(true);
    }

    public PagedScrollListener(UpcomingResultsFragment upcomingResultsFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = upcomingResultsFragment;
    }
}
