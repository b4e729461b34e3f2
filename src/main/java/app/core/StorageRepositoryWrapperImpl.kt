/*
 * Every method launches a coroutine in one MainScope and returns at once, so results arrive later
 * through the callback, not as a return value. The conversion helpers at the end translate in both
 * directions between StorageItem, with its ISO offset date string, and StorageEntry, with epoch
 * millis.
 */
package app.core

import de.rendavia.mticket.common.ServiceUtils
import de.rendavia.mticket.internal.TickeosLibraryInternal
import de.rendavia.mticket.model.storage.StorageItem
import de.rendavia.mticket.peer.storage.DeleteStorageCallback
import de.rendavia.mticket.peer.storage.GetStorageCallback
import de.rendavia.mticket.peer.storage.SaveStorageCallback
import de.rendavia.mticket.peer.storage.StorageRepository
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import de.rendavia.mticket.model.storage.Storage as LegacyStorage

/**
 * The old library's storage API over the program's customer storage ([CustomerStorageRepository]):
 * one storage, the one the storage sync and `customer/storages` keep. Each call runs on the
 * repository and answers its callback on the main thread.
 */
class StorageRepositoryWrapperImpl(val repository: CustomerStorageRepository) : StorageRepository {

    /**
     * MainScope runs the coroutines on the main dispatcher, so each callback is called there. A
     * failure in one launch does not cancel the others, because the scope uses a SupervisorJob.
     */
    private val scope = MainScope()

    override fun getStorage(storageName: String, storageCallback: GetStorageCallback<LegacyStorage>) {
        // A storage the repository does not return becomes an empty legacy storage under the
        // requested name, rather than null.
        scope.launch { storageCallback.onLoaded(repository.get(storageName).toLegacy(storageName)) }
    }

    override fun getStorageItem(storageName: String, key: String, storageItemCallback: GetStorageCallback<StorageItem>) {
        // Yields null when the storage is absent, so the callback gets null in that case.
        scope.launch { storageItemCallback.onLoaded(repository.get(storageName)?.findStorageItem(key)?.toItem()) }
    }

    override fun getStorageList(storageListCallback: GetStorageCallback<List<LegacyStorage>>) {
        scope.launch { storageListCallback.onLoaded(repository.getAll().map { it.toLegacy(it.name) }) }
    }

    override fun save(storage: LegacyStorage, storageCallback: SaveStorageCallback<List<StorageItem>>) {
        scope.launch {
            val result = repository.save(storage.name, storage.storageItems.map { it.toEntry() })
            // Any result other than StorageSuccess rejects the whole list of items, with null as
            // the second argument and the REJECTED text.
            if (result is ApiClient.StorageResult.StorageSuccess) storageCallback.onSaved()
            else storageCallback.onRejected(storage.storageItems, null, REJECTED)
        }
    }

    /**
     * Saves the storages one after another and answers once at the end. For example, three
     * storages where only the second fails give onRejected with a map holding that one name. The
     * callback may be null, in which case the results are dropped.
     */
    override fun save(storageList: List<LegacyStorage>, storageCallback: SaveStorageCallback<HashMap<String, List<StorageItem>>>?) {
        scope.launch {
            val rejected = HashMap<String, List<StorageItem>>()
            for (storage in storageList) {
                val result = repository.save(storage.name, storage.storageItems.map { it.toEntry() })
                if (result !is ApiClient.StorageResult.StorageSuccess) rejected[storage.name] = storage.storageItems
            }
            if (rejected.isEmpty()) storageCallback?.onSaved() else storageCallback?.onRejected(rejected, null, REJECTED)
        }
    }

    override fun save(storageName: String, item: StorageItem, storageItemCallback: SaveStorageCallback<StorageItem>) {
        scope.launch {
            val result = repository.saveItem(storageName, item.toEntry())
            if (result is ApiClient.StorageResult.StorageSuccess) storageItemCallback.onSaved()
            else storageItemCallback.onRejected(item, null, REJECTED)
        }
    }

    override fun delete(storage: LegacyStorage, deleteStorageCallback: DeleteStorageCallback) {
        scope.launch {
            var deleted = 0
            // Deletes item by item and sums the counts, so the total reports how many of the
            // listed items the repository removed.
            for (item in storage.storageItems) deleted += repository.delete(storage.name, item.toEntry()).deletedCount()
            deleteStorageCallback.onDeleted(deleted)
        }
    }

    override fun delete(storageName: String, item: StorageItem, deleteStorageCallback: DeleteStorageCallback) {
        scope.launch { deleteStorageCallback.onDeleted(repository.delete(storageName, item.toEntry()).deletedCount()) }
    }

    /** Clears the local storage only, as the logout does; the server keeps the customer's storages. */
    override fun deleteAll(deleteStorageCallback: DeleteStorageCallback?) {
        scope.launch {
            // Counted before clearStorage runs, so the number reflects what was stored when the
            // clear began.
            val deleted = repository.getAll().sumOf { it.storageItems.size }
            repository.clearStorage()
            deleteStorageCallback?.onDeleted(deleted)
        }
    }

    override fun syncStorage() {
        // Signalled synchronously before the sync starts. The second notification waits inside the
        // coroutine until syncStorage returns.
        TickeosLibraryInternal.notifyCustomerStorageSyncEventListener(true, false)
        scope.launch {
            repository.syncStorage()
            TickeosLibraryInternal.notifyCustomerStorageSyncEventListener(false, true)
        }
    }

    private fun ApiClient.DeleteResult.deletedCount() = (this as ApiClient.DeleteResult.Success).deletedCount

    private fun Storage?.toLegacy(name: String) = LegacyStorage(name, this?.storageItems.orEmpty().map { it.toItem() })

    /**
     * Formats with the system zone's offset. toEntry parses that offset back, so the round trip
     * keeps the same instant; for example, 1500 millis comes back as 1500.
     */
    private fun StorageEntry.toItem() = StorageItem(key, value, Instant.ofEpochMilli(updatedAt)
        .atZone(ZoneId.systemDefault()).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))

    /** An entry without a date is stamped with the network time, so the sync takes it as the newest. */
    private fun StorageItem.toEntry() = StorageEntry(key, value, updatedAt?.let {
        OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli()
    } ?: ServiceUtils.getRealTime())

    private companion object {
        const val REJECTED = "Failed to save to the customer storage."
    }
}
