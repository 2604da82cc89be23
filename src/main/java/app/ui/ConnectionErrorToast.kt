/*
 * Shows the connection-check message as a long toast on the overview fragment's activity, then
 * hides that activity's progress dialog.
 */
package app.ui

import android.widget.Toast
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils

class ConnectionErrorToast(private val fragment: OverViewFragment) {
    fun execute() {
        Toast.makeText(
            fragment.requireActivity(),
            fragment.getString(R.string.check_connection),
            Toast.LENGTH_LONG
        ).show()
        AppUtils.hideProgressDialog(fragment.requireActivity())
    }
}
