package com.evribex.mailbox.ui.signup_screens.view

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to an Observer. Equality and hash follow the wrapped function, not the
 * wrapper instance.
 */
class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal, so they can be removed again
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
