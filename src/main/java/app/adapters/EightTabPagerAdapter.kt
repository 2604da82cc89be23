/*
 * Supplies eight ViewPager2 pages from the given activity. Each position from 0 to 7 maps to its
 * own fragment type, and each fragment receives its tab label (read from `items` at the same
 * index) and the shared nullable `stockDetails` as arguments. The page count comes from `items`,
 * so the label list and the order of the `when` branches must line up.
 */
package app.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.StockQuote
import app.ui.DealsTabsFragment
import app.ui.FinancialsFragment2
import app.ui.FinancialTabsFragment
import app.ui.InsiderDealsFragment2
import app.ui.MfHoldingsFragment
import app.ui.NewsTabsFragment
import app.ui.OverViewFragment
import app.ui.StockTabsFragment

class EightTabPagerAdapter(fa: FragmentActivity?, val items: List<String>, val stockDetails: StockQuote?)
    : FragmentStateAdapter(fa!!) {
    override fun createFragment(position: Int): Fragment {

        // Past 7, the early return gives a plain OverViewFragment with no arguments; for example,
        // a ninth label yields page 8 with no "key".
        val fragment = when (position) {
            0 -> OverViewFragment()
            1 -> NewsTabsFragment()
            2 -> FinancialTabsFragment()
            3 -> FinancialsFragment2()
            4 -> StockTabsFragment()
            5 -> MfHoldingsFragment()
            6 -> InsiderDealsFragment2()
            7 -> DealsTabsFragment()
            else -> return OverViewFragment()
        }
        // The label is read only for positions 0 to 7, which `getItemCount` produces only when
        // `items` has that many entries.
        fragment.arguments = Bundle().apply {
            putString("key",items[position])
            putSerializable("stocksDetailsData",stockDetails)
        }
        return fragment
    }

    override fun getItemCount(): Int = items.size
}
