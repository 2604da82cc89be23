/*
 * Supplies the simple and compound interest pages to a pager, each built with the same argument
 * bundle; the two tab titles come from string resources in the constructor.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotra.emi.R;

import app.ui.CompoundInterestFragment;
import app.ui.SimpleInterestFragment;

public final class InterestPagerAdapter extends FragmentPagerAdapter {

    public final String[] titles;
    public final Bundle args;

    public InterestPagerAdapter(FragmentManager fragmentManager, Bundle bundle, FragmentActivity fragmentActivity) {
        super(fragmentManager);

        this.args = bundle;
        this.titles = new String[]{fragmentActivity.getString(R.string.tab_simple), fragmentActivity.getString(R.string.tab_compound)};
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Fragment getItem(int i) {

        // getCount reports 2, so only indices 0 and 1 are expected; any other index returns null
        // instead of a fragment.
        if (i == 0) {
            return new SimpleInterestFragment(this.args);

        } else if (i != 1) {
            return null;

        } else {
            return new CompoundInterestFragment(this.args);
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Titles are indexed directly, so an index outside 0 to 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.titles[i];
    }
}
