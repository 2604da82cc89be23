/*
 * Suspending routine that renders the RD calculator activity to a bitmap, writes it into a PDF
 * file and shares that file, showing a progress dialog on the main thread in the meantime.
 */
package app.callbacks

import android.util.Log
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.RdAdvanceCalcActivity
import com.dalrotra.sipcalc.common.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SharePdfCoroutine(private val activity: RdAdvanceCalcActivity) {

    suspend fun share() {
        delay(30)
        withContext(Dispatchers.Main) {
            AppUtils.showProgressDialog(
                activity.getString(R.string.preparing),
                activity
            )
        }
        Log.e(activity.logTag, " : " + activity.binding.idBaseView.width + " : " + activity.binding.idBaseView.height)

        // If no bitmap is produced, the dialog is hidden and the method returns without creating
        // or sharing a file.
        val bitmap = activity.generatePDfBitmap() ?: run {
            withContext(Dispatchers.Main) { AppUtils.hideProgressDialog(activity) }
            return
        }

        val file =
            AppUtils.createPdfFromView(activity, bitmap, activity.getString(R.string.rd))

        // A null file ends the routine the same way, with the dialog hidden and nothing shared.
        if (file == null) {
            withContext(Dispatchers.Main) { AppUtils.hideProgressDialog(activity) }
            return
        }
        Log.e(activity.logTag, "shareFile : " + file.absolutePath)
        // The dialog is dismissed on the main thread before sharing, while sharePdfFile itself
        // runs on the caller's dispatcher.
        withContext(Dispatchers.Main) { AppUtils.hideProgressDialog(activity) }
        SIPCalc.sharePdfFile(activity, file)
    }
}
