/*
 * Shows bulk and block deals as two tabs over a pager that cannot be swiped, and hands the
 * StockQuote from the fragment arguments to the pager adapter. onCreateView builds the tabs, links
 * them to the pager with TabLayoutMediator, and only then registers the fragment as tab listener.
 * Each later tab tap runs onTabSelected. That method raises an ad counter stored through
 * SharedPrefManager and posts event 100 once the counter reaches SIPCalc.InterstitialAdsLoadCount.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.TwoTabPagerAdapter
import app.binding.DealsTabBinding
import app.model2.StockQuote
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.SharedPrefManager

class DealsTabsFragment : Fragment(), TabLayout.OnTabSelectedListener {

    private var selectedTabPosition = initialTabIndex

    private lateinit var binding: DealsTabBinding
    private val tag = DealsTabsFragment::class.java.simpleName
    private var stockDetails: StockQuote? = null
    private var userTabSelected = -1

    private var fullScreenAdsCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DealsTabBinding.inflate(inflater, container, false)
        binding.header.tvCName.text = getString(R.string.deals)
        binding.header.ivExtra.visibility = View.GONE
        binding.header.ivExtra.setImageResource(R.mipmap.ic_search)
        arguments?.getString("key")
        // API 33 added the typed getSerializable. On older releases the cast throws
        // ClassCastException if the stored value is not a StockQuote, while a missing value gives
        // null.
        stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "stocksDetailsData",
                StockQuote::class.java
            )
        } else {
            arguments?.getSerializable("stocksDetailsData") as StockQuote?
        }
        // Ids and titles pair by index: position 0 is id "1" with the bulk title, and position 1
        // is id "2" with the block title.
        val tabTitlesList: ArrayList<String>? = ArrayList()
        val tabIds: ArrayList<String> = ArrayList()

        tabIds?.add("1")
        tabTitlesList?.add(getString(R.string.bulk_deal))

        tabIds?.add("2")
        tabTitlesList?.add(getString(R.string.block_deal))

        val mDashboardPagerAdapter = TwoTabPagerAdapter(
            requireActivity(), tabIds, stockDetails
        )
        binding.viewPager.adapter = mDashboardPagerAdapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> tab.text = tabTitlesList?.get(position) }.attach()
        // This runs before the listener is added below, so the initial selection does not raise
        // the ad counter.
        binding.tabLayout.getTabAt(initialTabIndex)?.select()
        binding.tabLayout.addOnTabSelectedListener(this@DealsTabsFragment)
        binding.viewPager.isUserInputEnabled = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedTabPosition = tab!!.position
        userTabSelected = 1
        // The count is reloaded from storage on every tap because StockTabsFragment writes the
        // same "fullScreenCount" key. Example: a stored 4 becomes 5 and is saved; if the threshold
        // were 5, the event is posted on this tap.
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
