/*
 * Pages the insider-deals list: it reads and writes InsiderDealsFragment2's loadingMore,
 * pageNumber and dataLoaded fields and calls loadInsiderDeals(true) to fetch the next page.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

public final class HistoryScrollListener2 extends RecyclerScrollListener {

    public HistoryScrollListener2(InsiderDealsFragment2 insiderDealsFragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.insiderDealsFragment = insiderDealsFragment;
    }


    @Override
    public final void onLoadMore() {
        Log.e(insiderDealsFragment.logTag, "loadMoreItems");
        // loadingMore is set before the load starts, so isLoading returns true while the fetch is
        // running.
        insiderDealsFragment.loadingMore = true;
        insiderDealsFragment.pageNumber += 1;
        insiderDealsFragment.loadInsiderDeals(true);
    }

    @Override
    public boolean isLastPage() {
        // The fragment's dataLoaded flag is what marks the end of the list.
        return insiderDealsFragment.dataLoaded;
    }

    @Override
    public boolean isLoading() {
        return insiderDealsFragment.loadingMore;
    }

    public final InsiderDealsFragment2 insiderDealsFragment;
}
