/*
 * Supplies ViewPager2 pages, one per entry in data: position 0 gets BulkDealFragment2, position 1
 * gets BlockDealFragment, and any other position falls back to BulkDealFragment2. The activity
 * must be non-null because of the !! assertion.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.StockQuote
import app.ui.BlockDealFragment
import app.ui.BulkDealFragment2

class TabPagerAdapter(
    fragmentActivity: FragmentActivity?,
    private val data: List<String>,
    stockQuote: StockQuote?
) : FragmentStateAdapter(fragmentActivity!!) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment = BulkDealFragment2()
        when (position) {
            0 -> fragment = BulkDealFragment2()
            1 -> fragment = BlockDealFragment()
        }
        return fragment
    }
}
