/*
 * Looks up an item by id within the storage fetched for a key, then calls the completion listener
 * on the wrapper source's dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

internal class GetStorageItemSuspendLambda constructor(
        private val storageWrapper: StorageRepositoryWrapperImpl,
        private val itemKey: String,
        private val itemId: String,
        private val resultHolder: OnCompleteListener<StorageEntry?>
) {
    suspend operator fun invoke() {
        // Null whenever fetchStorage returns null for the key.
        val entry = storageWrapper.repository.fetchStorage(itemKey)?.findStorageItem(itemId)
        withContext(storageWrapper.source.dispatcher) {
            resultHolder.onComplete()
        }
    }
}
