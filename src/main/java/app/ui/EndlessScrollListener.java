/*
 * Connects a paging scroll listener to the news fragment's shared fields. onLoadMore sets
 * loadingMore, advances page and calls loadNews(true), while isLoading and isLastPage read
 * loadingMore and dataLoaded back. Because loadingMore is set before loadNews, isLoading already
 * reports true during that call.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

public final class EndlessScrollListener extends RecyclerScrollListener {
    public final  StockNewsFragment stockNewsFragment;

    public EndlessScrollListener(StockNewsFragment stockNewsFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.stockNewsFragment=stockNewsFragment;
    }

    @Override
    public final void onLoadMore() {
        Log.e( stockNewsFragment.tag, "loadMoreItems");
        stockNewsFragment.loadingMore = true;
        stockNewsFragment.page++;
        stockNewsFragment.loadNews(true);
    }

    @Override
    public boolean isLastPage() {
        return stockNewsFragment.dataLoaded;
    }

    @Override
    public boolean isLoading() {
        return stockNewsFragment.loadingMore;
    }
}
