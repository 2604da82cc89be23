/*
 * Extension helpers on Throwable. stackTraceToString prints the trace into an in-memory writer and
 * flushes before reading it.
 */
package app.unit

import java.io.PrintWriter
import java.io.StringWriter

val Throwable.stackTrace: Array<StackTraceElement>
	get() = getStackTrace()

val Throwable.suppressedExceptions: List<Throwable>
	get() = kotlin.internal.IMPLEMENTATIONS.getSuppressed(this)

fun Throwable.stackTraceToString(): String {
    val writer = StringWriter()
    val printWriter = PrintWriter(writer)
    this.printStackTrace(printWriter)
    printWriter.flush()
    return writer.toString()
}

fun Throwable.addSuppressed(exception: Throwable) {
	// The throwable itself is skipped because a throwable cannot suppress itself.
	if (this !== exception) {
		kotlin.internal.IMPLEMENTATIONS.addSuppressed(this, exception)
	}
}
