/*
 * Click handler that opens the left drawer of the hosting MainActivity. The cast throws
 * ClassCastException if another activity hosts the fragment.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;

import com.dalrotra.sipcalc.activity.MainActivity;

public final class DrawerOpenListener implements View.OnClickListener {

    public final SacFragment fragment;

    public DrawerOpenListener(SacFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).drawer.openDrawer(Gravity.LEFT);
    }
}
