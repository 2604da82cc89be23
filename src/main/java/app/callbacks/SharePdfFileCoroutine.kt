/*
 * Turns the SWP advanced calculator screen into a bitmap, writes it to a PDF named after the SWP
 * string and shares that file, with a progress dialog open meanwhile. Showing and hiding the
 * dialog is done on the main dispatcher, while bitmap and PDF creation run in the caller's
 * context. The success path and both null paths hide the dialog.
 */
package app.callbacks

import android.util.Log

import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.SwpAdvanceCalcActivity
import com.dalrotra.sipcalc.common.AppUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SharePdfFileCoroutine(activity: SwpAdvanceCalcActivity) {
    delay(30)
    withContext(Dispatchers.Main) {
        AppUtils.showProgressDialog(activity.getString(R.string.preparing), activity)
    }
    Log.e(activity.logTag, " : ${activity.binding.idBaseView.width} : ${activity.binding.idBaseView.height}")
    try {
        val combinedBitmap = activity.generatePDfBitmap()

        combinedBitmap?.let { bitmap ->
            Log.e(activity.logTag, "combinedBitmap not null : ${activity.binding.idBaseView.width} : ${activity.binding.idBaseView.height}")
            activity.let {
                val calcName = it.getString(R.string.swp)
                val shareFile = AppUtils.createPdfFromView(it, bitmap, calcName)
                shareFile?.let { pdfFile ->
                    Log.e(activity.logTag, "shareFile : ${pdfFile.absolutePath}")
                    // Hiding is launched rather than awaited, so the share call below does not
                    // wait for the dialog to close.
                    CoroutineScope(Dispatchers.Main).launch {
                        AppUtils.hideProgressDialog(activity)
                    }
                    SIPCalc.sharePdfFile(activity, pdfFile)
                } ?: run {
                    CoroutineScope(Dispatchers.Main).launch {
                        AppUtils.hideProgressDialog(activity)
                    }
                    Log.e(activity.logTag, "shareFile null : ")
                }
            }
        }
        // The let block above is skipped for a null bitmap, so the dialog is hidden here instead.
        if (combinedBitmap == null) {
            CoroutineScope(Dispatchers.Main).launch {
                AppUtils.hideProgressDialog(activity)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
