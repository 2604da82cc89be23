/*
 * Tabbed interest screen. A ViewPager driven by InterestPagerAdapter is linked to a TabLayout. The
 * "frgToLoad" argument picks the starting page: "SimpleInterest" selects page 0 and
 * "CompoundInterest" selects page 1. The header's menu, news, history, share and help icons are
 * wired to click listeners that receive this fragment. The share icon's visibility follows
 * StatusMessage events, which arrive only between onResume and onPause. It is hidden again on
 * every tab selection, so a page must post a show event to bring it back.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.StatusMessage;

import app.adapters.InterestPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SacFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String initialTab;
    public ImageView shareIcon;

    public static final int DEFAULT_TAB = 0;
    public int defaultItem = 7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.sac_fragment, container, false);

        ((MainActivity) getActivity()).getSupportActionBar().hide();

        tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.pager);

        final Bundle hbundle = getArguments();


        // The same argument bundle, which may be null, is also passed to the pager adapter below.
        if (hbundle != null && !hbundle.isEmpty()) {
            initialTab = hbundle.getString("frgToLoad");
            Log.e("FromHistory", String.valueOf(initialTab));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        // Up to two pages on each side of the current page stay alive, so nearby tabs are not
        // rebuilt on each switch.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setOnTabSelectedListener(this);

        InterestPagerAdapter adapter = new InterestPagerAdapter(getChildFragmentManager(), hbundle, getActivity());
        viewPager.setAdapter(adapter);
        // Matching is exact and case-sensitive. Any other value, or no argument, leaves the pager
        // on its first page.
        if (initialTab != null && initialTab.equals("SimpleInterest")) {
            viewPager.setCurrentItem(0);
        } else if (initialTab != null && initialTab.equals("CompoundInterest")) {
            viewPager.setCurrentItem(1);
        }


        View header = v.findViewById(R.id.header);
        TextView title = header.findViewById(R.id.tvTitlePage);
        title.setText(getString(R.string.sac));
        final ImageView menu = header.findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(new DrawerOpenListener(this));

        ImageView back = header.findViewById(R.id.ivNews);
        back.setVisibility(View.VISIBLE);
        // The news icon and the share and help icons below share ToolbarClickListener, told apart
        // by the codes 0, 1 and 2.
        back.setOnClickListener(new ToolbarClickListener(this, 0));

        // Unlike the menu, news and help icons, the history icon is not made visible here and
        // keeps the visibility set in the layout.
        ImageView history = header.findViewById(R.id.ivHistory);
        history.setOnClickListener(new HistoryClickListener(this));

        shareIcon = header.findViewById(R.id.ivShare);
        shareIcon.setOnClickListener(new ToolbarClickListener(this, 1));

        ImageView faq = header.findViewById(R.id.idIvFaq);
        faq.setVisibility(View.VISIBLE);
        faq.setOnClickListener(new ToolbarClickListener(this, 2));


        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume. EventBus throws if the same
        // subscriber is registered twice, so each register needs a matching unregister.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle(getString(R.string.sac));
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, which setVisibility requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(StatusMessage message) {
        // Message types other than show and hide are ignored.
        if (message.getType() == AppConstants.SHARE_ICN_SHOW) {
            shareIcon.setVisibility(View.VISIBLE);
        } else if (message.getType() == AppConstants.SHARE_ICN_HIDE) {
            shareIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // shareIcon is assigned later in onCreateView than this listener is registered. The check
        // covers any tab selection that happens in between.
        if (shareIcon != null) {
            shareIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
