/*
 * Shows a two-page deals screen whose bulk deal and block deal tabs are bound to a ViewPager2
 * through TabLayoutMediator, with swiping turned off so that the pages change only through tab
 * selection. Each tab the user selects raises a stored full-screen ad counter by one and moves the
 * pager to that tab's position. onCreateView builds the view and registers the tab listener only
 * after the first tab has been selected.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.TabPagerAdapter
import app.binding.AllDealsTabBinding
import app.callbacks.TabTitleConfigurator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.SharedPrefManager

class DetailsTabPageTwo : Fragment(), TabLayout.OnTabSelectedListener {
    private val tag = javaClass.simpleName
    private lateinit var binding: AllDealsTabBinding
    var selectedTab = FIRST_TAB
    var adCount = 0
    var pendingTabSwitch = -1

    companion object {
        const val FIRST_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = AllDealsTabBinding.inflate(inflater, container, false)

        binding.header.tvCName.text = getString(R.string.deals)
        binding.header.ivExtra.visibility = View.GONE
        binding.header.ivExtra.setImageResource(R.mipmap.ic_search)


        // ids and tabNames are filled in the same order, so index 0 pairs id "1" with the bulk
        // deal title and index 1 pairs id "2" with the block deal title.
        val tabNames: ArrayList<String> = ArrayList()
        val ids: ArrayList<String> = ArrayList()
        ids.add("1")
        tabNames.add(getString(R.string.bulk_deal))
        ids.add("2")
        tabNames.add(getString(R.string.block_deal))
        val adapter = TabPagerAdapter(requireActivity(), ids, null)

        binding.viewPager.adapter = adapter
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            TabTitleConfigurator(
                2, tabNames
            )
        ).attach()
        binding.tabLayout.getTabAt(0)?.select()
        // The listener is added after tab 0 is selected, so that first selection does not reach
        // onTabSelected or change the ad counter.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.isUserInputEnabled = false

        return binding.root
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedTab = tab!!.position
        pendingTabSwitch = 1
        // This reads the value stored under "fullScreenCount", adds one and writes it back, so a
        // stored 4 becomes 5. A null tab throws at the !! above.
        adCount =
            SharedPrefManager.getInstance(requireActivity()).getFullScreenAdsCount("fullScreenCount")
        Log.e(tag, "AddCount $adCount")
        adCount = adCount.plus(1)
        Log.e(tag, "AddCount ++ $adCount")
        SharedPrefManager.getInstance(requireActivity()).setFullScreenAdsCount(
            adCount, "fullScreenCount"
        )

        if (pendingTabSwitch == 1) {
            binding.viewPager.currentItem = selectedTab
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onResume() {
        super.onResume()
    }
}
