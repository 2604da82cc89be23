package app.async

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * A completion handler used by [asListenableFuture]
 * to forward the outcome of a deferred to the given future completer.
 */
internal class CompleterCallback(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<*>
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
