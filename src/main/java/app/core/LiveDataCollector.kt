/*
 * Re-emits each flow value into a LiveData scope, suspending until the flow completes.
 */
package app.core

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow

class LiveDataCollector<T: Any>(private val flow: Flow<T>) {

    suspend fun collect(scope: LiveDataScope<T>) {
        flow.collect { value ->
            scope.emit(value)
        }
    }
}
