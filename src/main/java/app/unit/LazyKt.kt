/*
 * Builds Lazy delegates. The mode overload maps SYNCHRONIZED, PUBLICATION and NONE to separate
 * implementation classes, and only the first overload passes a lock through.
 */
package app.unit

fun <T> lazy(lock: Any?, initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer, lock)

fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(
            initializer
        )
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(
            initializer
        )
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(
            initializer
        )
    }
