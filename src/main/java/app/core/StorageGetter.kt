/*
 * Fetches storage for the key, then notifies the callback on repository.source's dispatcher once
 * the fetch returns.
 */
package app.core

import kotlinx.coroutines.withContext

class StorageGetter(
    private val repository: StorageRepositoryWrapperImpl,
    private val storageKey: String,
    private val callback: OnCompleteListener<Storage?>
) {
    suspend fun run() {
        repository.repository.fetchStorage(storageKey)

        withContext(repository.source.dispatcher()) {
            callback.onComplete()
        }
    }
}
