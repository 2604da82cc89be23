/*
 * Supplies three ViewPager2 pages from the given activity. Positions 0, 1 and 2 map to three
 * fragment types, and each fragment receives the tab label at its position and the shared nullable
 * `stockDetails` in its arguments bundle.
 */
package app.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.StockQuote
import app.ui.BalanceSheetFragment
import app.ui.FinancialsFragment
import app.ui.FinancialStatementFragment

class ThreeTabPagerAdapter(fa: FragmentActivity?, val items: List<String>, val stockDetails: StockQuote?)
    : FragmentStateAdapter(fa!!) {
    override fun createFragment(position: Int): Fragment {

        // The page count comes from `items`, so with more than three labels each extra page is a
        // plain BalanceSheetFragment with no arguments.
        val fragment = when (position) {
            0 -> BalanceSheetFragment()
            1 -> FinancialsFragment()
            2 -> FinancialStatementFragment()
            else -> return BalanceSheetFragment()
        }
        fragment.arguments = Bundle().apply {
            putString("key",items[position])
            putSerializable("stocksDetailsData",stockDetails)
        }
        return fragment
    }

    override fun getItemCount(): Int = items.size
}
