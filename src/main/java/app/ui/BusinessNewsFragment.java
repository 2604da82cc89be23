/*
 * Shows a list of business news and opens the details screen for the item the user taps.
 * onCreateView inflates the layout, builds an HTTP client and a GET request for a fixed RSS feed,
 * and hands both to a NewsFeedTask that runs on its own thread, with this fragment as its target.
 * The fragment is also the adapter's item listener. On each tap it raises a full-screen ad counter
 * kept in shared preferences, then starts BusinessNewsDetailsActivity with the tapped item.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.BusinessNewsDetailsActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.BusinessNewsResModel;

import api.RequestInterceptor;
import app.adapters.BusinessNewsAdapter;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The recycler and adapter fields are public, so objects that are given this fragment, such as the
 * feed task, can reach them.
 */
public class BusinessNewsFragment extends Fragment implements BusinessNewsAdapter.BusinessNewsOptionListener {
    public RecyclerView newsRecycler;
    public BusinessNewsAdapter newsAdapter;
    public BusinessNewsResModel.BusinessNewsModel businessNewsModel = new BusinessNewsResModel.BusinessNewsModel();

    public static final int DEFAULT_TYPE = 0;

    public int adsCount = -1;

    @Override
    public void onBusinessNewsOption(ArrayList<BusinessNewsResModel.BusinessNewsModel> markets, int position) {
        // position must be a valid index into markets, or get throws IndexOutOfBoundsException.
        businessNewsModel = markets.get(position);

        // Read, add one, write back under the same "fullScreenCount" key. A stored 3 is saved as
        // 4, so every tap counts once.
        adsCount = SharedPrefManager.getInstance(getActivity()).getFullScreenAdsCount("fullScreenCount");
        Log.e("ContentValues", "AddCount" + adsCount);
        adsCount++;
        Log.e("ContentValues", "AddCount ++ " + adsCount);

        SharedPrefManager.getInstance(getActivity()).setFullScreenAdsCount(adsCount, "fullScreenCount");

        // A null entry in the list still raises the counter but opens no details screen.
        if (businessNewsModel != null) {
            Intent intent = new Intent(getActivity(), BusinessNewsDetailsActivity.class);

            // The whole model travels as an extra, so the details activity reads it back under the
            // same AppConstants key.
            intent.putExtra(AppConstants.BUSINESS_NEWS_DATA, businessNewsModel);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_business_news, container, false);

        newsRecycler = (RecyclerView) v.findViewById(R.id.idRvBusinessNews);
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new RequestInterceptor())
                .build();
        MediaType mediaType = MediaType.parse("text/plain");
        // method("GET", null) sends a GET with no body, since OkHttp rejects a body on GET.
        Request request = new Request.Builder()
                .url("https://www.moneycontrol.com/rss/business.xml")
                .method("GET", null)
                .build();
        // The request runs on a separate thread because Android does not allow network calls on
        // the main thread.
        Thread newThread = new Thread(new NewsFeedTask(9, this, client, request));
        newThread.start();

        // The view returns right away, before the feed has been fetched.
        return v;
    }

    public void callBusinessNewsApi() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
