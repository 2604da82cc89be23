/*
 * Handles the interstitial's full-screen events for a feedback screen. When the ad is dismissed or
 * cannot be shown, it drops the ad from the fragment and from InterstitialAdHolder, marks the ad
 * flow finished and dispatches back again so the screen is left. A successful show only logs an
 * impression.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.InterstitialAdHolder;

public final class AdFullScreenCallback extends FullScreenContentCallback
{
	public final FeedbackFragment owner;

	public AdFullScreenCallback(FeedbackFragment fragment)
	{

		owner = fragment;

	}


	@Override
	public void onAdDismissedFullScreenContent()
	{

		owner.interstitialAd = null;
		InterstitialAdHolder.clearAd();
		// The flag is set before the back press so that BackPressCallback lets this press through
		// instead of counting it again.
		owner.adFlowFinished = true;
		owner.getActivity().getOnBackPressedDispatcher().onBackPressed();

		Log.e("TAG", "The ad was dismissed.");

	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError)
	{

		SIPCalc.logAdShowErrorEvent(owner.requireActivity(), adError.getMessage());
		owner.adFlowFinished = true;
		InterstitialAdHolder.clearAd();
		owner.getActivity().getOnBackPressedDispatcher().onBackPressed();
		owner.interstitialAd = null;

		Log.e("TAG", "The ad failed to show. : " + adError.getMessage());

	}

	@Override
	public void onAdShowedFullScreenContent()
	{

		SIPCalc.logAdImpressionEvent(owner.requireActivity());
		Log.e("TAG", "The ad was shown.");

	}
}
