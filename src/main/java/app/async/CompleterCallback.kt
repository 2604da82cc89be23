package app.async

import java.util.concurrent.CancellationException

/**
 * A completion handler used by [asListenableFuture]
 * to forward the outcome of a deferred to the given future completer.
 */
internal class CompleterCallback(
    private val completer: w.b_2.a_2<Any?>,
    private val deferred: yc.v0_2<*>
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (cause) {
            // getCompleted is read only when cause is null. Cancellation goes to setCancelled
            // rather than setException.
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
