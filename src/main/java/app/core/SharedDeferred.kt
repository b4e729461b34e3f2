/*
 * Declares SharedDeferred, a result that can be awaited, and a DeferredValidator check for
 * deferreds. sharedAsync builds a SharedDeferredImpl from the scope, the validator, a tag function
 * (Unit by default) and the block.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal interface SharedDeferred<T> {
    suspend fun await(): T
}

internal fun interface DeferredValidator {
    fun isValid(deferred: Deferred<*>): Boolean

    companion object {
        /**
         * Treats every deferred as valid.
         */
        val Lazy = DeferredValidator { true }
    }
}

internal val UNSET = Any()

internal fun <T> CoroutineScope.sharedAsync(
    sharedWhile: DeferredValidator,
    tagFunc: suspend () -> Any? = { Unit },
    block: suspend CoroutineScope.() -> T,
): SharedDeferredImpl<T> = SharedDeferredImpl(this, sharedWhile, tagFunc, block)
