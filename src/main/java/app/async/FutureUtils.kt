package app.async

import k8.w_2
import yc.v0_2

/**
 * Wraps this deferred in a future that completes with its result, its failure or its
 * cancellation once the deferred completes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> v0_2<T>.asListenableFuture(debugTag: Any? = "Deferred.asListenableFuture"): w_2<T> =
    w.b_2.getFuture(MultiAction(0, this, debugTag)) as w_2<T>
