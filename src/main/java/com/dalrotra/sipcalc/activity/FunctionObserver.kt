/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value straight
 * to it; equals and hashCode go by the wrapped function, so two wrappers around one function
 * compare equal.
 */
package com.dalrotra.sipcalc.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Exposes a plain function as a LiveData observer
 class FunctionObserver<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
