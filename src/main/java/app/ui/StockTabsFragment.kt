/*
 * Shows a stock's pattern, shareholders and bod tabs over a pager with swiping turned off, and
 * passes the StockQuote from the arguments to StocksDetailsPagerAdapter2. onCreateView wires the
 * tabs to the pager with TabLayoutMediator, selects the first tab and then registers the fragment
 * as listener. From then on every tab tap goes through onTabSelected. That method increments the
 * full-screen ad count kept by SharedPrefManager and posts event 100 when the count reaches
 * SIPCalc.InterstitialAdsLoadCount.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.StocksDetailsPagerAdapter2
import app.binding.ShareHoldingTabBinding
import app.model2.StockQuote
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.SharedPrefManager

class StockTabsFragment : Fragment(), TabLayout.OnTabSelectedListener {

    private var selectedTabPosition = initialTabIndex

    private lateinit var binding: ShareHoldingTabBinding
    private val tag = StockTabsFragment::class.java.simpleName
    private var stockDetails: StockQuote? = null
    private var userTabSelected = -1

    private var fullScreenAdsCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareHoldingTabBinding.inflate(inflater, container, false)
        binding.header.tvCName.text = getString(R.string.deals)
        binding.header.ivExtra.visibility = View.GONE
        binding.header.ivExtra.setImageResource(R.mipmap.ic_search)
        arguments?.getString("key")
        // Uses the typed lookup on API 33 and up. Older releases cast the untyped result, so a
        // value that is not a StockQuote throws and a missing one yields null.
        stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "stocksDetailsData",
                StockQuote::class.java
            )
        } else {
            arguments?.getSerializable("stocksDetailsData") as StockQuote?
        }
        // The ids "1", "2" and "3" line up by position with the pattern, shareholders and bod
        // titles, and the mediator reads each title back by that position.
        val tabTitlesList: ArrayList<String>? = ArrayList()
        val tabIds: ArrayList<String> = ArrayList()

        tabIds?.add("1")
        tabTitlesList?.add(getString(R.string.pattern))

        tabIds?.add("2")
        tabTitlesList?.add(getString(R.string.shareholders))

        tabIds?.add("3")
        tabTitlesList?.add(getString(R.string.bod))

        val mDashboardPagerAdapter = StocksDetailsPagerAdapter2(
            requireActivity(), tabIds, stockDetails
        )
        binding.viewPager.adapter = mDashboardPagerAdapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> tab.text = tabTitlesList?.get(position) }.attach()
        // The listener is not attached yet, so this default selection leaves the ad count
        // unchanged.
        binding.tabLayout.getTabAt(initialTabIndex)?.select()
        binding.tabLayout.addOnTabSelectedListener(this@StockTabsFragment)
        // With swiping off, only tab taps change pages, so each page change is counted.
        binding.viewPager.isUserInputEnabled = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedTabPosition = tab!!.position
        userTabSelected = 1
        // The count is reloaded from storage on each tap because DealsTabsFragment updates the
        // same key. Example: with 2 stored, the count becomes 3 and is saved; a threshold of 3
        // makes this tap post the event.
        fullScreenAdsCount =
            SharedPrefManager.getInstance(requireActivity()).getFullScreenAdsCount("fullScreenCount")
        Log.e(tag, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount++
        Log.e(tag, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(requireActivity()).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")

        if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
            SIPCalc.sendEventBusData(100)
        }
        if (userTabSelected == 1) {
            binding.viewPager.currentItem = selectedTabPosition
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    companion object {
        private const val initialTabIndex = 0
    }
}
