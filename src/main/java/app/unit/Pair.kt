/*
 * Holds two read-only values and prints them as (first, second).
 */
package app.unit

import java.io.Serializable

data class Pair<out A, out B>(
    val first: A,
    val second: B
) : Serializable {
    override fun toString(): String = "($first, $second)"
}
