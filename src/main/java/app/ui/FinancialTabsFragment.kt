/*
 * Hosts three fundamentals pages (results, ratios and growth pattern) in a ViewPager2 tied to a
 * TabLayout, and hands each page the StockQuote from the arguments. Swiping is turned off, so
 * pages change only through tab taps handled in onTabSelected. Each tap adds one to a full-screen
 * ad counter stored in SharedPrefManager. Once the counter reaches
 * SIPCalc.InterstitialAdsLoadCount, the tap posts event 100 through SIPCalc.sendEventBusData.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.AltThreeTabPagerAdapter
import app.binding.FundamentalsBinding
import app.callbacks.TabTitleConfigurator
import app.model2.StockQuote
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.SharedPrefManager

class FinancialTabsFragment : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Variable
     */
    private val tag: String = FinancialTabsFragment::class.java.simpleName

    /**
     * View
     */
    lateinit var binding: FundamentalsBinding

    private var selectedTab = 0

    /*pending track*/
    private var pendingTabSwitch: Int = -1

    /**
     * Reloaded from preferences on every tab selection, so the stored value, not this field, is
     * the real count.
     */
    private var fullScreenAdsCount = 0

    var stocksDetails: StockQuote? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FundamentalsBinding.inflate(inflater, container, false)
        binding.header.tvCName.text = getString(R.string.fundamentals)
        binding.header.ivExtra.visibility = View.GONE
        binding.header.ivExtra.setImageResource(R.mipmap.ic_search)
        arguments?.getString("key")
        stocksDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("stocksDetailsData", StockQuote::class.java)
        } else {
            arguments?.getSerializable("stocksDetailsData") as StockQuote?
        }

        /*Add value / mapping */
        val tabSecIds: ArrayList<String> = ArrayList()
        val tabSecName: ArrayList<String> = ArrayList()

        // The ids and names are parallel lists, so the same index refers to the same tab.
        tabSecIds.add("1")
        tabSecName.add(getString(R.string.results))
        tabSecIds.add("2")
        tabSecName.add(getString(R.string.ratios))
        tabSecIds.add("3")
        tabSecName.add(getString(R.string.growth_pattern))

        binding.viewPager.adapter = AltThreeTabPagerAdapter(
            requireActivity(), tabSecIds, stocksDetails
        )
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, TabTitleConfigurator(5, tabSecName)
        ).attach()
        // This runs before the listener is added, so the first tab's selection is not counted
        // toward the ad counter.
        binding.tabLayout.getTabAt(0)?.select()
        binding.tabLayout.addOnTabSelectedListener(this)
        // Without this, a swipe would move pages without a tab tap, and the ad counter would not
        // see that change of page.
        binding.viewPager.isUserInputEnabled = false

        return binding.root
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedTab = tab?.position!!
        pendingTabSwitch = 1

        fullScreenAdsCount =
            SharedPrefManager.getInstance(requireActivity())
                .getFullScreenAdsCount("fullScreenCount")
        Log.e(tag, "AddCount $fullScreenAdsCount")
        // For example, a stored count of 2 becomes 3 and is written back before the threshold
        // check. Nothing here resets it, so once the threshold is reached every later tap posts
        // the event again.
        fullScreenAdsCount += 1

        Log.e(tag, "AddCount ++ $fullScreenAdsCount")
        SharedPrefManager.getInstance(requireActivity())
            .setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")

        if (fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount) {
            SIPCalc.sendEventBusData(100)
        }

        if (pendingTabSwitch == 1) {
            binding.viewPager.currentItem = selectedTab
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    companion object {
        private const val defaultPosition = 0
    }

}
