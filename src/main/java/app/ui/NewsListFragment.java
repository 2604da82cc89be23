/*
 * Shows a paged list of latest news and opens stock details when an item is chosen. onCreateView
 * builds an empty list, registers NewsScrollListener and requests page 1. loadNews checks
 * connectivity and asks ApiClient for pages of 10, handing the result to NewsResponseCallback. The
 * callback appends items, manages the loading footer and lastPage, and may install native ads.
 * page, loading and lastPage are shared with the scroll listener: it advances page and sets
 * loading, and failed loads step page back.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.DetailsTabActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.OnNewsModel;

import java.util.ArrayList;

import api.ApiClient;
import app.adapters.NewsAdapter;
import app.model2.StockQuote;
import network.NetworkUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment passes itself to NewsAdapter as its option listener, so choices in the list arrive
 * at onBusinessNewsOption.
 */
public class NewsListFragment extends Fragment implements NewsAdapter.NewsOptionListener {

    // True while a "load more" request is running
    public boolean loading = false;

    public OnNewsModel selectedNews;

    /**
     * This stays -1 until the first item is chosen; after that it holds the count read from
     * preferences plus one.
     */
    public int fullScreenAdCount = -1;

    //for pagination
    public int page = 1;
    /**
     * Once true, NewsScrollListener.isLastPage reports the list as complete.
     */
    public boolean lastPage = false;

    public RecyclerView recyclerView;

    public NewsAdapter adapter;

    public View errorView;

    /**
     * Read from preferences in onCreateView and sent with every news request.
     */
    public String language;

