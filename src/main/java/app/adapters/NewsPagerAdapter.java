/*
 * Supplies the six pages and tab titles of a ViewPager. The constructor reads the titles from
 * string resources once. getCount takes the page count from that array, and getItem builds the
 * fragment for an index.
 */
package app.adapters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotra.emi.R;

import app.ui.BusinessNewsFragment;
import app.ui.CorporateActionsFragment;
import app.ui.DetailsTabPageTwo;
import app.ui.InsiderDealsFragment;
import app.ui.NewsListFragment;
import app.ui.ReleaseTabsFragment;

/**
 * The pages of the daily updates screen: latest news, business news, results, deals, insider
 * trades and corporate actions. The title order must match the index mapping in getItem.
 */
public final class NewsPagerAdapter extends FragmentPagerAdapter {

    public final String[] titles;

    public NewsPagerAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
        titles = new String[]{
                activity.getString(R.string.news),
                activity.getString(R.string.business_news),
                activity.getString(R.string.results),
                activity.getString(R.string.deals),
                activity.getString(R.string.insiders),
                activity.getString(R.string.corporate_actions)
        };
    }

    @Override
    public int getCount() {
        // Six, so indexes run from 0 to 5; adding a page needs both a title in the array and a
        // case in getItem.
        return titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the index yet, so
        // each call builds a fresh fragment. Index 5, and any other index not listed, falls to the
        // default.
        switch (i) {
            case 0:
                return new NewsListFragment();
            case 1:
                return new BusinessNewsFragment();
            case 2:
                return new ReleaseTabsFragment();
            case 3:
                return new DetailsTabPageTwo();
            case 4:
                return new InsiderDealsFragment();
            default:
                return new CorporateActionsFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles[i];
    }
}
