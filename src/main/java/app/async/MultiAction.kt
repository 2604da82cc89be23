/*
 * One callback object serves six interfaces. Each method picks its behaviour from `kind`, or
 * ignores it, and casts `first` and `second` to the types that behaviour needs. A caller must
 * therefore pair `kind` and both values with the interface the object is passed as; a mismatch
 * throws ClassCastException when the callback runs. The instance holds no mutable state of its
 * own, so all effects land on the objects it was given.
 */
package app.async

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import app.ads.NativeAdAdapter
import ads.TemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.SharedPrefManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import kotlinx.coroutines.Deferred
import java.util.Date

class MultiAction(val kind: Int, val first: Any?, val second: Any?):
    SynchronizationGuard.CriticalSection<Any?>,
    com.google.firebase.inject.Deferred.DeferredHandler<Any?>,
    OnCompleteListener<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Continuation<Any?, Any?>,
    com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    /**
     * Ignores `kind`: it links `first`, a Deferred, to the completer, and returns `second`, which
     * the adapter uses as the future's debug tag; asListenableFuture passes the caller's tag this
     * way.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            else -> {
                val deferred = first as Deferred<*>
                // The callback fires once the deferred finishes, mapping a normal result, a
                // cancellation or a failure onto the completer.
                deferred.invokeOnCompletion(CompleterCallback(completer, deferred))
            }
        }
        return second
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        return when (kind) {
            // Kind 1 marks the events in `second` as successfully sent in the uploader's event
            // store.
            1 -> {
                (first as Uploader).eventStore.recordSuccess(
                    second as Iterable<Nothing>
                )
                null
            }
            else -> {
                // Any other kind reads `second` as a map from log source to a count of dropped
                // events, recording each entry with the INVALID_PAYLOD reason; for example, {"src"
                // to 3} records 3L for "src".
                val k = (first as Uploader)
                val m = second as Map<String?, Int>
                for ((key, value) in m) {
                    k.clientHealthMetricsStore.recordLogEventDropped(
                        value.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        key
                    )
                }
                null
            }
        }
    }

    /**
     * Ignores `kind` and forwards the same provider to two handlers, always `first` before
     * `second`.
     */
    override fun handle(payload: com.google.firebase.inject.Provider<Any?>) {

        when (kind) {
            else -> {
                val firstTemp = first as com.google.firebase.inject.Deferred.DeferredHandler<Any?>
                val secondTemp = second as com.google.firebase.inject.Deferred.DeferredHandler<Any?>
                firstTemp.handle(payload)
                secondTemp.handle(payload)
            }

        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 0 tells the service that the work for the intent in `second` is done, whatever
            // the task's outcome.
            0 -> {
                (first as EnhancedIntentService).finishTask(second as Intent)
            }
            else -> {


                    // `first` is a one-slot array that receives the token, so the caller can read
                    // it after this callback.
                    val FCMToken = first as Array<String?>
                    val ctx = second as Context
                    val FbCount = SIPCalc.AppOpenAdsLoadCount

                    if (!task.isSuccessful) {
                        Log.v(
                            "SIPCalc",
                            "Fetching FCM registration token failed"
                            , task.getException()
                        )
                        // A failed task leaves the slot and the saved preference unchanged.
                        return
                    } else {
                        // The task result must be a String or null; a null token is kept in the
                        // slot but not saved.
                        FCMToken[0] = task.getResult() as String?
                        if (FCMToken[0] != null) {
                            Log.e("SIPCalc", "Fetching FCM token succeeded")
                            // The token is saved under "push_token" only when it is non-null.
                            SharedPrefManager.getInstance(ctx).saveStringPref(
                                "push_token",
                                FCMToken[0]
                            )
                        }
                    }

            }
        }
    }


    override fun then(task: Task<Any?>): Any? {

        when (kind) {
            4 -> {
                // Locks the same object whose `getTokenRequests` is changed, so other code locking
                // on it sees a consistent map.
                synchronized(first as com.google.firebase.messaging.RequestDeduplicator)
                {
                    (first as com.google.firebase.messaging.RequestDeduplicator).getTokenRequests.remove(second as String)
                }
            }
            else -> {
                val handler = first as ConfigFetchHandler
                val fetchTime = second as Date
                val intervals = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES
                // Status codes written: -1 on success, with the fetch time; 2 for a
                // FirebaseRemoteConfigFetchThrottledException failure; 1 for any other failure. A
                // failed task with no exception writes nothing.
                if (task.isSuccessful) {
                    // Each write holds `frcInfoLock` so it cannot interleave with other metadata
                    // writes that take the same lock.
                    val metadata = handler.frcMetadata
                    synchronized(metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.getException()
                    if (exception != null) {
                        val metadata = handler.frcMetadata
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            synchronized(metadata.frcInfoLock) {
                                metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            synchronized(metadata.frcInfoLock) {
                                metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
            }
        }
        // Returns the incoming task unchanged, so the next step in the chain sees the original
        // result or failure.
        return task
    }

    override fun onNativeAdLoaded(ad: NativeAd) {

        // Ignores `kind`; `first` is the adapter whose settings pick the template, and `second` is
        // the row holder that shows the ad.
        val omAdapter = first as NativeAdAdapter
        val holder = second as NativeAdAdapter.ViewHolder

        Log.e("admobnative", "loaded")
        // A single builder is shared, but each branch calls `build()` just once for the template
        // it fills.
        val builder= TemplateStyle.Builder()
        // Add custom styles.
        builder.withPrimaryTextSize(11f)
        builder.withSecondaryTextSize(10f)
        builder.withTertiaryTextSize(6f)
        builder.withCallToActionTextSize(11f)

        // templateType 0 uses the first template and 1 the second; any other value, such as 2 or
        // -1, uses the third. The other two templates keep their current visibility.
        when(omAdapter.settings.templateType){
            0 -> {
                holder.firstTemplate.visibility=View.VISIBLE
                holder.firstTemplate.setStyles(builder.build())
                holder.firstTemplate.setNativeAd(ad)
            }
            1 -> {
                holder.secondTemplate.visibility=View.VISIBLE
                holder.secondTemplate.setStyles(builder.build())
                holder.secondTemplate.setNativeAd(ad)
            }
            else -> {
                holder.thirdTemplate.visibility=View.VISIBLE
                holder.thirdTemplate.setStyles(builder.build())
                holder.thirdTemplate.setNativeAd(ad)
            }
        }

        // Set only after the chosen template has received the ad, so the flag shows that this
        // holder now displays one.
        holder.adLoaded=true

    }

}
