package app.concurrent

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallerInitializer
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
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppConstants
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.visible
import g0.c0_2
import h8.c1_2
import java.io.File
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref
import y9.o_2

/**
 * type picks the branch and fixes what dispatcher and message must be. Every branch casts them, so
 * a wrong pairing fails when run, not when built.
 */
class DispatchTask (val type: Int, val dispatcher: Any?, val message: Any?) : Runnable {
// Runs one of several small tasks, chosen by type, on dispatcher and message.
override fun run() {
when (type) {
    0 -> {
        val releasable: u_2.a_2 = dispatcher as u_2.a_2
        val target: Runnable = message as Runnable
        try {
            target.run()
        } finally {
            // Release runs in finally, so it happens even when the target throws.
            releasable.a()
        }
        return
    }
    1 -> {
        var holder: c0_2 = dispatcher as c0_2
        var views: Array<View> = message as Array<View>
        if (holder.p != View.NO_ID) {
            for (view: View? in views) {
                // Every view gets the same kind of tag under id p, a fresh nanoTime reading. Views
                // must be non-null.
                view!!.setTag(holder.p, System.nanoTime())
            }
        }
        if (holder.q != View.NO_ID) {
            val length: Int = views.size
            var i = 0
            while (i < length) {
                // Tags under id q are cleared to null on every view.
                views.get(i).setTag(holder.q, null)
                ++i
            }
        }
        return
    }
    2 -> {
        var callback: o0.g_2.f_2 = dispatcher as o0.g_2.f_2
        callback.onFontRetrieved(message as Typeface)
        return
    }
    3 -> {
        var serialExecutor: androidx.lifecycle.d_2 = dispatcher as androidx.lifecycle.d_2
        var runnable: Runnable = message as Runnable
        // A full queue throws rather than dropping the runnable; drainQueue runs only after a
        // successful offer.
        if (!serialExecutor.d.offer(runnable)) {
            throw IllegalStateException("cannot enqueue any more runnables".toString())
        }
        serialExecutor.drainQueue()
        return
    }
    4 -> {
        val context: Context = message as Context
        val delayHandler: Handler
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            delayHandler =
                ProfileInstallerInitializer.b_2.createAsync(Looper.getMainLooper())
        } else {
            delayHandler = Handler(Looper.getMainLooper())
        }
        val rnd = Random()
        // The bound is at least 1, so nextInt never gets zero. The delay falls between 5000 and
        // 5999 ms, for example 5000 + 437 = 5437 ms.
        val range = Math.max(1000, 1) // ensure no zero!
        val delayedWrite = rnd.nextInt(range)
        delayHandler.postDelayed(f2.e_2(context, 0), 5000 + delayedWrite.toLong())
        return
    }
    5 -> {
        var self: JobInfoSchedulerService = dispatcher as JobInfoSchedulerService
        var parameters: JobParameters = message as JobParameters
        self.jobFinished(parameters, false)
        return
    }
    6 -> {
        var self: k8.e_2 = dispatcher as k8.e_2
        var event: c1_2 = message as c1_2
        self.r(event)
        return
    }
    7 -> {
        var provider: t8.t_2<Any?> = dispatcher as t8.t_2<Any?>
        var value: r9.b_2<Any?> = message as r9.b_2<Any?>
        // This check runs before the lock, so provide() is meant to be called once; a second call
        // throws instead of replacing the stored value.
        if (provider.b !== t8.t_2.d) {
            throw IllegalStateException("provide() can be called only once.")
        }
        var localHandler: r9.a_2.a_3<Any?>?
        synchronized(provider) {
            localHandler = provider.a
            provider.a = null
            provider.b = value
        }
        // The handler is taken and cleared under the lock but invoked outside it, so its callback
        // never runs while the provider monitor is held. A null handler here fails on the `!!`.
        localHandler!!.handle(value)
        return
    }
    8 -> {
        var collector: t8.r_2<*> = dispatcher as t8.r_2<*>
        var provider: r9.b_2<*> = message as r9.b_2<*>
        var value: Any? = provider
        synchronized(collector) {
            var set: MutableSet<Any?>
            // While b is null the provider itself is stored in a, unresolved. Once b exists, the
            // provider is resolved with get() under the lock and its value goes into b.
            if (collector.b == null) {
                set = collector.a as MutableSet<Any?>
            } else {
                set = collector.b as MutableSet<Any?>
                value = provider.get()
            }
            set.add(value)
        }
        return
    }
    9 -> {
        var handlerEntry: Map.Entry<*, *> = dispatcher as Map.Entry<*, *>
        var event: o9.a_2<Any?> = message as o9.a_2<Any?>
        (handlerEntry.key as o9.b_2<Any?>).handle(event)
        return
    }
    10 -> {
        var runnable: u8.a_2 = dispatcher as u8.a_2
        var target: Runnable = message as Runnable
        // Priority and thread policy are set on the current thread before the target runs and are
        // not restored afterwards.
        Process.setThreadPriority(runnable.c)
        if (runnable.d != null) {
            StrictMode.setThreadPolicy(runnable.d as StrictMode.ThreadPolicy)
        }
        target.run()
        return
    }
    11 -> {
        var callable: Callable<*> = dispatcher as Callable<*>
        var future: u8.g_2.b_2 = message as u8.g_2.b_2
        try {
            // Exceptions from call() go into the future instead of propagating; Errors are not
            // caught.
            future.set(callable.call())
        } catch (e: Exception) {
            future.setException(e)
        }
        return
    }
    12 -> {
        var runnable: u8.i_2 = dispatcher as u8.i_2
        val target: Runnable = message as Runnable
        val semaphore: Semaphore = runnable.b
        try {
            target.run()
        } finally {
            // The semaphore is released before a() is called, and both run even if the target
            // throws.
            semaphore.release()
            runnable.a()
        }
        return
    }
    13 -> {
        var task: f9.c_2 = dispatcher as f9.c_2
        var latch: CountDownLatch = message as CountDownLatch
        try {
            c5.k_2.sendBlocking(task.h, z4.g_2.HIGHEST)
        } catch (e: Exception) {
            // a failed send is ignored; the latch is released either way
        }
        // The countdown follows the catch, so a send that fails with an Exception still releases
        // the thread waiting on the latch.
        latch.countDown()
        return
    }
    14 -> {
        var intent: Intent = message as Intent
        y9.h_2.a(intent)
        return
    }
    15 -> {
        var downloader: o_2 = dispatcher as o_2
        var source: s6.m_2<Any?> = message as s6.m_2<Any?>
        try {
            source.setResult(downloader.blockingDownload())
        } catch (e: Exception) {
            source.setException(e)
        }
        return
    }
    16 -> {
        var holder: da.t_2 = dispatcher as da.t_2
        var context: Context? = message as Context?
        if (holder.a == null && context != null) {
            holder.a =
                context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
        }
        return
    }
    17 -> {
        var recorder: ma.e_2 = dispatcher as ma.e_2
        var data: ma.b_2 = message as ma.b_2
        recorder.c(data.a, data.b)
        return
    }
    18 -> {
        var fragment: BusinessNewsFragment = dispatcher as BusinessNewsFragment
        var businessNews: java.util.ArrayList<Any> = message as ArrayList<Any>
        try {
            var adapter: BusinessNewsAdapter = BusinessNewsAdapter(
                businessNews, fragment
            )
            // The plain adapter is kept on the fragment even when the recycler shows the native-ad
            // wrapper instead.
            fragment.newsAdapter = adapter
            fragment.newsRecycler.adapter = adapter
            if (AppConstants.nativeAd) {
                var nativeAdapter: NativeAdAdapter =
                    NativeAdAdapter.NativeAdAdapterBuilder.with(
                        fragment.getString(R.string.nativeId), adapter, "small"
                    ).adItemInterval(SIPCalc.NativeAdsLoadCount).build()
                fragment.newsRecycler.adapter = nativeAdapter
            }
        } catch (e: Exception) {
            e.printStackTrace()
            v8.g_2.getInstance().recordException(e)
        }
        return
    }
    19 -> {
        var bridge: QuartersFragment.QuartersJsBridge = dispatcher as QuartersFragment.QuartersJsBridge
        var htmlFinal: Ref.ObjectRef<*> = message as Ref.ObjectRef<*>
        // The view is made visible before the HTML is loaded. With a null base URL, relative links
        // in the HTML have no base to resolve against.
        bridge.binding.idWebQuarters.visible()
        bridge.binding.idWebQuarters.loadDataWithBaseURL(
            null, htmlFinal.element as String, "text/html", "utf-8", null
        )
        return
    }
    20 -> {
        var bridge: QuartersFragment2.QuartersJsBridge = dispatcher as QuartersFragment2.QuartersJsBridge
        var htmlFinal: Ref.ObjectRef<*> = message as Ref.ObjectRef<*>
        bridge.binding.idWebQuarters.visible()
        bridge.binding.idWebQuarters.loadDataWithBaseURL(
            null, htmlFinal.element as String, "text/html", "utf-8", null
        )
        return
    }
    21 -> {
        var bridge: DividendWebFragment.QuartersJsBridge =
            dispatcher as DividendWebFragment.QuartersJsBridge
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
        var bridge: QuartersFragment4.QuartersJsBridge = dispatcher as QuartersFragment4.QuartersJsBridge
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
            // future.get() blocks until the bitmap is ready. The result is handed to type 25 on
            // the main looper; any failure posts the fragment's fallback runnable instead.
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
        val utils = AppUtils
        // The progress dialog is hidden on both branches. requireActivity throws if the fragment
        // is detached by the time this runs.
        val file: File? = utils.createPdfFromView(fragment.activity, target, fragment.getString(R.string.emi))
        if (file != null) {
            utils.hideProgressDialog(fragment.requireActivity())
            Log.e("x", "shareFile : " + file.absolutePath)
            SIPCalc.sharePdfFile(fragment.activity, file)
        } else {
            utils.hideProgressDialog(fragment.requireActivity())
        }
        return
    }
    26 -> {
        var fragment: FdFragment = dispatcher as FdFragment
        var future: Future<*> = message as Future<*>
        try {
            // Same pattern as type 24, with type 27 handling the bitmap on the main looper.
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
        val utils = AppUtils
        val file: File? = utils.createPdfFromView(fragment.activity, target, fragment.getString(R.string.fd))
        if (file != null) {
            utils.hideProgressDialog(fragment.requireActivity())
            Log.e("a0", "shareFile : " + file.absolutePath)
            SIPCalc.sharePdfFile(fragment.activity, file)
        } else {
            utils.hideProgressDialog(fragment.requireActivity())
        }
        return
    }
    28 -> {
        var fragment: PlanFragment = dispatcher as PlanFragment
        var future: Future<*> = message as Future<*>
        try {
            // Same pattern as type 24, with the else branch handling the bitmap on the main
            // looper.
            val bitmap = future.get() as Bitmap
            Handler(Looper.getMainLooper()).post(DispatchTask(29, fragment, bitmap))
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post(RunnableTask(fragment, 2))
        }
        return
    }
    else -> {
        // Handles type 29 and any other value not matched above. A mismatched dispatcher or
        // message throws ClassCastException.
        var fragment: PlanFragment = dispatcher as PlanFragment
        var target: Bitmap = message as Bitmap
        val utils = AppUtils
        val file: File? = utils.createPdfFromView(fragment.activity, target, fragment.getString(R.string.sip))
        if (file != null) {
            utils.hideProgressDialog(fragment.requireActivity())
            val text = "shareFile : " + file.absolutePath
            Log.e(fragment.logTag, text)
            SIPCalc.sharePdfFile(fragment.activity, file)
        } else {
            utils.hideProgressDialog(fragment.requireActivity())
        }
        return
    }
}
}
}
