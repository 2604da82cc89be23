/*
 * Builds the home news screen: a ViewPager of pages from NewsPagerAdapter, linked to a TabLayout,
 * under a custom header with a menu icon and a search icon. The header's listeners are
 * HeaderClickListener2 instances in modes 0 and 1. The search one relies on sourceName, which
 * setupHeader refreshes from the "source" shared preference. The fragment is its own tab listener
 * and rebuilds the header on every tab selection, so a changed preference takes effect on the next
 * tab switch.
 */
package app.ui;

import android.os.Bundle;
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
import com.dalrotra.sipcalc.common.SharedPrefManager;
import app.adapters.NewsPagerAdapter;

public class NewsTabFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public static final int defaultTab = 0;
    public View rootView;
    /**
     * Null until setupHeader runs; HeaderClickListener2 reads it when the search icon is tapped.
     */
    public String sourceName = null;

    public NewsTabFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_tab_fragment, container, false);
        MainActivity activity = (MainActivity) getActivity();
        activity.getSupportActionBar().hide();
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Linking before the adapter is set works because setupWithViewPager listens for adapter
        // changes and fills the tabs once setAdapter is called below.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to two pages on each side of the current page alive instead of recreating them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setOnTabSelectedListener(this);
        NewsPagerAdapter adapter = new NewsPagerAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(adapter);
        setupHeader(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        activity.setActionBarTitle("Home");
    }

    public final void setupHeader(View view) {
        sourceName = SharedPrefManager.getInstance(requireActivity()).getStringPref("source");
        View header = view.findViewById(R.id.header);

        TextView textViewTitle = header.findViewById(R.id.tvTitlePage);
        textViewTitle.setText(getString(R.string.daily_updates));

        ImageView menuIcon = header.findViewById(R.id.menu);
        menuIcon.setVisibility(View.VISIBLE);
        menuIcon.setOnClickListener((View.OnClickListener) (new HeaderClickListener2(this,0)));

        ImageView searchBtn = header.findViewById(R.id.ivHistory);
        searchBtn.setImageResource(R.drawable.ic_search_24);
        searchBtn.setVisibility(View.VISIBLE);
        searchBtn.setOnClickListener((View.OnClickListener)(new HeaderClickListener2(this,1)));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        viewPager.setCurrentItem(tab.getPosition());
        setupHeader(rootView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
