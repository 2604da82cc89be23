/*
 * Handles clicks for WebViewDetailActivity: type 0 calls the activity's showInterstitialOrExit,
 * and any other type opens GraphActivity for the activity's stock.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import com.dalrotra.sipcalc.activity.GraphActivity
import com.dalrotra.sipcalc.activity.WebViewDetailActivity

public class WebViewClickListener : View.OnClickListener {
    public final val obj: WebViewDetailActivity

    public final val type: Int

    /**
     * Every branch stores the same pair, so any type is accepted and only onClick tells 0 apart
     * from the rest.
     */
    public constructor(obj: WebViewDetailActivity, type: Int)  {
        if (type != 0) {
            if (type != 1) {
                this.obj = obj
                this.type = type
            } else {
                this.obj = obj
                this.type = type
            }
        } else {
            this.obj = obj
            this.type = type
        }
    }

    public override fun onClick(view: View?) {
        // Only 0 is checked; 1 and every other value take the graph branch.
        when (this.type) {
            0 -> {
                obj.showInterstitialOrExit(obj)
            }
            else -> {
                // open the graph screen without a transition animation
                val intent = Intent(obj, GraphActivity::class.java);
                intent.putExtra("stockId",obj.stockId)
                // The company name travels under the key stockName, next to stockId.
                intent.putExtra("stockName",obj.companyName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                obj.startActivity(intent)
                obj.overridePendingTransition(0,0)
            }
        }
    }
}
