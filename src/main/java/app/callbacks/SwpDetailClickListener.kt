/*
 * Click listener for the SWP detail screen whose action is fixed by type: 0 shows a full-screen ad
 * and then goes back, and any other value launches sharePdfJob on a main-dispatcher coroutine.
 */
package app.callbacks

import android.view.View

import com.dalrotra.sipcalc.activity.SwpDetailCalcActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwpDetailClickListener(private val activity : SwpDetailCalcActivity,private val type : Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                activity.showFullScreenAdThenBack(activity)
            }
            else->{
                CoroutineScope(Dispatchers.Main).launch {
                    sharePdfJob(activity)
                }
            }
        }
    }
}
