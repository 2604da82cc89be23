package app.ui;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {

    public final FeedbackFragment fragment;

    public FeedbackClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // All the work is done by the static FeedbackFragment.countAndShowAd, which gets the owning fragment.
        FeedbackFragment.countAndShowAd(fragment);
    }
}
