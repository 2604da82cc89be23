/*
 * Drives paging for BulkDealFragment from list scrolling. When the base scroll listener calls
 * onLoadMore, it marks the fragment as loading, advances its page and asks it to fetch the next
 * batch. It also reports the fragment's loadingMore and dataLoaded flags as the loading and
 * last-page states.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

public final class HistoryPaginationListener extends RecyclerScrollListener {
    public final BulkDealFragment fragment;

    public HistoryPaginationListener(@NonNull BulkDealFragment fragment, @NonNull LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        Log.e(fragment.tag, "loadMoreItems");
        fragment.loadingMore = true;
        fragment.page++;
        fragment.loadBulkDeals(true);
    }

    @Override
    public boolean isLastPage() {
        return fragment.dataLoaded;
    }

    @Override
    public boolean isLoading() {
        return fragment.loadingMore;
    }
}
