/*
 * Runs UI and background steps for several fragments, chosen by an integer code, with the target
 * object passed in dispatcher and the payload in message. Codes 18 to 23 attach a news adapter or
 * load an HTML string into a web view. Codes 24, 26 and 28 block on a Future for a bitmap, then
 * post a new DispatchTask with the paired code (25, 27, or 29 for the else branch) to the main
 * looper. If getting the bitmap fails, they post a fragment-specific runnable instead. The paired
 * codes turn the bitmap into a PDF, hide the progress dialog and share the file.
 */
package app.concurrent

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.adapters.BusinessNewsAdapter
import app.ads.NativeAdAdapter
import app.ui.BusinessNewsFragment
import app.ui.DelayedAction
import app.ui.DividendWebFragment
import app.ui.EmiFragment
import app.ui.FdFragment
import app.ui.PlanFragment
import app.ui.ProgressActionRunnable
import app.ui.QuartersFragment
import app.ui.QuartersFragment2
import app.ui.QuartersFragment3
import app.ui.QuartersFragment4
import app.ui.RunnableTask
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppConstants
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.model.BusinessNewsResModel
import com.dalrotra.sipcalc.common.visible
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref

/**
 * Each branch casts dispatcher and message to the types it expects, so a mismatched pair throws
 * ClassCastException.
 */
