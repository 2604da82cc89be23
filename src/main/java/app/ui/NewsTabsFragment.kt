/*
 * Builds a two-tab news screen, with feeds and corporate actions, over a ViewPager whose pages
 * come from StocksDetailsPagerAdapter, and hands that adapter the StockQuote read from the
 * fragment arguments. The fragment is also its own tab listener. Each tab selection reads a
 * full-screen count stored in SharedPrefManager, increments it and writes it back. Once the count
 * reaches SIPCalc.InterstitialAdsLoadCount it calls SIPCalc.sendEventBusData, then moves the pager
 * to the chosen page. Swiping is turned off, so tapping a tab is the only way to change pages.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.StocksDetailsPagerAdapter
import app.binding.StockNewsTabBinding
import app.callbacks.TabTitleConfigurator
import app.model2.StockQuote
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.SharedPrefManager

class NewsTabsFragment : Fragment(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: StockNewsTabBinding
    /**
     * Position of the most recently selected tab, used as the pager page to show.
     */
    private var selectedPosition: Int = 0
    private var adCount: Int = 0
    private var stockDetails: StockQuote? = null
    private val logTag = NewsTabsFragment::class.java.simpleName
    /**
     * Starts at -1 and becomes 1 on the first onTabSelected; the pager only moves once it is 1.
     */
    private var tabSelected: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StockNewsTabBinding.inflate(inflater, container, false)
        binding.header.tvCName.text = getString(R.string.news)
        binding.header.ivExtra.visibility = View.GONE
        binding.header.ivExtra.setImageResource(R.mipmap.ic_search)
        arguments?.let {
            val data = it.getString("key")
            // On API 33 and later the typed getSerializable overload is used, and older versions
            // use the deprecated call with a cast; stockDetails stays null when there are no
            // arguments.
            stockDetails = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("stocksDetailsData", StockQuote::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("stocksDetailsData") as StockQuote?
            }
        }
        val tabTitlesArray = ArrayList<String>()
        // Parallel lists: index 0 pairs code "1" with the feeds title and index 1 pairs "2" with
        // corporate actions; the adapter gets the codes and the mediator gets the titles.
        val tabPosition = ArrayList<String>()
        tabPosition.add("1")
        tabTitlesArray.add(getString(R.string.feeds))
        tabPosition.add("2")
        tabTitlesArray.add(getString(R.string.corp_actions))


        val pagerAdapter = StocksDetailsPagerAdapter(requireActivity(), tabPosition, stockDetails)

        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            TabTitleConfigurator(8, tabTitlesArray)
        ).attach()
        // Tab 0 is selected before this fragment is registered as listener, so the initial
        // selection does not touch the stored count.
        binding.tabLayout.getTabAt(0)?.select()
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.isUserInputEnabled = false
        return binding.root
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedPosition = tab?.position!!
        tabSelected = 1
        // The stored count is read, incremented and saved. For example, a stored 4 becomes 5, and
        // if InterstitialAdsLoadCount is 5 the event is sent.
        adCount =
            SharedPrefManager.getInstance(requireActivity())
                .getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $adCount")
        adCount++
        Log.e(logTag, "AddCount ++ $adCount")
        SharedPrefManager.getInstance(requireActivity())
            .setFullScreenAdsCount(adCount, "fullScreenCount")
        if (adCount >= SIPCalc.InterstitialAdsLoadCount) {
            SIPCalc.sendEventBusData(100)
        }
        if (tabSelected == 1) {
            binding.viewPager.setCurrentItem(selectedPosition)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    companion object {
        const val UNSET: Int = 0
    }

    override fun onResume() {
        super.onResume()
    }

}
