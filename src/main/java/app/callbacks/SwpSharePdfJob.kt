/*
 * Shares the SWP screen as a PDF. After suspending 30 ms it asks the activity for a bitmap, passes
 * it with the swp string to AppUtils.createPdfFromView, and hands the resulting file to
 * SIPCalc.sharePdfFile.
 */
package app.callbacks

import android.graphics.Bitmap
import android.util.Log
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.SwpDetailCalcActivity
import com.dalrotra.sipcalc.common.AppUtils
import kotlinx.coroutines.delay
import java.io.File

public suspend fun sharePdfJob(activity: SwpDetailCalcActivity) {
    delay(30L)
    val bmp: Bitmap? = activity.generatePDfBitmap()
    // A null bitmap or a null file ends the job with nothing logged or shared.
    if (bmp != null) {
        val file: File? = AppUtils.createPdfFromView(
            activity,
            bmp,
            activity.getString(com.dalrotra.emi.R.string.swp)
        )
        if (file != null) {
            Log.e(activity.logTag, "shareFile : " + file.absolutePath)
            SIPCalc.sharePdfFile(activity, file)
        }
    }
}
