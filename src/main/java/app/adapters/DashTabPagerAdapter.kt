/*
 * Supplies a ViewPager2 with one fragment per entry in data. Positions 0 to 4 map to fixed
 * fragment classes, and each gets its tab string under "tab_key". Any later position returns early
 * with a QuartersFragment3 that has no arguments.
 */
package app.adapters

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.DividendWebFragment
import app.ui.QuartersFragment
import app.ui.QuartersFragment2
import app.ui.QuartersFragment3
import app.ui.QuartersFragment4

class DashTabPagerAdapter(
    fragmentActivity: FragmentActivity?,
    private val data: List<String>
) : FragmentStateAdapter(fragmentActivity!!) {

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 ->DividendWebFragment()
            1 ->QuartersFragment()
            2 ->QuartersFragment4()
            3 -> {
                Log.e("dashCrop", "DashCorpBuyBack")
                QuartersFragment2()
            }
            4 ->QuartersFragment3()

            // Fallback without arguments
            else -> return QuartersFragment3()
        }

        // Only positions 0 to 4 reach here, and getItemCount keeps every position below data.size,
        // so data[position] exists for each page created.
        fragment.arguments = Bundle().apply {
            putString("tab_key", data[position])
        }

        return fragment
    }
}
