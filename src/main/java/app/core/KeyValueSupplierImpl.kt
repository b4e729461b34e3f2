/*
 * Adapts a paged fetcher into a key-value batch supplier. getBatch fetches and remembers one page,
 * and uploadSuccessful passes that page back to the fetcher with the upload outcome before
 * clearing it.
 */
package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class KeyValueSupplierImpl<T>(private val source: PagedFetcher<T>) : KeyValueSupplier {
    private var hasMore = false
    private var lastBatch: List<T> = emptyList()

    override suspend fun getBatch(limit: Int): List<KeyValuePairDto> {
        if (hasMore) return emptyList()
        val batch = source.fetchPage(limit)
        // A page shorter than the limit (say 12 items for limit 50) sets the flag, so every later
        // getBatch returns an empty list without fetching.
        hasMore = batch.size != limit
        @Suppress("UNCHECKED_CAST")
        val list = source.toList(batch) as List<KeyValuePairDto>
        lastBatch = batch
        return list
    }

    override suspend fun uploadSuccessful(success: Boolean) {
        if (lastBatch.isEmpty()) return
        // fetchItems gets the continuation directly; if it returns the suspension marker, this
        // waits until the fetcher resumes it.
        suspendCoroutineUninterceptedOrReturn<Any?> { source.fetchItems(lastBatch, it, success) }
        lastBatch = emptyList()
    }
}
