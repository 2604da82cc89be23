/*
 * Fills MoreAppsFragment's about section from a Retrofit response. It writes straight into the
 * fragment's public views, list and adapter, so onCreateView must have bound them before the reply
 * arrives. With status "1", the first entry's title and description are shown as HTML, and its app
 * list gets an extra view-all row before going to a new MoreAppsAdapter. Each of the three
 * outcomes (success, HTTP error and failure) dismisses the progress dialog the fragment opened.
 */
package app.ui;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapters.MoreAppsAdapter;

import com.google.gson.Gson;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.model.MoreAppsModel;
import com.dalrotra.sipcalc.model.MoreAppsResModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the About Us API response for the About Us screen.
 */

public final class MoreAppsCallback implements Callback<MoreAppsResModel> {

    /**
     * Fragment that started the request and owns every view this callback touches.
     */
    public final MoreAppsFragment fragment;

    public void onResponse(Call<MoreAppsResModel> call, Response<MoreAppsResModel> response) {

        if (response.isSuccessful()) {
            // Dismissed before the isAdded check, so the dialog closes even when the fragment has
            // already left its activity.
            CalcUtils.dismissProgressDialog(fragment.getActivity());
            if (!fragment.isAdded()) {
                return;
            }
            if (response.body() == null) {
                return;
            }
            Log.e("q0", "getAboutAs : " + new Gson().toJson(response.body()));

            // getStatus() must be non-null here. Any status other than "1", compared ignoring
            // case, toasts the server message and hides the layout.
            if (response.body().getStatus().equalsIgnoreCase("1")) {
                String baseUrl = response.body().getUrl();
                ArrayList<MoreAppsModel> moreAppsModelsList = response.body().getMoreAppsModelsList();
                // An empty or null list returns without hiding the layout, while a null first
                // entry falls through to hide it.
                if (moreAppsModelsList != null && moreAppsModelsList.size() > 0) {
                    MoreAppsModel moreAppsModel = moreAppsModelsList.get(0);
                    if (moreAppsModel != null) {
                        fragment.aboutLayout.setVisibility(View.VISIBLE);

                        if (moreAppsModel.getTitle() != null && moreAppsModel.getTitle().length() > 0) {
                            fragment.titleView.setText(Html.fromHtml(moreAppsModel.getTitle(), Html.FROM_HTML_MODE_LEGACY));
                        }

                        if (moreAppsModel.getDescription() != null && moreAppsModel.getDescription().length() > 0) {
                            fragment.descView.setText(Html.fromHtml(moreAppsModel.getDescription(), Html.FROM_HTML_MODE_LEGACY));
                        }

                        if (moreAppsModel.getMoreAppsDetailsModelArrayList() != null && moreAppsModel.getMoreAppsDetailsModelArrayList().size() > 0) {
                            ArrayList<MoreAppsModel.MoreAppsDetailsModel> moreAppsDetailsModelArrayList = moreAppsModel.getMoreAppsDetailsModelArrayList();

                            // Extra entry that opens the developer page on the Play Store
                            MoreAppsModel.MoreAppsDetailsModel viewAllAppModel = new MoreAppsModel.MoreAppsDetailsModel();
                            // "-100" is the marker MoreAppsFragment.onAppOption checks to open the
                            // store link instead of launching a package.
                            viewAllAppModel.setAppId("-100");
                            viewAllAppModel.setAppName(fragment.getActivity().getString(R.string.view_all_apps));
                            viewAllAppModel.setPlayStoreLink("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                            // Added to the model's own list, so it becomes the last row.
                            moreAppsDetailsModelArrayList.add(viewAllAppModel);

                            fragment.appAdapter = new MoreAppsAdapter(fragment.getActivity(), baseUrl, moreAppsDetailsModelArrayList, fragment);
                            DividerItemDecoration divider = new DividerItemDecoration(fragment.appList.getContext(), DividerItemDecoration.VERTICAL);
                            fragment.appList.addItemDecoration(divider);
                            fragment.appList.setAdapter(fragment.appAdapter);
                        }
                        // Returning here keeps the layout visible even when the entry has no apps.
                        return;
                    }
                } else {
                    return;
                }
            } else {
                Toast.makeText(fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            CalcUtils.dismissProgressDialog(fragment.getActivity());
        }
        // Reached after an error status, a null first entry or an unsuccessful HTTP code.
        fragment.aboutLayout.setVisibility(View.GONE);
    }

    public void onFailure(Call<MoreAppsResModel> call, Throwable t) {
        Log.e("q0", "AboutUS api error : " + t.getMessage());
        CalcUtils.dismissProgressDialog(fragment.getActivity());
        fragment.aboutLayout.setVisibility(View.GONE);
    }

    public MoreAppsCallback(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

}
