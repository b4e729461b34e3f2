/*
 * Runs a produce-state block against the given mutable state, in a scope built on the coroutine
 * context of the supplied scope.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProduceStateScopeImpl
import kotlinx.coroutines.CoroutineScope

class ProduceStateJob<T>(
    private val scope: CoroutineScope,
    private val state: MutableState<T>,
    private val block: suspend ProduceStateScope<T>.() -> Unit
) {
    suspend fun produce() {
        ProduceStateScopeImpl(state, scope.coroutineContext).apply {
            block()
        }
    }
}
