/*
 * Adapts a Kotlin function to a Java Predicate by delegating test to it.
 */
package app.ui

import java.util.function.Predicate

class PredicateAdapter(private val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = function.invoke(t)
}
