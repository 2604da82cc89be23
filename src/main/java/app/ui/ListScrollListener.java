/*
 * Pages a BlockDealsFragment list. On a load-more request it sets loadingMore, moves page forward
 * by one and calls loadBlockDeals(true). The fragment's dataLoaded and loadingMore flags answer
 * the last-page and loading queries.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

public final class ListScrollListener extends RecyclerScrollListener
{
	public final BlockDealsFragment owner;

	public ListScrollListener(BlockDealsFragment fragment, LinearLayoutManager linearLayoutManager)
	{
		super(linearLayoutManager);

		owner = fragment;

	}


	@Override
	public final void onLoadMore()
	{

		Log.e(owner.TAG, "loadMoreItems");
		owner.loadingMore = true;
		owner.page = owner.page + 1;
		owner.loadBlockDeals(true);

	}

	@Override
	public boolean isLastPage()
	{
		return owner.dataLoaded;
	}

	@Override
	public boolean isLoading()
	{
		return owner.loadingMore;
	}
}
