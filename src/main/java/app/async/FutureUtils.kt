package app.async

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

/**
 * Wraps this deferred in a future that completes with its result, its failure or its
 * cancellation once the deferred completes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Deferred<T>.asListenableFuture(debugTag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture(MultiAction(0, this, debugTag)) as ListenableFuture<T>
