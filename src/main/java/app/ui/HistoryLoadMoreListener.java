/*
 * Connects RecyclerScrollListener paging to MfHoldingsFragment. The loading and last-page checks
 * read the fragment's flags directly.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

public final class HistoryLoadMoreListener extends RecyclerScrollListener {

    public final MfHoldingsFragment fragment;

    public HistoryLoadMoreListener(@NonNull MfHoldingsFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return fragment.isLastPage;
    }

    /**
     * isLoading is set before the page number goes up, so isLoading() reports true while the next
     * page is requested. Passing true to callDataList marks the call as a next-page load.
     */
    @Override
    public final void onLoadMore() {
        Log.e(fragment.logTag, "loadMoreItems");
        fragment.isLoading = true;
        fragment.pageNumber++;
        fragment.callDataList(true);
    }
}
