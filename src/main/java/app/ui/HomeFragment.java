/*
 * Builds the home screen. It inflates the layout, hides the action bar, binds the tab strip to a
 * pager of calculators and picks the starting page from the optional frgToLoad argument. Each
 * header icon gets a HeaderClickListener with a code from 0 to 4, and the share code reads this
 * fragment's pager back. The share icon is shown or hidden by StatusMessage events from the
 * default EventBus, received only between onResume and onPause. Selecting any tab hides the icon
 * again.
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

import app.adapters.CalculatorPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.StatusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    public TabLayout tabLayout;
    public String loadTarget;
    public ViewPager pager;
    public ImageView shareIcon;
    public static final int DEFAULT_TAB = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        pager = (ViewPager) view.findViewById(R.id.pager);

        Bundle args = getArguments();
        if (args != null && !args.isEmpty()) {
            loadTarget = getArguments().getString("frgToLoad");
            Log.e("FromHistory", String.valueOf(loadTarget));

        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setOnTabSelectedListener(this);
        CalculatorPagerAdapter adapter = new CalculatorPagerAdapter(getChildFragmentManager(), args, getActivity());
        pager.setAdapter(adapter);
        // frgToLoad maps SIP to page 0, One-Time to 1 and Plan to 2; null or any other text leaves
        // the pager on page 0.
        if (loadTarget != null && loadTarget.equals("SIP")) {
            pager.setCurrentItem(0);
        } else if (loadTarget != null && loadTarget.equals("Plan")) {
            pager.setCurrentItem(2);
        } else if (loadTarget != null && loadTarget.equals("One-Time")) {
            pager.setCurrentItem(1);
        }

        View header = view.findViewById(R.id.header);
        TextView textView = (TextView) header.findViewById(R.id.tvTitlePage);
        textView.setText(getActivity().getString(R.string.home));
        ImageView menu = (ImageView) header.findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(new HeaderClickListener(this, 0));
        ImageView newsIcon = header.findViewById(R.id.ivNews);
        newsIcon.setVisibility(View.VISIBLE);
        newsIcon.setOnClickListener(new HeaderClickListener(this, 1));
        ImageView historyIcon = header.findViewById(R.id.ivHistory);
        // The history icon keeps the visibility the layout gives it, while the menu, news and FAQ
        // icons are forced visible.
        historyIcon.setOnClickListener(new HeaderClickListener(this, 2));

        // Held in a field so onTabSelected and onMyEvent can toggle it later; its starting
        // visibility comes from the layout.
        shareIcon = header.findViewById(R.id.ivShare);
        shareIcon.setOnClickListener(new HeaderClickListener(this, 3));
        ImageView faqIcon = header.findViewById(R.id.idIvFaq);
        faqIcon.setVisibility(View.VISIBLE);
        faqIcon.setOnClickListener(new HeaderClickListener(this, 4));

        return view;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // setupWithViewPager and setAdapter run before shareIcon is assigned, so a tab selection
        // can arrive while it is still null.
        if (shareIcon != null) {
            shareIcon.setVisibility(View.GONE);

        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Runs on the main thread, so the view is changed directly; message types other than the two
     * share constants are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(StatusMessage status) {
        if (status.getType() == AppConstants.SHARE_ICN_SHOW) {
            shareIcon.setVisibility(View.VISIBLE);
        } else if (status.getType() == AppConstants.SHARE_ICN_HIDE) {
            shareIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume so the subscriber is registered once per resume;
        // EventBus throws if the same object registers twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle("Home");
        EventBus.getDefault().register(this);
    }


}
