/*
 * Connects the generic RecyclerScrollListener paging hooks to StockNewsFragment2's fields.
 * isLoading and isLastPage report the fragment's flags, and onLoadMore advances its page number
 * and asks it for the next page.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

// Scroll listener for pagination
public final class FeedScrollListener extends RecyclerScrollListener {
    public final StockNewsFragment2 owner;

    public FeedScrollListener(StockNewsFragment2 fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = fragment;
    }

    @Override
    public final void onLoadMore() {
        Log.e(owner.logTag, "loadMoreItems");
        // The flag is set before the request, so isLoading reports true while that page is being
        // fetched.
        owner.isLoadingMore = true;
        owner.pageNumber += 1; //Increment page index to load the next one
        owner.loadStockNews(true);
    }

    @Override
    public boolean isLastPage() {
        // In this fragment, dataLoaded is the field that marks that no further page exists.
        return owner.dataLoaded;
    }

    @Override
    public boolean isLoading() {
        return owner.isLoadingMore;
    }
}
