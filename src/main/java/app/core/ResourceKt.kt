/*
 * Extensions over flows of Resource: one suspends for the first settled value, and the other two
 * only forward their arguments to distinctUntilChangedValueLatest and mapLatestResource.
 */
package app.core

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Suspends until the first Success or Error. Success yields its data and Error rethrows its
 * throwable; the Loading branch only satisfies the exhaustive when, because first already skipped
 * Loading values.
 */
suspend fun <T : Any> Flow<Resource<T>>.awaitLoadedValue(): T =
    first { it !is Resource.Loading }.let {
        when (it) {
            is Resource.Success -> it.data
            is Resource.Error -> throw it.throwable
            is Resource.Loading -> throw AssertionError("unreachable code")
        }
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun <T : Any> Flow<Resource<T>?>.mapResourceLatest(
    equivalenceTest: suspend (old: Resource<T>, new: Resource<T>) -> Boolean,
    transform: suspend (old: Resource<T>, new: Resource<T>) -> Resource<T>
) =
    distinctUntilChangedValueLatest(Resource.loading(), equivalenceTest, transform, true)

@OptIn(ExperimentalCoroutinesApi::class)
fun <T : Any> Fetchable<T>.fetchableResourceFlow(
    equivalenceTest: suspend (old: Resource<T>, new: Resource<T>) -> Boolean
) =
    mapLatestResource(equivalenceTest)
