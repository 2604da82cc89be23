/*
 * Feedback screen that collects a name, a message and an email, checks them, and sends them
 * through the API client behind a progress dialog. It also places an interstitial ad in front of
 * leaving the screen. Each resume reads the ad setting and either reuses a held ad or requests a
 * new one. Back presses go through BackPressCallback, which calls countAndShowAd until
 * adFlowFinished is set, either by that method or by AdFullScreenCallback. The info dialog's
 * answer comes back through handleInfoResponse, which clears the form and goes back on a positive
 * answer.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.InfoDialogFragment;
import com.dalrotra.sipcalc.common.InterstitialAdHolder;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import api.ApiClient;
import app.callbacks.InfoResponseListener;

public class FeedbackFragment extends Fragment implements InfoDialogFragment.InfoResponseHandler
{

	/**
	 * Created by showFeedbackDialog only when null, and set back to null once a response is
	 * handled.
	 */
	public InfoDialogFragment feedbackDialog;

	/**
	 * Ad to show on leaving the screen. It is shared with InterstitialAdHolder, and both are
	 * cleared after a dismissal, a show failure or a load failure.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Refreshed from preferences on every resume; only "1" turns the back-press ad flow on.
	 */
	public String fullScreenAdSetting;
	/**
	 * Copy of the persisted back-press count, compared against SIPCalc.InterstitialAdsLoadCount.
	 */
	public int fullScreenAdsCount;
	public static final int NO_OFFSET = 0;

	/**
	 * Once true, BackPressCallback stops sending presses to countAndShowAd and lets them through.
	 */
	public boolean adFlowFinished = false;

	public EditText nameField;
	public EditText feedbackField;
	public EditText emailField;

	// Counts the back press towards the ad frequency and shows the interstitial once the threshold is reached;
	// otherwise the screen is left right away.
	public static void countAndShowAd(FeedbackFragment fragment)
	{
		fragment.fullScreenAdsCount = SharedPrefManager.getInstance(fragment.getActivity()).getFullScreenAdsCount("fullScreenCount");
		Log.e("d0", "AddCount" + fragment.fullScreenAdsCount);
		// The press is counted and stored before the check. With a threshold of 3 and a stored
		// count of 0, presses raise it to 1, 2 and then 3, and the third press shows the ad if one
		// is loaded.
		fragment.fullScreenAdsCount++;
		Log.e("d0", "AddCount ++ " + fragment.fullScreenAdsCount);
		SharedPrefManager.getInstance(fragment.getActivity()).setFullScreenAdsCount(fragment.fullScreenAdsCount, "fullScreenCount");
		if (fragment.fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount && fragment.interstitialAd != null) {
			SIPCalc.logAdTryShowing(fragment.getActivity());
			fragment.interstitialAd.show(fragment.getActivity());
			// AdFullScreenCallback ends the flow when the ad is dismissed or fails to show, then
			// dispatches back again.
			fragment.interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(fragment));
			SharedPrefManager.getInstance(fragment.getActivity()).clearFullScreenAdsCount("fullScreenCount");
		} else {
			// Below the threshold, or with no ad loaded, the flow ends here. The repeated back
			// press then reaches BackPressCallback, which disables itself and lets the activity go
			// back.
			fragment.adFlowFinished = true;
			fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.feedback_fragment, container, false);
		((MainActivity) getActivity()).getSupportActionBar().hide();

		View headerView = view.findViewById(R.id.header);
		TextView textView = (TextView) headerView.findViewById(R.id.tvCName);
		textView.setText(getActivity().getString(R.string.title_feedback));


		LinearLayout btn_back = (LinearLayout) headerView.findViewById(R.id.ivBack);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(new FeedbackClickListener(FeedbackFragment.this));


		nameField = (EditText) view.findViewById(R.id.et_Name);
		feedbackField = (EditText) view.findViewById(R.id.et_feedback);
		emailField = (EditText) view.findViewById(R.id.edtEmail);

		Button submit = (Button) view.findViewById(R.id.btn_submit);
		// Each field must be filled and the email valid before the feedback is sent.
		submit.setOnClickListener(v -> {
			String name = nameField.getText().toString().trim();
			String feedback = feedbackField.getText().toString().trim();
			String email = emailField.getText().toString().trim();
			// The checks run in order and stop at the first failure, which puts the error and the
			// focus on that field. Email is checked last, with CalcUtils.isValidEmail.
			if (name.length() == 0) {
				nameField.setError("Please enter your name");
				nameField.requestFocus();
			} else if (feedback.length() == 0) {
				feedbackField.setError("Please enter your feedback");
				feedbackField.requestFocus();
			} else if (!CalcUtils.isValidEmail(email)) {
				emailField.setError("Please enter a valid email");
				emailField.requestFocus();
			} else {
				CalcUtils.showProgressDialog(getActivity(), getActivity().getString(R.string.please_wait), false);
				// FeedbackCallback receives the result of the API call.
				ApiClient.setFeedback(AppConstants.AppId, name, feedback, email, new FeedbackCallback(this));
			}
		});

		// Bound to the view's lifecycle, so each new view registers its own callback and the
		// callback is removed when that view is destroyed.
		requireActivity().getOnBackPressedDispatcher()
				.addCallback(getViewLifecycleOwner(), new BackPressCallback(this));

		return view;
	}

	@Override
	public void handleInfoResponse(boolean positiveResponse) {
		// Dropping the reference makes showFeedbackDialog build a new dialog the next time.
		if (feedbackDialog != null) {
			feedbackDialog.dismiss();
			feedbackDialog = null;
		}
		// Only a positive answer clears the name and feedback; the email is kept. Going back
		// through the activity still passes through BackPressCallback, so the ad flow applies here
		// too.
		if (positiveResponse) {
			feedbackField.getText().clear();
			nameField.getText().clear();
			getActivity().onBackPressed();
		}
	}

	public void loadInterstitialAds(Activity activity){
		// The setting is read before the early returns, so BackPressCallback always sees the
		// current value even when no request is made.
		fullScreenAdSetting = SharedPrefManager.getInstance(activity).getStringPref("full_screen_ad");
		// An ad already held by InterstitialAdHolder is reused and no request is sent.
		interstitialAd = InterstitialAdHolder.getAd();
		if (interstitialAd != null) {
			return;
		}
		// A request is sent only when the setting is "1", compared without regard to case, and the
		// stored count has reached the threshold. Nothing is fetched until enough back presses
		// have been counted.
		if (!fullScreenAdSetting.equalsIgnoreCase("1")) {
			Log.e("d0","isShowInterstitialAds is not 1, returning");
			return;
		}
		fullScreenAdsCount = SharedPrefManager.getInstance(activity).getFullScreenAdsCount("fullScreenCount");
		if(fullScreenAdsCount < SIPCalc.InterstitialAdsLoadCount) return;
		SIPCalc.logAdRequestedEvent(activity);

		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(activity, activity.getString(R.string.interstialId), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// A null error or a null message is logged as an empty string.
						String error = (loadAdError != null && loadAdError.getMessage() != null) ? loadAdError.getMessage().toString() : "";
						SIPCalc.logAdErrorEvent(activity,error);
						interstitialAd = null;
						InterstitialAdHolder.clearAd();
					}

					@Override
					public void onAdLoaded(@NonNull InterstitialAd ad) {
						// The loaded ad is kept on this fragment and placed in the holder, so a
						// later resume reuses it instead of loading again.
						interstitialAd = ad;
						Log.i("d0", "onAdLoaded");
						SIPCalc.logAdLoadedEvent(activity);
						if(interstitialAd != null){
							InterstitialAdHolder.setAd(interstitialAd);
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		loadInterstitialAds(getActivity());
	}

	public void showFeedbackDialog(String message) {
		// The dialog and its listener are built only when none is held, so the dialog keeps the
		// message it was created with until a response clears it.
		if (feedbackDialog == null) {
			feedbackDialog = new InfoDialogFragment(message, getString(R.string.ok));
			feedbackDialog.responseHandler = new InfoResponseListener(this,1);
		}
		// Skipping show while the dialog is visible avoids adding the same dialog fragment twice.
		if (!feedbackDialog.isVisible()) {

			feedbackDialog.show(getActivity().getSupportFragmentManager(), "FeedBackDialog");
		}
	}

}
