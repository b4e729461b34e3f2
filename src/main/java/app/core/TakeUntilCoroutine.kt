/*
 * Emits items up to and including the first one that matches the predicate, then completes.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

fun <T> Flow<T>.takeUntil(predicate: suspend (T) -> Boolean): Flow<T> = transformWhile {
    emit(it)
    !predicate(it)
}
