package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects a `Flow<Any>` with the given block while the owner is at least STARTED
 */
suspend fun collectAs(owner: HasLifecycle, flow: Flow<Any>, block: suspend (Any) -> Unit) {
    // Collection is cancelled below STARTED and restarts from scratch on each return.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { block(it) }
    }
}
