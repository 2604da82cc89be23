/*
 * Connects RecyclerScrollListener paging to BulkDealFragment2. It reports loadingMore as the
 * loading state and dataLoaded as the last-page state.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

public final class LoadMoreScrollListener extends RecyclerScrollListener {

    public final BulkDealFragment2 fragment;

    public LoadMoreScrollListener(@NonNull BulkDealFragment2 fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.loadingMore;
    }

    @Override
    public boolean isLastPage() {
        return fragment.dataLoaded;
    }

    /**
     * loadingMore is set before the page number goes up, so isLoading() is already true while the
     * next page loads. Passing true to loadBulkDeals marks the call as a next-page load.
     */
    @Override
    public final void onLoadMore() {
        Log.e(fragment.logTag, "loadMoreItems");
        fragment.loadingMore = true;
        fragment.page++;
        fragment.loadBulkDeals(true);
    }
}
