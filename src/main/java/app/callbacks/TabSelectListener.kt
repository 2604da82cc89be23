package app.callbacks

import com.google.android.material.tabs.TabLayout
import com.dalrotra.sipcalc.activity.WebViewDetailActivity

/**
 * Tab positions start at 0 and the activity's sections at 1, so tab 0 shows section 1.
 */
class TabSelectListener(private val activity: WebViewDetailActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.showOrHideView(tab.position + 1)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
