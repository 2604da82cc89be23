/*
 * Connects RecyclerScrollListener's paging hooks to NewsListFragment's page, loading and lastPage
 * fields. onLoadMore marks a load as running, advances page and calls loadNews(true); loadNews
 * steps page back if that request cannot be made or fails.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

// Custom RecyclerScrollListener for news pagination
public final class NewsScrollListener extends RecyclerScrollListener {
    public final NewsListFragment fragment;

    public NewsScrollListener(NewsListFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        Log.e("ContentValues", "loadMoreItems");
        // loading is set first, so isLoading reports true while the request runs.
        fragment.loading = true;
        fragment.page += 1;
        fragment.loadNews(true);
    }

    @Override
    public boolean isLastPage() {
        return fragment.lastPage;
    }

    @Override
    public boolean isLoading() {
        return fragment.loading;
    }
}
