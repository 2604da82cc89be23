/*
 * Supplies the fragments for a ViewPager2 of stock detail tabs, with one page per entry in data.
 */
package app.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.StockQuote
import app.ui.StocksTabFirstFragment
import app.ui.StocksTabSecondFragment
import app.ui.StocksTabThirdFragment

/**
 * fragmentActivity is asserted non-null, so passing null throws NullPointerException at
 * construction.
 */
class StocksDetailsPagerAdapter2(
    fragmentActivity: FragmentActivity?,
    private val data: List<String>,
    private val stocksDetails: StockQuote?
) : FragmentStateAdapter(fragmentActivity!!) {

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 2 get their own fragment, with the tab string under "key" and the quote
        // under "stocksDetailsData". The else branch returns directly, so later positions get a
        // StocksTabFirstFragment without those arguments.
        val fragment:Fragment = when (position) {
            0 -> {
                StocksTabFirstFragment()
            }
            1 -> StocksTabSecondFragment()
            2 -> StocksTabThirdFragment()
            else -> return StocksTabFirstFragment()
        }
        fragment.arguments = Bundle().apply {
            putString("key", data[position])
            putSerializable("stocksDetailsData", stocksDetails)
        }
        return fragment
    }
}
