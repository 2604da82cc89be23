/*
 * Supplies the SIP, one-time and plan calculator pages to a pager. The tab titles are read from
 * string resources once, in the constructor. getCount is the title array's length, so the page
 * count and the titles always match.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotra.emi.R;

import app.ui.OneTimeFragment;
import app.ui.PlanFragment;
import app.ui.SipFragment;

public final class CalculatorPagerAdapter extends FragmentPagerAdapter {

    public final String[] titles;
    public final Bundle args;

    public CalculatorPagerAdapter(FragmentManager fragmentManager, Bundle args, FragmentActivity fragmentActivity) {
        super(fragmentManager);

        this.args = args;
        String[] tabTitles = new String[3];
        tabTitles[0] = fragmentActivity.getString(R.string.tab_sip);
        tabTitles[1] = fragmentActivity.getString(R.string.tab_one_time);
        tabTitles[2] = fragmentActivity.getString(R.string.tab_plan);

        this.titles = tabTitles;


    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Fragment getItem(int i) {

        // Index 1 maps to OneTimeFragment and 2 to PlanFragment; every other index, 0 included,
        // falls through to SipFragment. Each fragment gets the same args bundle.
        if (i == 1) {
            return new OneTimeFragment(this.args);

        } else if (i != 2) {
            return new SipFragment(this.args);

        } else {
            return new PlanFragment(this.args);
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles[i];
    }
}
