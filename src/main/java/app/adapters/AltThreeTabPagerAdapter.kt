/*
 * Supplies the three pages of a ViewPager2 from the given activity. Positions 0, 1 and 2 each map
 * to a fragment type, and each page gets its tab label from `items` and the shared `stockDetails`
 * in its arguments.
 */
package app.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.StockQuote
import app.ui.FundaRatioFragment
import app.ui.FundaResultFragment
import app.ui.GrowthRatioFragment

class AltThreeTabPagerAdapter(fa: FragmentActivity?,val items: List<String>,val stockDetails:StockQuote?)
    : FragmentStateAdapter(fa!!) {
    override fun createFragment(position: Int): Fragment {

        // The page count comes from `items`, so a position past 2 returns a plain
        // FundaResultFragment with no arguments; for example, with four labels, page 3 gets
        // neither "key" nor "stocksDetailsData".
        val fragment = when (position) {
            0 -> FundaResultFragment()
            1 -> FundaRatioFragment()
            2 -> GrowthRatioFragment()
            else -> return FundaResultFragment()
        }
        fragment.arguments = Bundle().apply {
            putString("key",items[position])
            putSerializable("stocksDetailsData",stockDetails)
        }
        return fragment
    }

    override fun getItemCount(): Int = items.size
}
