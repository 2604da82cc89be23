/*
 * Pages an InsiderDealsFragment list. When the base scroll listener asks for more, it flags
 * loading, moves currentPage forward by one and calls loadInsiderDeals(true). The fragment's
 * dataLoaded and isLoadingMore flags are reported back as the last-page and loading states.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pagination.RecyclerScrollListener;

public final class HistoryScrollListener extends RecyclerScrollListener
{
	public final InsiderDealsFragment owner;

	public HistoryScrollListener(InsiderDealsFragment fragment, LinearLayoutManager linearLayoutManager)
	{
		super(linearLayoutManager);

		owner = fragment;

	}


	@Override
	public final void onLoadMore()
	{

		Log.e(owner.TAG, "loadMoreItems");
		owner.isLoadingMore = true;
		owner.currentPage = owner.currentPage + 1;
		owner.loadInsiderDeals(true);

	}

	@Override
	public boolean isLastPage()
	{
		return owner.dataLoaded;
	}

	@Override
	public boolean isLoading()
	{
		return owner.isLoadingMore;
	}
}
