/*
 * Builds a two-tab screen whose tabs take their titles from the upcoming and released strings and
 * whose ViewPager2 pages come from TwoTabPagerAdapter2 with the keys "1" and "2". Swiping is
 * turned off, so the page changes only when a tab is selected. Each selection also raises a
 * full-screen ad counter kept in SharedPrefManager.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.TwoTabPagerAdapter2
import app.binding.ResultsTabBinding
import app.callbacks.TabTitleConfigurator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.SharedPrefManager

class ReleaseTabsFragment :

    Fragment(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: ResultsTabBinding
    private var selectedTab = 0
    private var adCount = 0
    private val logTag = ReleaseTabsFragment::class.java.simpleName
    private var tabChanged = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ResultsTabBinding.inflate(inflater, container, false)
        binding.header.tvCName.text = getString(R.string.results)
        binding.header.ivExtra.visibility = View.GONE
        binding.header.ivExtra.setImageResource(R.mipmap.ic_search)


        // Keys and titles are added in pairs: index 0 is "1" with the upcoming title, and index 1
        // is "2" with the released title.
        val strValues: ArrayList<String> = ArrayList()
        val tabArray1: MutableList<String> = ArrayList()
        tabArray1.add("1")
        strValues.add(getString(R.string.upcoming))
        tabArray1.add("2")
        strValues.add(getString(R.string.released))


        binding.viewPager.adapter =
            TwoTabPagerAdapter2(requireActivity(), tabArray1, null)

        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            TabTitleConfigurator(6, strValues)
        )
            .attach()

        // The initial tab is selected before this fragment is added as a listener, so that
        // selection does not change the stored counter.
        val tab = binding.tabLayout.getTabAt(INITIAL_TAB)
        tab?.select()
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.isUserInputEnabled = false


        return binding.root
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedTab = tab!!.position


        tabChanged = 1

        // The counter is read, incremented and stored again under fullScreenCount; a stored 4
        // becomes 5 after one selection.
        adCount = SharedPrefManager.getInstance(requireActivity()).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $adCount")
        adCount++
        Log.e(logTag, "AddCount ++ $adCount")
        SharedPrefManager.getInstance(requireActivity()).setFullScreenAdsCount(adCount,
            "fullScreenCount")

        // tabChanged was set to 1 just above, so the pager follows every selection.
        if (tabChanged == 1) {
            binding.viewPager.currentItem = selectedTab
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {


    }

    private companion object {
        const val INITIAL_TAB = 0
    }

    override fun onResume() {
        super.onResume()
    }

}