    @Override
    public void onBusinessNewsOption(ArrayList<OnNewsModel> list, int pos) {
        // pos is used directly as an index, so it must be valid for list.
        selectedNews = list.get(pos);

        //@purpose interstitial ad count
        fullScreenAdCount = SharedPrefManager.getInstance(getActivity()).getFullScreenAdsCount("fullScreenCount");
        Log.e("ContentValues", "AddCount" + fullScreenAdCount);
        fullScreenAdCount++;
        Log.e("ContentValues", "AddCount ++ " + fullScreenAdCount);
        SharedPrefManager.getInstance(getActivity()).setFullScreenAdsCount(fullScreenAdCount, "fullScreenCount");

        if (selectedNews != null) {
            StockQuote stockQuote = new StockQuote();
            // The defaults are an empty name and the news item's own id; both are replaced by the
            // first listed security when one exists.
            String stockName = "";
            String securityId = selectedNews.getId();
            if (selectedNews.getNewsItemSecurities() != null && selectedNews.getNewsItemSecurities().size() > 0) {
                stockName = selectedNews.getNewsItemSecurities().get(0).getSecurityName();
                securityId = selectedNews.getNewsItemSecurities().get(0).getSecurityID();
            }

            stockQuote.setSectorName(stockName);
            stockQuote.setName(stockName);
            stockQuote.setSecurityID(securityId);

            // Details open only when a security name was found, so a news item without securities
            // only raises the ad counter.
            if (stockName != null && !stockName.isEmpty()) {
                Intent intent = new Intent(getActivity(), DetailsTabActivity.class);
                // For this putExtra overload, StockQuote must be Parcelable or Serializable.
                intent.putExtra("stocksDetailsData", stockQuote);
                startActivity(intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_data, container, false);

        recyclerView = view.findViewById(R.id.idRvNewsData);
        errorView = view.findViewById(R.id.serverErrorView);

        // Set recyclerView Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);

        // Initialize News List Adapter
        adapter = new NewsAdapter(requireActivity(), new ArrayList<>(), this);

        // Set LayoutManager and Adapter
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; items arrive only through the response callback.
        recyclerView.setAdapter(adapter);

        language = SharedPrefManager.getInstance(getActivity()).getStringPref("language_key");
        //Pagination scroll listener
        recyclerView.addOnScrollListener(new NewsScrollListener(this, layoutManager));

        //first call of news data
        page = 1;
        // Paging state is reset each time the view is created, so a recreated view starts again
        // from page 1.
        lastPage = false;
        loading = false;
        loadNews(false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * loadMore is true for pages requested by scrolling and false for the first page.
     */
    public final void loadNews(final boolean loadMore) {
        if (!NetworkUtils.checkInternetConnection(getActivity())) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
            // An offline load-more undoes the page increment and loading flag set by
            // NewsScrollListener, so the same page is requested next time.
            if (loadMore) {
                loading = false;
                page--;
            }
            return;
        }

        // The blocking progress dialog is shown only for the first page.
        if (!loadMore)
            CalcUtils.showProgressDialog(getActivity(), getActivity().getString(R.string.please_wait), false);

        Log.e("ContentValues", "onGoingList :" + language);
        // The page number and the fixed page size of 10 are both sent as strings.
        ApiClient.getLatestNewsItems(getActivity(), String.valueOf(page), String.valueOf(10), language, new NewsResponseCallback(loadMore));
    }

    // Handles the latest news response for the first page or for "load more"
    final class NewsResponseCallback implements Callback<ArrayList<OnNewsModel>> {
        /**
         * This exposes the outer fragment to NativeAdSetter, which receives the callback rather
         * than the fragment.
         */
        final NewsListFragment fragment = NewsListFragment.this;
        private final boolean loadMore;

        NewsResponseCallback(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        public void onResponse(Call<ArrayList<OnNewsModel>> call, Response<ArrayList<OnNewsModel>> response) {

            if (response.isSuccessful() && response.body() != null) {

                // On success the error view is hidden and the dialog dismissed, for load-more too.
                errorView.setVisibility(View.GONE);
                CalcUtils.dismissProgressDialog(getActivity());

                ArrayList<OnNewsModel> onNewsList = response.body();

                Log.e("ContentValues", "onGoingList :" + new Gson().toJson(onNewsList));

                if (onNewsList != null && onNewsList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);

                    if (loadMore) {
                        // The footer is taken off before new items are appended and added again
                        // after them if more pages are expected.
                        adapter.removeLoadingFooter();
                        loading = false;

                        if (onNewsList.size() > 0) {
                            adapter.addAll(onNewsList);

                            // The test compares 10 with getItemCount() / 10 using integer
                            // division. A count of 50 gives 5, so the footer is added; a count of
                            // 110 gives 11, so lastPage is set.
                            int firstPageResults = 10;
                            if (firstPageResults >= (adapter.getItemCount() / 10)) {
                                adapter.addLoadingFooter();
                            } else {
                                lastPage = true;
                            }
                            if (AppConstants.nativeAd) {

                                // Ads are installed only while the fragment is attached and
                                // visible, and the work is posted to the UI thread.
                                if (!isDetached() && isVisible()) {
                                    requireActivity().runOnUiThread(new NativeAdSetter(this, 0));
                                }
                            }
                        }

                    } else {
                        if (onNewsList.size() > 0) {
                            //Show news results
                            Log.e("ContentValues", "no reload");
                            adapter.addAll(onNewsList);

                            int firstPageResults = 10;
                            if (firstPageResults >= (adapter.getItemCount() / 10)) {
                                adapter.addLoadingFooter();
                            } else {
                                lastPage = true;
                            }
                            if (AppConstants.nativeAd) {
                                if (!isDetached() && isVisible()) {
                                    requireActivity().runOnUiThread(new NativeAdSetter(this, 1));
                                }
                            }
                        }
                    }

                } else {
                    // An empty first page hides the list, while an empty load-more only takes off
                    // the footer.
                    if (!loadMore) {
                        // show empty page
                        recyclerView.setVisibility(View.GONE);
                        Log.e("ContentValues", "No Data found");
                    } else {
                        adapter.removeLoadingFooter();
                    }
                }

                Log.e("ContentValues", "getLatestNewsItems : " + new Gson().toJson(response.body()));

            } else {
                // An unsuccessful or bodiless first-page response only dismisses the dialog;
                // unlike onFailure, it does not show the error view. A load-more steps the page
                // back.
                if (!loadMore) {
                    // Handle failure
                    CalcUtils.dismissProgressDialog(getActivity());
                } else {
                    loading = false;
                    page--;
                }
            }
        }

        @Override
        public void onFailure(Call<ArrayList<OnNewsModel>> call, Throwable t) {

            Log.e("ContentValues", "getLatestNewsItems api error : " + t.getMessage());

            // The dialog is dismissed for both first-page and load-more failures.
            CalcUtils.dismissProgressDialog(getActivity());

            // Only a failed first page shows the server error view; a failed load-more keeps the
            // loading footer and steps the page back, so the next scroll asks for it again.
            if (!loadMore) {
                // show empty page
                errorView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                loading = false;
                page--;
            }
        }
    }
}
