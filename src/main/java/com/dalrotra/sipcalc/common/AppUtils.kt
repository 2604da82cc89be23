/*
 * Groups helpers used by the calculator screens: date parsing and "ago" text, number rounding and
 * formatting, and turning views into bitmaps and those bitmaps into single-page PDFs under
 * filesDir/Calc. It also covers package and device queries, plus thin wrappers for dialogs,
 * snackbars, lists and the pie chart. The PDF path runs in two steps: createBitmap or
 * fetchViewBitmap draws a view into a Bitmap, then convertBitmapToPdf or createPdfFromView writes
 * that bitmap to a new file named with the current millis. State shared through the object itself
 * is interstitialAd and the private permission flag, which getRequestPermissions sets
 * asynchronously and isAllPermissionsGranted reads.
 */
package com.dalrotra.sipcalc.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SipPlanAdapter
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.model.SipPlanModel
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.permissionx.guolindev.PermissionX
import com.dalrotra.emi.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AppUtils {

    /**
     * One interstitial ad slot shared by all callers of this object; null means no ad is held.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Log tag for the Log.e calls below, taken from the class's simple name.
     */
    val TAG: String = AppUtils::class.java.simpleName

    /**
     * Hashes ANDROID_ID with MD5 and returns it as uppercase hex, 32 characters for the 16-byte
     * digest; returns an empty string if MD5 is not available.
     */
    fun getAndroidDeviceId(mContext: Context): String {
        val androidId = Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        var digest = ""
        try {
            var md = MessageDigest.getInstance("MD5")
            val digestBytes = md.digest(androidId.toByteArray())
            val hex = StringBuffer()
            for (i in digestBytes.indices) {
                // Masking with 0xFF turns the signed byte into 0..255, so -1 gives "ff" rather
                // than a sign-extended "ffffffff".
                var byteHex = Integer.toHexString(digestBytes[i].toInt() and 0xFF)
                // Pads single-digit values so each byte takes exactly two characters, e.g. 10
                // becomes "0a".
                while (byteHex.length < 2) byteHex = "0$byteHex"
                hex.append(byteHex)
            }
            digest = hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return digest.uppercase(Locale.getDefault())
    }
    /**
     * Reports only the largest non-zero unit between the given time and now, e.g. a difference of
     * 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second and gives "1 days ago"; null
     * input gives an empty string.
     */
    fun getTimesAgoDate(dateString: String?,dateFormat:String="yyyy-M-dd HH:mm:ss"): String {
        if (dateString == null) return ""
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        var time: Long = 0
        try {
            // If the text does not match dateFormat, time stays 0 and the difference is measured
            // from the epoch.
            time = sdf.parse(dateString).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        var now = Calendar.getInstance().time.time
        var diff = now - time

        var periodText = ""
        val secondsInMillis: Long = 1000
        val minutesInMillis = secondsInMillis * 60
        val hoursInMillis = minutesInMillis * 60
        val daysInMillis = hoursInMillis * 24
        // Each step takes the whole count of one unit and keeps the remainder for the next smaller
        // unit.
        val elapsedDays = diff / daysInMillis
        diff %= daysInMillis
        val elapsedHours = diff / hoursInMillis
        diff %= hoursInMillis
        val elapsedMinutes = diff / minutesInMillis
        diff %= minutesInMillis
        val elapsedSeconds = diff / secondsInMillis
        System.out.printf(
            "%d days, %d hours, %d minutes, %d seconds%n",
            elapsedDays,
            elapsedHours, elapsedMinutes, elapsedSeconds
        )
        val elapsedDaysString = elapsedDays.toString()
        val elapsedHoursString = elapsedHours.toString()
        val elapsedMinutesString = elapsedMinutes.toString()
        val elapsedSecondsString = elapsedSeconds.toString()
        // A time in the future gives negative parts, so a text 5 seconds ahead yields "-5 seconds
        // ago".
        if (elapsedDaysString.equals("0", ignoreCase = true)) {
            if (elapsedHoursString.equals("0", ignoreCase = true)) {
                if (elapsedMinutesString.equals("0", ignoreCase = true)) {
                    if (elapsedSecondsString.equals("0", ignoreCase = true)) {
                        periodText = "0 seconds ago"
                    } else {
                        periodText = "$elapsedSecondsString seconds ago"
                    }
                } else {
                    periodText = "$elapsedMinutesString minutes ago"

                }

            } else {
                periodText = "$elapsedHoursString hours ago"
            }
        } else {
            periodText = "$elapsedDaysString days ago"
        }
        return periodText
    }

    /**
     * Reports whether the package manager knows packageName; the NameNotFoundException thrown for
     * an unknown package is the false path.
     */
    fun appInstalledOrNot(context: Context, packageName: String): Boolean {
        var packageManager: PackageManager = context.packageManager
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Writes the bitmap as one PDF page of exactly its pixel size into filesDir/Calc, named from
     * the app name with spaces removed plus the current millis; write errors reach the caller as
     * IOException.
     */
    @Throws(IOException::class)
    fun convertBitmapToPdf(bitmap: Bitmap, context: Context): File {
        val pdfDocument = PdfDocument()
        val pageWidth = bitmap.width
        val pageHeight = bitmap.height
        val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
        val page = pdfDocument.startPage(pageInfo)
        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
        pdfDocument.finishPage(page)

        val appDirectory = context.filesDir
        if (!appDirectory.exists()) {
            appDirectory.mkdirs()
        }
        // Get a directory within your app's files directory
        val publicDirectory = File(appDirectory, "Calc")
        if (!publicDirectory.exists()) {
            publicDirectory.mkdirs()
        }
        val filePath = publicDirectory.absolutePath
        val fileName =
            "${context.getString(R.string.app_name).replace(" ", "")}_${System.currentTimeMillis()}.pdf"
        val file = File(filePath, fileName)
        try {
            // use closes the stream and finally closes the document, so both are released even
            // when writeTo throws.
            FileOutputStream(file).use { pdfDocument.writeTo(it) }
        } finally {
            pdfDocument.close()
        }
        return file
    }
    /**
     * Reparses a date string from one pattern into another; returns null when the input is null or
     * does not match the input pattern, and both patterns use the default locale.
     */
    fun convertParseDate(inputDateString: String?, inputDateFormatString: String, outputDateFormatString: String): String? {

        var outputDateString: String? = null
        Log.e(TAG, "inputDateString : $inputDateString")
        val inputDateFormat = SimpleDateFormat(inputDateFormatString, Locale.getDefault())
        val outputDateFormat = SimpleDateFormat(outputDateFormatString, Locale.getDefault())
        try {
            val date: Date? = if (inputDateString != null) inputDateFormat.parse(inputDateString) else null
            if (date != null) {
                outputDateString = outputDateFormat.format(date)
            }
            Log.e(TAG, "date : $date")
            Log.e(TAG, "outputDateString : $outputDateString")
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return outputDateString
    }

    /**
     * Measures and lays out the view at exactly the screen size, draws it into an ARGB_8888 bitmap
     * and returns a copy stretched to 595 by 842, the A4 page size in PDF points, without keeping
     * the aspect ratio.
     */
    fun createBitmap(
        context:Context,
        view: View,
        activity: Activity
    ): Bitmap {
        // Create a bitmap of the current activity view
        val displayMetrics = DisplayMetrics()

        // From API 30 the metrics come from the context's display; older versions read the
        // activity's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        // EXACTLY specs force the view to the screen size even if it has not been laid out yet, so
        // the drawn content fills the bitmap.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY)
        )

        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return Bitmap.createScaledBitmap(bitmap, 595, 842, true)
    }

    /**
     * Writes the bitmap into one PDF page 100 units taller than the image, leaving a blank band
     * below it, in filesDir/Calc as calcName, an underscore and the current millis; returns null
     * if any IOException occurs.
     */
    fun createPdfFromView(context:Activity,bitmap: Bitmap,calcName:String): File? {
        Log.e(TAG, "bitmap width : ${bitmap.width}"+"bitmap height : ${bitmap.height}")
        val pdfHeight = bitmap.height + 100
        val pdfDocument = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, pdfHeight, 1).create()
        val page = pdfDocument.startPage(pageInfo)

        // Draw the bitmap onto the PDF page
        page.canvas.drawBitmap(bitmap, 0f, 0f, null)

        pdfDocument.finishPage(page)
        var file : File?=null

        try {
            // Get the internal storage app folder
            val appFolder = context.filesDir

            if (!appFolder.exists()) {
                appFolder.mkdirs()
            }

            // Get a directory within your app's files directory
            val directory = File(appFolder, "Calc")

            // Make sure the directory exists
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Create a PDF file within the directory
            file = File(directory.absolutePath, "${calcName}_${System.currentTimeMillis()}.pdf")

            try {
                FileOutputStream(file).use { pdfDocument.writeTo(it) }
            } finally {
                pdfDocument.close()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            // The path was assigned before writing, so it is cleared here so that a failed write
            // does not hand it back.
            file = null
        }
        return file
    }


    /**
     * Draws the view at its current laid-out size; a view with zero width or height yields a blank
     * 1x1 bitmap, because Bitmap.createBitmap rejects zero sizes.
     */
    fun fetchViewBitmap(view: View): Bitmap {
        val bitmap: Bitmap
        if (view.width > 0 && view.height > 0) {
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Divides by 10,000,000 and formats with no decimals, e.g. 123,456,789 gives "12 Cr.".
     */
    fun formatToCrore(amount: Double): String {
        var formater = DecimalFormat("#,##,##,##0")
        return formater.format(amount / 10000000) + " Cr."

    }
    /**
     * Parses a yyyy-MM-dd string to epoch millis; if parsing fails, it returns the current time
     * set at the start.
     */
    fun getMilliFromDate(dateString: String?): Long {
        var date = Date()

        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            date = sdf.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        println("Today is $date")

        return date.time
    }
    /**
     * Returns this app's own PackageInfo, or null if the lookup fails.
     */
    fun getPackageInfo(mContext: Context): PackageInfo? {
        var packageinfo: PackageInfo? = null
        try {
            packageinfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return packageinfo
    }

    /**
     * Maps three hex colour codes, matched exactly and without a leading #, to "Positive closing";
     * every other code keeps the default text.
     */
    fun getPositionByColor(context: Context, colorCode:String):String{
        var positionStatus="position closing"
        try {
            when(colorCode){
                "006400" -> {
                    positionStatus="Positive closing"
                }
                "008000" -> {
                    positionStatus="Positive closing"
                }
                "228B22" -> {
                    positionStatus="Positive closing"
                }
                "E9967A" -> {
                    positionStatus="position closing"
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        return positionStatus
    }

    /**
     * Shifts today by days, so -1 gives yesterday and a positive value a later date; the time of
     * day is kept.
     */
    fun getPrevDate(days: Int): Date {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, days)
        val prevDate = cal.time
        println("Yesterday's date: $prevDate")
        return prevDate
    }

    /**
     * Formats today as yyyy-MM-dd, the same pattern getMilliFromDate parses.
     */
    fun getTodayDate(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        return dateFormat.format(date)
    }
    fun hideProgressDialog(context: Activity) {
        CalcUtils.dismissProgressDialog(context)
    }

    /**
     * Replaces the last four characters with asterisks, e.g. "9876543210" becomes "987654****";
     * input of four or fewer characters gives just "****".
     */
    fun mobileNoFormat(data: String): String {
        val maskIdentify = StringBuffer()
        if (data.length > 4) {
            maskIdentify.append(data.dropLast(4))
        }
        for (i in 1..4) {
            maskIdentify.append("*")
        }
        return maskIdentify.toString()
    }

    /**
     * Opens uri with ACTION_VIEW; if no activity can handle it, the exception is printed and
     * nothing else happens.
     */
    fun navigateToAppPlayStore(context: Context,uri:String){
        try {
            var intent = Intent(Intent.ACTION_VIEW);
            intent.data=Uri.parse(uri)
            context.startActivity(intent)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    fun roundOffDecimal(number: Double): Double {
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        df.roundingMode = RoundingMode.CEILING
        return df.format(number).toDouble()

    }

    /**
     * Skips the dialog when the activity is finishing or destroyed, since a dialog cannot be shown
     * on a window that is going away.
     */
    fun showProgressDialog(message: String?, context: Activity) {
        if (!context.isDestroyed && !context.isFinishing) {
            CalcUtils.showProgressDialog(context, message, true)
        }
    }

    /**
     * Whole or decimal amounts with grouping and at most two decimals: 128093.336 gives
     * "128,093.34", 12.0 gives "12".
     */
    fun convertFromDoubleToString(value: Double): String {
        return DecimalFormat("#,##0.##").format(value)
    }

    /**
     * Rounds half up to two decimals: 1.234f times 100 is 123.4, which rounds to 123 and returns
     * 1.23.
     */
    fun roundToTwoDecimal(value: Float): Float {
        return Math.round(value * 100) / 100f
    }

    /**
     * Lists plans vertically with SipPlanAdapter; requireActivity throws if the fragment is not
     * attached.
     */
    fun setUpRecyclerView(plans: ArrayList<SipPlanModel>, fragment: Fragment, recyclerView: RecyclerView, calcType: String) {
        recyclerView.layoutManager = LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = SipPlanAdapter(plans, fragment.requireActivity())
    }

    /**
     * Shows the last plan row as invested amount and gain.
     */
    fun setupGraph(plans: ArrayList<SipPlanModel>, pieChart: PieChart, yearly: Boolean, activity: Activity?) {
        // Example: invested 120000 and expected 155432.6 give a gain of 35432.6, passed to
        // SIPCalc.setChart as "120000" and "35433".
        if (plans.isEmpty()) return
        val last = plans[plans.size - 1]
        val invested = last.investedAmount.toDouble()
        val gain = last.expectedAmount.toDouble() - invested
        SIPCalc.setChart(AppConstants.SIP, pieChart, Math.round(invested).toString(), Math.round(gain).toString())
    }

    fun scrollToTheEnd(scrollView: NestedScrollView) {
        scrollView.fullScroll(View.FOCUS_DOWN)
    }

    fun showSnackBarMessage(message: String, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Starts false and changes only when a PermissionX callback arrives, so it holds the answer of
     * the most recent completed request.
     */
    private var allPermissionsGranted = false

    /**
     * What the last getRequestPermissions answered.
     */
    fun isAllPermissionsGranted(): Boolean {
        return allPermissionsGranted
    }

    /**
     * Asks for the storage access that sharing a PDF takes on Android 8.0 and 8.1.
     */
    fun getRequestPermissions(fragment: Fragment) {
        // The callback runs after the user answers, so reading isAllPermissionsGranted right after
        // this call can still return the earlier value.
        PermissionX.init(fragment).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, _, _ -> allPermissionsGranted = allGranted }
    }


}
