/*
 * Routes back presses on the feedback screen. With full-screen ads set to "1" and the ad flow
 * unfinished, each press goes to the ad counter; otherwise the callback disables itself and lets
 * the activity go back.
 */
package app.ui;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback
{

	public final FeedbackFragment owner;

	public BackPressCallback(FeedbackFragment fragment)
	{
		super(true);

		owner = fragment;

	}

	@Override
	public void handleOnBackPressed()
	{
		Log.e("d0", "handleOnBackPressed");

		if (owner.fullScreenAdSetting.equals("1"))
		{
			if (!owner.adFlowFinished)
			{
				FeedbackFragment.countAndShowAd(owner);
				return;
			}
		}
		else
		{
			Log.e("d0", "manageBackPressed");
		}

		// Disabling comes first so that the activity's onBackPressed does not dispatch back into
		// this callback.
		setEnabled(false);
		owner.requireActivity().onBackPressed();

	}
}
