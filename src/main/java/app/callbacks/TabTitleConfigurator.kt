/*
 * Sets the text of each tab that a TabLayoutMediator creates from a list of titles.
 */
package app.callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator(private val tabPosition: Int, private val tabTitles: ArrayList<String>) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Every branch sets tab.text to tabTitles[position], so the list needs an entry for each
        // tab position; three tabs, for example, need indices 0 to 2.
        when (tabPosition) {
            0 -> tab.text = tabTitles[position]
            1 -> tab.text = tabTitles[position]
            2 -> tab.text = tabTitles[position]
            3 -> tab.text = tabTitles[position]
            4 -> tab.text = tabTitles[position]
            5 -> tab.text = tabTitles[position]
            6 -> tab.text = tabTitles[position]
            7 -> tab.text = tabTitles[position]
            else -> tab.text = tabTitles[position]
        }
    }
}
