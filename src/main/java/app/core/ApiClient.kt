/*
 * Declares the suspend operations of the customer storage repository: clearing, syncing, deleting,
 * saving entries locally or remotely, and reading a storage by key.
 */
package app.core

/**
 * The customer storage repository: named storages kept locally and mirrored to the server.
 */
interface ApiClient {
    suspend fun clearStorage()

    suspend fun syncStorage()

    suspend fun delete(key: String, storageEntry: StorageEntry): DeleteResult

    suspend fun save(key: String, items: List<StorageEntry>): StorageResult<List<StorageEntry>>

    suspend fun saveItem(key: String, item: StorageEntry): StorageResult<StorageEntry>

    suspend fun saveItemLocal(key: String, newItem: StorageEntry): Storage

    suspend fun get(key: String): Storage?

    sealed class DeleteResult {
        // deletedCount is the number of entries the delete removed.
        class Success(val deletedCount: Int) : DeleteResult()
    }

    /**
     * Neither outcome carries data; callers tell success from failure only by the subclass.
     */
    sealed class StorageResult<T> {
        class StorageSuccess<T> : StorageResult<T>()
        class StorageFailure<T> : StorageResult<T>()
    }
}
