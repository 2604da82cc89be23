/*
 * Click listener that passes a tap to the hosting activity's onBackPressed, reached through the
 * fragment given at construction.
 */
package app.ui;

import android.view.View;

public final class BackPressListener implements View.OnClickListener {
    public final NotesFragment fragment;

    public BackPressListener(NotesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
