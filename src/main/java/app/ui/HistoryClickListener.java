/*
 * On click, replaces the current screen with a new HistoryFragment through
 * CalcUtils.transferFragment. A fresh instance is created on each tap.
 */
package app.ui;

import android.view.View;

import com.dalrotra.sipcalc.common.CalcUtils;

public final class HistoryClickListener implements View.OnClickListener {

    public final SacFragment fragment;

    public HistoryClickListener(SacFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CalcUtils.transferFragment(new HistoryFragment(), fragment.getActivity());
    }
}
