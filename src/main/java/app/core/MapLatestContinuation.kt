/*
 * Emits the result of the suspending transform applied to one value.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T, R> FlowCollector<R>.emitTransformed(value: T, invoke: suspend (value: T) -> R) = emit(invoke(value))
