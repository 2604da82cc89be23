package com.dalrotra.sipcalc.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Exposes a plain function as a LiveData observer
 class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers around the same function are equal, so LiveData treats them as the same
     * observer. hashCode is kept consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
