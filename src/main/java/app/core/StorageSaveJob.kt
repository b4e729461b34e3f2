/*
 * Saves a list of entries under a key through the owner's repository, then tells the callback
 * whether the save worked.
 */
package app.core

import kotlinx.coroutines.withContext

class StorageSaveJob(
    private val owner: ScopedDependencies,
    private val key: String,
    private val items: List<StorageEntry>,
    private val callback: Listener10<List<StorageEntry>>
) {
    /**
     * The save runs on whatever dispatcher calls this suspend function; only the callback is
     * moved.
     */
    suspend fun run() {
        val result = owner.repository.save(key, items)
        // The callback is always notified on the same dispatcher, whatever the outcome
        withContext(owner.source.ioDispatcher()) {
            // A StorageSuccess result calls start and a StorageFailure result calls stop.
            when (result) {
                is ApiClient.StorageResult.StorageSuccess -> callback.start()
                is ApiClient.StorageResult.StorageFailure -> callback.stop()
            }
        }
    }
}
