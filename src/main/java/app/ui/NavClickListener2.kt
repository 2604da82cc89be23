/*
 * Handles a click in the news tab's navigation. With mode 0 it opens the host MainActivity's
 * drawer from the left; otherwise it starts a search activity with no animation.
 */
package app.ui

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.dalrotra.sipcalc.activity.MainActivity
import com.dalrotra.sipcalc.activity.SearchActivity
import com.dalrotra.sipcalc.activity.SearchStockNewActivity

/**
 * Mode 0 opens the drawer; any other mode opens the search screen that fits the source.
 */
class NavClickListener2(private val owner: NewsTabFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // The cast assumes MainActivity hosts the fragment, and any other host throws
            // ClassCastException.
            0 -> {
                (owner.activity as MainActivity).drawer.openDrawer(Gravity.LEFT)
            }
            else -> {
                // A sourceName containing "loopsystem" picks SearchActivity, while a null, empty
                // or other name picks SearchStockNewActivity.
                if (!owner.sourceName.isNullOrEmpty() && owner.sourceName!!.contains("loopsystem")) {
                    val intent2 = Intent(owner.requireActivity(), SearchActivity::class.java)
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    owner.startActivity(intent2)
                } else {
                    val intent = Intent(owner.requireActivity(), SearchStockNewActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    owner.startActivity(intent)
                }
                // Passing 0, 0 suppresses the transition animation as well as setting the intent
                // flag.
                owner.requireActivity().overridePendingTransition(0, 0)
            }
        }
    }
}
