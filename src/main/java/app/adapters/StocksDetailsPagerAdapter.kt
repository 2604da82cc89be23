/*
 * Feeds a ViewPager2 with news fragments. Position 0 gets StockNewsFragment2 and position 1 gets
 * StockNewsFragment, and both receive their tab string under "key" and the quote under
 * "stocksDetailsData". Later positions return early with a bare StockNewsFragment2.
 */
package app.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.StockQuote
import app.ui.StockNewsFragment
import app.ui.StockNewsFragment2

class StocksDetailsPagerAdapter(
    fragmentActivity: FragmentActivity?,
    private val data: List<String>,
    private val stocksDetails: StockQuote?
) : FragmentStateAdapter(fragmentActivity!!) {

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> StockNewsFragment2()
            1 -> StockNewsFragment()
            // Fallback without arguments
            else -> return StockNewsFragment2()
        }

        fragment.arguments = Bundle().apply {
            putString("key", data[position])
            // The same quote object is put into both pages' bundles; a null quote is stored as
            // null.
            putSerializable("stocksDetailsData",stocksDetails)
        }

        return fragment
    }
}
