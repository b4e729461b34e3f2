package de.rendavia.mticket.utils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * [SingleLivetimeEvent] class which executes an operation only once.
 * Useful for values which are expected to be consumed only once.
 */
data class SingleLivetimeEvent<T>(
    val value: T,
) {
    private val handled: AtomicBoolean = AtomicBoolean(false)

    /**
     * Only the first call on this instance, from any thread, returns true; a data-class copy
     * starts unhandled again.
     */
    fun getOnce(): Boolean {
        return handled.compareAndSet(false, true)
    }

    fun getValueOnce(): T? {
        return if (getOnce()) {
            value
        } else {
            null
        }
    }

    fun <R> once(block: (T) -> R): R? {
        return if (getOnce()) {
            block(value)
        } else {
            null
        }
    }
}
