/*
 * Pages the block-deals list in the same way: it drives BlockDealFragment's loadingMore, pageNo
 * and dataLoaded fields and calls loadBlockDeals(true) when more rows are needed.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

public final class PlanScrollListener extends RecyclerScrollListener {

    public PlanScrollListener(BlockDealFragment blockDealFragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.blockDealFragment = blockDealFragment;
    }


    @Override
    public final void onLoadMore() {

        Log.e(blockDealFragment.logTag, "loadMoreItems");
        // Set before the page number is advanced and the load is called, so isLoading reports a
        // fetch in progress.
        blockDealFragment.loadingMore = true;
        blockDealFragment.pageNo += 1;
        blockDealFragment.loadBlockDeals(true);

    }

    @Override
    public boolean isLastPage() {
        return blockDealFragment.dataLoaded;
    }

    @Override
    public boolean isLoading() {
        return blockDealFragment.loadingMore;
    }

    public final BlockDealFragment blockDealFragment;
}
