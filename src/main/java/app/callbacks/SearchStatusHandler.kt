/*
 * Observer function for a search resource. On success it hides the server error view and the
 * progress dialog, then resets the adapter and either fills it with the returned links or shows a
 * toast when there are none. On error or network error it hides the dialog and shows the server
 * error view only for a timeout message.
 */
package app.callbacks

import android.util.Log
import android.widget.Toast
import app.common.Resource
import app.common.ResourceStatus
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.SearchActivity
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.model2.NamedLink

class SearchStatusHandler(private val activity: SearchActivity) :
    Function1<Resource<List<NamedLink>>, Unit> {
    override fun invoke(it: Resource<List<NamedLink>>) {
        when (it.status) {
            ResourceStatus.SUCCESS -> {
                gone(activity.binding.serverErrorView.idllServerError)
                AppUtils.hideProgressDialog(activity)
                val assetData: List<NamedLink>? = it.data
                // A null or empty list takes the else branch, which still calls
                // setScreenerDataAdapter before showing the toast.
                if(!assetData.isNullOrEmpty() && assetData.size > 0) {
                    activity.setScreenerDataAdapter()
                    activity.screenSearchAdapter.addAll(assetData)
                    Log.e(activity.TAG, "detailsList After : " + assetData.size)
                } else {
                    activity.setScreenerDataAdapter()
                    Toast.makeText(activity,"No data found", Toast.LENGTH_SHORT).show()
                }
            }
            ResourceStatus.ERROR,
            ResourceStatus.NETWORK_ERROR -> {
                Log.e(activity.TAG, "ScreenerApi ERROR: " + it.message)
                AppUtils.hideProgressDialog(activity)
                // This is an exact string match against the timeout resource, so any other error
                // message leaves the error view as it is.
                if (it.message.equals(activity.getString(R.string.timeOutException))) {
                    visible(activity.binding.serverErrorView.idllServerError)
                }
            }

            else -> {}
        }
    }
}
