/*
 * Supplies two ViewPager2 pages from the given activity. Position 0 and position 1 map to two
 * fragment types, and each receives the label at its index and the shared nullable `stockDetails`
 * as arguments.
 */
package app.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.StockQuote
import app.ui.BlockDealsFragment
import app.ui.BulkDealFragment

class TwoTabPagerAdapter(fa: FragmentActivity?,val items: List<String>,val stockDetails:StockQuote?)
    : FragmentStateAdapter(fa!!) {
    override fun createFragment(position: Int): Fragment {

        // The page count follows `items`, so a third label would produce page 2 as a plain
        // BulkDealFragment with no arguments.
        val fragment = when (position) {
            0 -> BulkDealFragment()
            1 -> BlockDealsFragment()
            else -> return BulkDealFragment()
        }
        // `stockDetails` is stored as a Serializable and may be null.
        fragment.arguments = Bundle().apply {
            putString("key",items[position])
            putSerializable("stocksDetailsData",stockDetails)
        }
        return fragment
    }

    override fun getItemCount(): Int = items.size
}
