/*
 * Wraps a collector so any exception thrown during a downstream emit is stored in the error
 * handler, then rethrown.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class CatchCollector<T>(
    private val downstream: FlowCollector<T>,
    private val exceptionHandler: ErrorHandler<Throwable>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (tr: Throwable) {
            exceptionHandler.element = tr
            throw tr
        }
    }
}
