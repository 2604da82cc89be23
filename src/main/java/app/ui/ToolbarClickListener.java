/*
 * Click handler for the SacFragment toolbar, where the action code given at construction chooses
 * the behaviour: code 0 switches to SimpleInterestFragment, code 1 sends a share event for the
 * visible pager page, and any other code opens the module info screen chosen by that page.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.ModuleInfoActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final SacFragment fragment;

    public ToolbarClickListener(SacFragment sacFragment, int i) {
        this.action = i;
        this.fragment = sacFragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CalcUtils.transferFragment(new SimpleInterestFragment(), fragment.getActivity());
                break;
            case 1:
                int shareEvent;
                if (fragment.viewPager.getCurrentItem() == 0) {
                    shareEvent = AppConstants.SIMPLE_SHARE_FIRE;
                } else if (fragment.viewPager.getCurrentItem() == 1) {
                    shareEvent = AppConstants.COMPOUND_SHARE_FIRE;
                } else {
                    // Pages past the second send no event; this break leaves the switch.
                    break;
                }
                SIPCalc.sendEventBusData(shareEvent);
                break;
            default:
                SacFragment sacFragment = fragment;
                // On pages past the second, defaultItem keeps its earlier value, which is still
                // passed as module_info_type.
                if (sacFragment.viewPager.getCurrentItem() == 0) {
                    sacFragment.defaultItem = 7;
                } else if (sacFragment.viewPager.getCurrentItem() == 1) {
                    sacFragment.defaultItem = 8;
                }
                Intent intent = new Intent(sacFragment.getActivity(), ModuleInfoActivity.class);
                intent.putExtra("module_info_type", sacFragment.defaultItem);
                sacFragment.startActivity(intent);
                break;
        }
    }

}
