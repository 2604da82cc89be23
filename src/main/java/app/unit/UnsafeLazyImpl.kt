/*
 * A Lazy without locking: the first read of value runs the initializer, stores the result and
 * drops the initializer.
 */
package app.unit

import java.io.Serializable

internal class UnsafeLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var storedValue: Any? = UNINITIALIZED_VALUE

    override val `value`: T
        get() {
            // Identity comparison with the sentinel means an initializer returning null still
            // counts as initialized.
            if (storedValue === UNINITIALIZED_VALUE) {
                storedValue = initializer!!()
                initializer = null
            }

            @Suppress("UNCHECKED_CAST")
            return storedValue as T
        }

    override fun isInitialized(): Boolean = storedValue !== UNINITIALIZED_VALUE

    /**
     * isInitialized is checked first, so printing never runs the initializer.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
