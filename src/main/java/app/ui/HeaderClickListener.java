/*
 * Handles taps on the home header icons and picks the action from the integer given at
 * construction. 0 opens the left drawer, 1 and 2 swap in new fragments, 3 posts a share event for
 * the visible pager page, and any other value starts the info screen.
 */
package app.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.ModuleInfoActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;

public final class HeaderClickListener implements View.OnClickListener {
    // Selects which header action this listener performs
    public final int clickType;
    public final  HomeFragment owner;

    public HeaderClickListener( HomeFragment owner, int i) {
        this.clickType = i;
        this.owner=owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                int defaultTab = HomeFragment.DEFAULT_TAB;
                ((MainActivity) owner.getActivity()).drawer.openDrawer(Gravity.LEFT);
                break;
            }
            case 1: {
                int defaultTab = HomeFragment.DEFAULT_TAB;

                CalcUtils.transferFragment(new SimpleInterestFragment(), owner.getActivity());
                break;
            }
            case 2: {
                int defaultTab = HomeFragment.DEFAULT_TAB;

                CalcUtils.transferFragment(new HistoryFragment(), owner.getActivity());
                break;
            }
            case 3:

                // Pager pages 0, 1 and 2 map to the SIP, one-time and plan share events, and any
                // other page posts nothing.
                if (owner.pager.getCurrentItem() == 0) {
                    SIPCalc.sendEventBusData(AppConstants.SIP_SHARE_FIRE);
                } else if (owner.pager.getCurrentItem() == 1) {
                    SIPCalc.sendEventBusData(AppConstants.ONE_TIME_SHARE_FIRE);
                } else if (owner.pager.getCurrentItem() == 2) {
                    SIPCalc.sendEventBusData(AppConstants.PLAN_SHARE_FIRE);
                }
                break;
            default: {
                int defaultTab = HomeFragment.DEFAULT_TAB;

                Intent intent = new Intent( owner.getActivity(), ModuleInfoActivity.class);
                intent.putExtra("module_info_type", 2);
                owner.startActivity(intent);
                break;
            }
        }
    }
}
