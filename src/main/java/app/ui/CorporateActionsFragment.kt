/*
 * Builds a screen with a header and five titled tabs tied to a view pager whose swiping is turned
 * off, so pages change only through tab selection. onCreateView inflates the binding, reads the
 * stored "source" preference, fills the header, builds matching lists of tab titles and page keys,
 * and links tab layout and pager through TabLayoutMediator before registering itself as the tab
 * listener. Each tab selection adds one to a counter kept in SharedPrefManager under
 * "fullScreenCount" and moves the pager to the chosen tab.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapters.DashTabPagerAdapter
import app.binding.DashCorpTabBinding
import app.callbacks.TabTitleConfigurator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.SharedPrefManager

class CorporateActionsFragment : Fragment(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: DashCorpTabBinding
    private val tag = CorporateActionsFragment::class.java.simpleName
    private var source: String? = null
    /**
     * Index of the tab last passed to onTabSelected; starts at DEFAULT_TAB.
     */
    var selectedTab: Int = DEFAULT_TAB
    /**
     * Holds the stored count after the latest selection; it is reloaded from preferences each
     * time, so this field never drives the count on its own.
     */
    var fullScreenAdsCount = 0
    var userSelected = -1

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DashCorpTabBinding.inflate(inflater, container, false)
        source = SharedPrefManager.getInstance(requireActivity()).getStringPref("source")
        var header = binding.root.findViewById<View>(R.id.header)
        var tvTitlePage = header.findViewById<TextView>(R.id.tvTitlePage)
        var shareIB = header.findViewById<ImageView>(R.id.menu)
        shareIB.visibility = View.VISIBLE
        shareIB.setOnClickListener {
        }
        var historyIB = header.findViewById<ImageView>(R.id.ivHistory)
        historyIB.setImageResource(R.drawable.ic_search_24)
        historyIB.visibility = View.VISIBLE
        historyIB.setOnClickListener {
        }
        tvTitlePage.text = getString(R.string.corporate_actions)
        val scriptNames = ArrayList<String>()

        // Page keys "0" to "4" go to the adapter, one for each title in scriptNames; both lists
        // are filled in step so index i names the same tab in each, e.g. index 1 holds "1" and the
        // bonus title.
        val scriptPosition = ArrayList<String>()
        scriptPosition.add("0")

        scriptNames.add(getString(R.string.dividend))
        scriptPosition.add("1")
        scriptNames.add(getString(R.string.bonus))
        scriptPosition.add("2")
        scriptNames.add(getString(R.string.split))
        scriptPosition.add("3")
        scriptNames.add(getString(R.string.buy_back))
        scriptPosition.add("4")
        scriptNames.add(getString(R.string.right))
        val tabAdapter = DashTabPagerAdapter(
            requireActivity(),
            scriptPosition
        )
        // With swiping off, the pager moves only when onTabSelected sets currentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = tabAdapter
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            TabTitleConfigurator(
                1,
                scriptNames
            )
        ).attach()
        // Registers this fragment so tab changes run onTabSelected.
        binding.tabLayout.setOnTabSelectedListener(this)
        // Explicitly selects the first tab after the mediator has created the tabs.
        binding.tabLayout.getTabAt(DEFAULT_TAB)?.select()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedTab = tab?.position!!

        this.userSelected = 1
        // fails early when the fragment is not attached to an activity
        requireActivity()
        // Reads the stored count, adds one and writes it back under the same key, so the total
        // grows across fragment instances; e.g. a stored 3 is saved as 4.
        fullScreenAdsCount = SharedPrefManager.getInstance(requireContext())
            .getFullScreenAdsCount("fullScreenCount")
        Log.e(tag, "AddCount $fullScreenAdsCount")
        fullScreenAdsCount++
        Log.e(tag, "AddCount ++ $fullScreenAdsCount")

        SharedPrefManager.getInstance(requireContext())
            .setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount")

        if (this.userSelected == 1) {
            // Keeps the pager on the same index as the selected tab, since the pager ignores
            // swipes.
            binding.viewPager.currentItem = selectedTab
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
