/*
 * Suspends until a Resource with non-null data arrives, then returns that data.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

private suspend fun <T> Flow<Resource<T>>.awaitAnyValue(): T? =
    first { it.data != null }.data
