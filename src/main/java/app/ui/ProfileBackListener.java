/*
 * Passes a tap on the profile header's back view to the hosting activity's onBackPressed, through
 * the ProfileFragment given at construction.
 */
package app.ui;

import android.view.View;

public final class ProfileBackListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileBackListener(ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
