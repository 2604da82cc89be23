/*
 * About screen. onCreateView binds the header, rating and feedback links, the app list and a
 * banner ad, then opens a progress dialog. When online, it requests the about data with a
 * MoreAppsCallback, which fills the public view fields and sets this fragment as the adapter's
 * listener. Row taps come back through onAppOption, which opens the store link for the view-all
 * row, launches an installed app by package, or else falls back to that app's store link. The ad
 * view is paused, resumed and destroyed along with the fragment.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MoreAppsAdapter;

import com.google.android.gms.ads.AdView;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.model.MoreAppsModel;

import java.util.ArrayList;

import api.ApiClient;
import network.NetworkUtils;

/**
 * Responsible to handle UI events around About Us Screen
 */

public class MoreAppsFragment extends Fragment implements MoreAppsAdapter.AppOptionListener {

    /**
     * Public so MoreAppsCallback can fill them once the response arrives.
     */
    public TextView descView, titleView;
    public RecyclerView appList;
    public MoreAppsAdapter appAdapter;
    public LinearLayout aboutLayout;
    public TextView feedbackView, ratingView;
    public int fullScreenAdsCount = 0;
    public AdView adView;

    public MoreAppsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        View header_view = view.findViewById(R.id.header);
        TextView header_txv = header_view.findViewById(R.id.tvCName);
        header_txv.setText(getActivity().getString(R.string.about_us));
        LinearLayout backButton = header_view.findViewById(R.id.ivBack);
        backButton.setVisibility(View.VISIBLE);
        // One listener class serves three views, told apart by mode: 2 for back here, 0 for rating
        // and 1 for feedback.
        backButton.setOnClickListener(new NavClickListener(this, 2));
        appList = view.findViewById(R.id.idRvAppList);
        aboutLayout = view.findViewById(R.id.idLLAbout);
        descView = view.findViewById(R.id.idTvDesc);
        titleView = view.findViewById(R.id.idTvTitle);
        feedbackView = view.findViewById(R.id.idTvSendFeedback);
        ratingView = view.findViewById(R.id.idTvRating);
        adView = view.findViewById(R.id.ad_view);

        SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "AboutUsVisit", "AboutUsVisit");
        ratingView.setOnClickListener(new NavClickListener(this, 0));
        feedbackView.setOnClickListener(new NavClickListener(this, 1));

        // Opened before the connectivity check; MoreAppsCallback is what dismisses it.
        CalcUtils.showProgressDialog(getActivity(), getActivity().getString(R.string.please_wait), true);

        if (!NetworkUtils.checkInternetConnection(getActivity())) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            ApiClient.getAboutAs(getActivity(), AppConstants.AppId, new MoreAppsCallback(this));
        }
        return view;
    }


    /**
     * Handles a tapped row; pos must be a valid index into the list the adapter was given. The
     * analytics event is logged before the row's link or app is acted on.
     */
    @Override
    public void onAppOption(ArrayList<MoreAppsModel.MoreAppsDetailsModel> moreAppsDetailsModelArrayList, int pos) {
        MoreAppsModel.MoreAppsDetailsModel moreAppsDetailsModel = moreAppsDetailsModelArrayList.get(pos);
        if (moreAppsDetailsModel != null) {
            String packageName = moreAppsDetailsModel.getPackageName();
            SIPCalc.logCustomEvent(getActivity(), moreAppsDetailsModel.getAppName(), "app_info", "app_click");
            // getAppId() must be non-null. The "-100" row is the one MoreAppsCallback appends, so
            // only its store link matters.
            if (moreAppsDetailsModel.getAppId().equals("-100")) {   //View All apps
                if (moreAppsDetailsModel.getPlayStoreLink() == null || moreAppsDetailsModel.getPlayStoreLink().length() <= 0) {
                    return;
                } else {
                    SIPCalc.navigateToAppPlayStore(getActivity(), moreAppsDetailsModel.getPlayStoreLink());
                }
            } else {
                // An app counts as launchable only with a non-null package that SIPCalc reports as
                // installed; otherwise its store link is used.
                if (packageName != null && SIPCalc.appInstalledOrNot(getActivity(), packageName)) {
                    Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
                    // An installed package without a launch intent makes the tap do nothing, with
                    // no store fallback.
                    if (launchIntent != null)
                        startActivity(launchIntent);
                } else {
                    // An empty or missing link leaves the tap without effect.
                    if (moreAppsDetailsModel.getPlayStoreLink() == null || moreAppsDetailsModel.getPlayStoreLink().length() <= 0) {
                        return;
                    } else {
                        SIPCalc.navigateToAppPlayStore(getActivity(), moreAppsDetailsModel.getPlayStoreLink());
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        // The ad view is released before super.onDestroy; the null check covers a view that was
        // never bound.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paused before super.onPause and resumed after super.onResume, so the ad runs only while
        // the fragment is resumed.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }
}
