/*
 * Builds a PDF snapshot of the SIP calculator screen and shares it, and must be called from a
 * coroutine. It shows a progress dialog on the main thread and has the activity render a bitmap.
 * It writes that bitmap to a PDF titled with the sip string, then hides the dialog and hands the
 * file to SIPCalc for sharing. If either the bitmap or the file comes back null, the dialog is
 * hidden and the task stops quietly.
 */
package app.callbacks

import android.util.Log
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity
import com.dalrotra.sipcalc.common.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SharePdfTask(val activity: SipAdvanceCalcActivity) {

    suspend fun run() {
        delay(30)

        withContext(Dispatchers.Main) {
            AppUtils.showProgressDialog(activity.getString(R.string.preparing), activity)
        }
        Log.e(activity.logTag, " : " + activity.binding.idBaseView.width + " : " + activity.binding.idBaseView.height)
        try {
            // The return inside this run block exits the whole suspend function, so nothing after
            // it executes.
            val bitmap = activity.generatePDfBitmap() ?: run {
                withContext(Dispatchers.Main) {
                    AppUtils.hideProgressDialog(activity)
                }
                return
            }
            val pdfFile = AppUtils.createPdfFromView(activity, bitmap, activity.getString(R.string.sip)) ?: run {
                withContext(Dispatchers.Main) {
                    AppUtils.hideProgressDialog(activity)
                }
                return
            }
            Log.e(activity.logTag, "shareFile : " + pdfFile.absolutePath)
            withContext(Dispatchers.Main) {
                AppUtils.hideProgressDialog(activity)
            }
            // Sharing runs outside withContext, on whatever dispatcher called run.
            SIPCalc.sharePdfFile(activity, pdfFile)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