class DispatchTask (val type: Int, val dispatcher: Any?, val message: Any?) : Runnable {
// Runs one of several small tasks, chosen by type, on dispatcher and message.
override fun run() {
when (type) {
    18 -> {
        var fragment: BusinessNewsFragment = dispatcher as BusinessNewsFragment
        // This cast is unchecked: the element type is erased at runtime, so only the ArrayList
        // type itself is verified here.
        var businessNews: java.util.ArrayList<BusinessNewsResModel.BusinessNewsModel> = message as ArrayList<BusinessNewsResModel.BusinessNewsModel>
        try {
            var adapter: BusinessNewsAdapter = BusinessNewsAdapter(
                businessNews, fragment
            )
            // The plain adapter is kept on the fragment even when the recycler ends up showing the
            // native-ad wrapper, so the fragment can still reach the news adapter directly.
            fragment.newsAdapter = adapter
            fragment.newsRecycler.adapter = adapter
            // When native ads are enabled, the wrapper built here replaces the plain adapter set
            // two lines above. It uses the native ad unit id, a "small" layout and
            // SIPCalc.NativeAdsLoadCount as its item interval.
            if (AppConstants.nativeAd) {
                var nativeAdapter: NativeAdAdapter =
                    NativeAdAdapter.NativeAdAdapterBuilder.with(
                        fragment.getString(R.string.nativeId), adapter, "small"
                    ).adItemInterval(SIPCalc.NativeAdsLoadCount).build()
                fragment.newsRecycler.adapter = nativeAdapter
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return
    }
    19 -> {
        var bridge: QuartersFragment.QuartersJsBridge = dispatcher as QuartersFragment.QuartersJsBridge
        var htmlFinal: String = message as String
        // The web view is made visible before loading. Both the base URL and the history URL are
        // null, and the string is loaded as UTF-8 HTML.
        bridge.binding.idWebQuarters.visible()
        bridge.binding.idWebQuarters.loadDataWithBaseURL(
            null, htmlFinal, "text/html", "utf-8", null
        )
        return
    }
    20 -> {
        var bridge: QuartersFragment2.QuartersJsBridge = dispatcher as QuartersFragment2.QuartersJsBridge
        var htmlFinal: String = message as String
        bridge.binding.idWebQuarters.visible()
        bridge.binding.idWebQuarters.loadDataWithBaseURL(
            null, htmlFinal, "text/html", "utf-8", null
        )
        return
    }
    21 -> {
        var bridge: DividendWebFragment.QuartersJsBridge =
            dispatcher as DividendWebFragment.QuartersJsBridge
        // The HTML arrives boxed in a Kotlin Ref.ObjectRef. Its element is read at run time, so
        // the value held at that moment is loaded. A non-String element throws here.
        var htmlFinal: Ref.ObjectRef<*> = message as Ref.ObjectRef<*>
        bridge.binding.idWebQuarters.visible()
        bridge.binding.idWebQuarters.loadDataWithBaseURL(
            null, htmlFinal.element as String, "text/html", "utf-8", null
        )
        return
    }
    22 -> {
        var bridge: QuartersFragment3.QuartersJsBridge = dispatcher as QuartersFragment3.QuartersJsBridge
        var htmlFinal: Ref.ObjectRef<*> = message as Ref.ObjectRef<*>
        bridge.binding.idWebQuarters.visible()
        bridge.binding.idWebQuarters.loadDataWithBaseURL(
            null, htmlFinal.element as String, "text/html", "utf-8", null
        )
        return
    }
    23 -> {
        var bridge: QuartersFragment4.QuartersJsInterface = dispatcher as QuartersFragment4.QuartersJsInterface
        var htmlFinal: Ref.ObjectRef<*> = message as Ref.ObjectRef<*>
        bridge.binding.idWebQuarters.visible()
        bridge.binding.idWebQuarters.loadDataWithBaseURL(
            null, htmlFinal.element as String, "text/html", "utf-8", null
        )
        return
    }
    24 -> {
        var fragment: EmiFragment = dispatcher as EmiFragment
        var future: Future<*> = message as Future<*>
        try {
            // future.get() blocks until the bitmap is ready, so this branch must not run on the
            // main thread. The PDF and share step is posted to the main looper as code 25.
            val bitmap = future.get() as Bitmap
            Handler(Looper.getMainLooper()).post(DispatchTask(25, fragment, bitmap))
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post(ProgressActionRunnable(fragment, 1))
        }
        return
    }
    25 -> {
        var fragment: EmiFragment = dispatcher as EmiFragment
        var target: Bitmap = message as Bitmap
        // createPdfFromView may return null. The progress dialog is hidden on both paths, but
        // sharing happens only when a file was produced. The R.string.emi text is passed as the
        // third argument.
        val file: File? = AppUtils.createPdfFromView(fragment.requireActivity(), target, fragment.getString(R.string.emi))
        if (file != null) {
            AppUtils.hideProgressDialog(fragment.requireActivity())
            Log.e("x", "shareFile : " + file.absolutePath)
            SIPCalc.sharePdfFile(fragment.activity, file)
        } else {
            AppUtils.hideProgressDialog(fragment.requireActivity())
        }
        return
    }
    26 -> {
        var fragment: FdFragment = dispatcher as FdFragment
        var future: Future<*> = message as Future<*>
        try {
            // Same flow as code 24: on success code 27 is posted to the main looper, and on
            // failure DelayedAction with 0 is posted.
            val bitmap = future.get() as Bitmap
            Handler(Looper.getMainLooper()).post(DispatchTask(27, fragment, bitmap))
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post(DelayedAction(fragment, 0))
        }
        return
    }
    27 -> {
        var fragment: FdFragment = dispatcher as FdFragment
        var target: Bitmap = message as Bitmap
        val file: File? = AppUtils.createPdfFromView(fragment.requireActivity(), target, fragment.getString(R.string.fd))
        if (file != null) {
            AppUtils.hideProgressDialog(fragment.requireActivity())
            Log.e("a0", "shareFile : " + file.absolutePath)
            SIPCalc.sharePdfFile(fragment.activity, file)
        } else {
            AppUtils.hideProgressDialog(fragment.requireActivity())
        }
        return
    }
    28 -> {
        var fragment: PlanFragment = dispatcher as PlanFragment
        var future: Future<*> = message as Future<*>
        try {
            // Same flow as code 24: on success the bitmap is posted as code 29, which falls to the
            // else branch, and on failure RunnableTask with 2 is posted.
            val bitmap = future.get() as Bitmap
            Handler(Looper.getMainLooper()).post(DispatchTask(29, fragment, bitmap))
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post(RunnableTask(fragment, 2))
        }
        return
    }
    else -> {
        // Besides code 29, any code not listed above lands here and is cast as a PlanFragment with
        // a Bitmap message.
        var fragment: PlanFragment = dispatcher as PlanFragment
        var target: Bitmap = message as Bitmap
        val file: File? = AppUtils.createPdfFromView(fragment.requireActivity(), target, fragment.getString(R.string.sip))
        if (file != null) {
            AppUtils.hideProgressDialog(fragment.requireActivity())
            val text = "shareFile : " + file.absolutePath
            Log.e(fragment.logTag, text)
            SIPCalc.sharePdfFile(fragment.activity, file)
        } else {
            AppUtils.hideProgressDialog(fragment.requireActivity())
        }
        return
    }
}
}
}
