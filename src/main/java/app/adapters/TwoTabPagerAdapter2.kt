/*
 * Sizes a ViewPager2 by the length of data, whose strings are only counted, and picks each page
 * fragment from its position alone, with UpcomingResultsFragment first.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.StockQuote
import app.ui.YoyHohFragment
import app.ui.UpcomingResultsFragment

/**
 * The non-null assertion on fragmentActivity throws a NullPointerException at construction when
 * null is passed.
 */
class TwoTabPagerAdapter2(
    fragmentActivity: FragmentActivity?,
    private val data: List<String>,
    stocksDetails: StockQuote?
) : FragmentStateAdapter(fragmentActivity!!) {

    override fun getItemCount(): Int = data.size

    /**
     * These fragments receive no arguments. Every position other than 0 yields YoyHohFragment.
     */
    override fun createFragment(position: Int): Fragment {
 val fragment = when (position) {
            0 -> UpcomingResultsFragment()
            1 -> YoyHohFragment()
            else -> YoyHohFragment()
        }


        return fragment
    }
}
