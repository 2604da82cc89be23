/*
 * Shows a stock's financial statements as three tabs (balance sheet, profit and loss, cash flow)
 * in a ViewPager driven by a TabLayout. onCreateView inflates the binding and reads a StockQuote
 * from the arguments. It then builds matching tab keys and titles, attaches the pager adapter and
 * tab mediator, and only then registers itself as the tab listener. Each tab selection switches
 * the page and bumps a stored full-screen ad counter.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.SharedPrefManager
import app.adapters.ThreeTabPagerAdapter
import app.binding.FinancialsFragmentBinding
import app.callbacks.TabTitleConfigurator
import app.model2.StockQuote

class FinancialsFragment2 : Fragment(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: FinancialsFragmentBinding
    private val logTag = FinancialsFragment2::class.java.simpleName
    private var selectedTabPosition = INITIAL_TAB
    private var fullScreenAdCount = 0
    private var stocksDetails: StockQuote? = null
    /**
     * Starts at -1, but onTabSelected sets it to 1 before checking it, so the page switch there
     * always runs.
     */
    private var selectionPending = -1

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FinancialsFragmentBinding.inflate(inflater, container, false)

        binding.header.tvCName.text = getString(R.string.financials)
        binding.header.ivExtra.visibility = View.GONE
        binding.header.ivExtra.setImageResource(R.mipmap.ic_search)

        val bundle = this.arguments
        if (bundle != null) {
            bundle.getString("key")
        }

        // Android 13 (TIRAMISU) and later use the typed getSerializable, and older versions use
        // the untyped call with a nullable cast. Missing arguments or a missing key leave
        // stocksDetails null.
        stocksDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable("stocksDetailsData", StockQuote::class.java)
        } else {
            bundle?.getSerializable("stocksDetailsData") as StockQuote?
        }

        val financeHeader = arrayListOf<String>()
        // Both lists are filled in step, so index 0 pairs key "1" with balance sheet, 1 pairs "2"
        // with profit and loss, and 2 pairs "3" with cash flow.
        val tabarray: MutableList<String> = ArrayList()

        tabarray.add("1")
        financeHeader.add(getString(R.string.balance_sheet))
        tabarray.add("2")
        financeHeader.add(getString(R.string.profit_loss))
        tabarray.add("3")
        financeHeader.add(getString(R.string.cash_flow))


        binding.viewPager.adapter = requireActivity().let {
            ThreeTabPagerAdapter(it, tabarray,stocksDetails)
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleConfigurator(4, financeHeader)).attach()

        // This selection runs before the listener is added, so it does not touch the ad counter.
        binding.tabLayout.getTabAt(INITIAL_TAB)?.select()
        binding.tabLayout.addOnTabSelectedListener(this)
        // Swiping is off, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        return binding.root
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here.
        selectedTabPosition = tab!!.position
        selectionPending = 1
        // The stored count is read, incremented and written back on each selection. For example, a
        // stored 2 becomes 3, and if SIPCalc.InterstitialAdsLoadCount is 3, event 100 is posted.
        // Nothing here resets the count, so later selections keep posting while it stays at or
        // above the threshold.
        fullScreenAdCount = SharedPrefManager.getInstance(requireActivity()).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag,"AddCount $fullScreenAdCount")
        fullScreenAdCount++
        Log.e(logTag,"AddCount ++ $fullScreenAdCount")
        SharedPrefManager.getInstance(requireActivity()).setFullScreenAdsCount(fullScreenAdCount, "fullScreenCount")
        if (fullScreenAdCount >= SIPCalc.InterstitialAdsLoadCount) {
            SIPCalc.sendEventBusData(100)
        }
        if (selectionPending == 1) {
            binding.viewPager.setCurrentItem(selectedTabPosition)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
