package app.callbacks

import android.content.Intent
import android.view.View
import com.dalrotra.sipcalc.activity.GraphActivity
import com.dalrotra.sipcalc.activity.WebViewDetailActivity

/**
 * Type 0 calls showInterstitialOrExit. Any other type opens GraphActivity with the stock id and
 * company name.
 */
public class WebViewClickListener : View.OnClickListener {
    public final val obj: WebViewDetailActivity

    public final val type: Int

    /**
     * Every branch stores the same fields, so the type only matters in onClick.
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
        var webViewDetailActivity: WebViewDetailActivity
        when (this.type) {
            0 -> {
                webViewDetailActivity = obj

                webViewDetailActivity.showInterstitialOrExit(webViewDetailActivity)
            }
            else -> {
                webViewDetailActivity = obj

                // open the graph screen without a transition animation
                val intent = Intent(webViewDetailActivity, GraphActivity::class.java);
                intent.putExtra("stockId",webViewDetailActivity.stockId)
                intent.putExtra("stockName",webViewDetailActivity.companyName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                webViewDetailActivity.startActivity(intent)
                // overridePendingTransition must come right after startActivity to affect this
                // transition.
                webViewDetailActivity.overridePendingTransition(0,0)
            }
        }
    }
}
