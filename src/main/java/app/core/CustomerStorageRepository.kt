/*
 * Keeps named storages of keyed entries in the local database and mirrors them to the customer
 * storage endpoints. saveItemLocal and deleteLocal rewrite a storage's whole entry list as JSON.
 * delete, save and saveItem then call syncStorage. syncStorage fetches the server's storages, has
 * StorageSyncDiffer compare them with the local ones and the last sync time, and applies each
 * action locally or by PUT or DELETE. The sync time is stored only when no server call failed.
 */
package app.core

import app.core.StorageSyncDiffer.SyncAction
import de.rendavia.mticket.utils.CoDispatchers
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The customer storage repository (ApiClient): named storages kept in the shop database and
 * mirrored to the shop's customer storage API. It stands for the kept-out StorageRepositoryImpl.kt
 * (another version), on the built StorageSyncDiffer, StorageEntry and CustomerResource.STORAGES.
 */
class CustomerStorageRepository(
    private val mobileShopSession: MobileShopSession,
    private val storageDao: Repository2,
    private val client: ApiClient2,
    private val sharedPrefs: SharedPrefsWrapper,
    private val networkTimeUtils: NetworkTimeUtils,
    private val coDispatchers: CoDispatchers,
) : ApiClient {

    /**
     * Removes every local storage row; nothing is sent to the server.
     */
    override suspend fun clearStorage() = storageDao.deleteAll()

    /** Fetches the customer's storages, diffs them against the local ones and applies the actions on both sides. */
    override suspend fun syncStorage(): Unit = withContext(coDispatchers.io) {
        // Any failure below, including network, parsing and database errors, is logged and
        // swallowed, so a failed sync does not fail the caller's save or delete.
        try {
            // Signed out: nothing is fetched and local data stays as it is.
            if (!mobileShopSession.isLoggedIn) return@withContext
            val response = client.httpClient.get(CustomerResource.STORAGES())
            // Only exactly 200 counts. Any other status, even another 2xx, ends the sync with
            // neither side changed.
            if (response.status.value != 200) {
                Logger2.warn("StorageRepository", "Storage GetRequest: ${response.status.value}")
                return@withContext
            }
            // Taken before any action runs; this instant, not the end of the sync, is what gets
            // stored as the last sync time.
            val now = networkTimeUtils.currentInstant()
            // Null on the first sync. A stored value that is not ISO offset date-time throws, and
            // the catch then aborts the sync.
            val lastSync = sharedPrefs.getString(PreferenceKey.LAST_CUSTOMER_STORAGE_SYNC, null)?.let {
                OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            }
            val local = ArrayList(storageDao.getAll().map { it.toStorage() })
            val diff = StorageSyncDiffer(ZoneId.systemDefault()).diff(response.body<StoragesResponseDto>().storages, local, lastSync)
            // Cleared only by a failed server call. A failing local action throws into the catch
            // instead.
            var synced = true
            // Actions run in the differ's order. A DELETE answered with 404 does not clear synced,
            // since the entry is already absent on the server.
            for (action in diff.results) when (action) {
                is SyncAction.InsertIntoDatabase -> saveItemLocal(action.item.name, action.item.toRecord())
                is SyncAction.DeleteInDatabase -> deleteLocal(action.item.name, action.item.key)
                is SyncAction.UpdateOnServer -> if (client.httpClient.put(
                    CustomerResource.STORAGES.STORAGE.KEY(CustomerResource.STORAGES.STORAGE(action.item.name), action.item.key)
                ) {
                    // A non-2xx reply to the PUT clears synced, but the loop goes on with the
                    // remaining actions.
                    contentType(ContentType.Application.Json)
                    setBody(StorageRequestEntryValueDto(action.item.value))
                }.status.isSuccess().not()) synced = false
                is SyncAction.DeleteOnServer -> if (client.httpClient.delete(
                    CustomerResource.STORAGES.STORAGE.VALUE(CustomerResource.STORAGES.STORAGE(action.item.name), action.item.key)
                ).status.let { !it.isSuccess() && it != HttpStatusCode.NotFound }) synced = false
            }
            // After a failed server call the previous sync time stays, so the next sync diffs
            // against the same point again.
            if (synced) sharedPrefs.putString2(PreferenceKey.LAST_CUSTOMER_STORAGE_SYNC,
                now.atZone(ZoneId.systemDefault()).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        } catch (throwable: Throwable) {
            // Also reached when a local write throws partway through the loop. Earlier actions
            // stay applied and the sync time is not saved.
            Logger2.error("StorageRepository", throwable)
        }
    }

    /**
     * The local delete runs first, and its count is returned whatever the sync does. Success is
     * returned unless the local delete itself throws.
     */
    override suspend fun delete(key: String, storageEntry: StorageEntry): ApiClient.DeleteResult {
        val deleted = deleteLocal(key, storageEntry.key)
        syncStorage()
        return ApiClient.DeleteResult.Success(deleted)
    }

    /**
     * Each entry is saved separately, and each save rereads and rewrites the storage. One sync
     * then runs for the whole batch; an empty list only syncs.
     */
    override suspend fun save(key: String, items: List<StorageEntry>): ApiClient.StorageResult<List<StorageEntry>> {
        for (item in items) saveItemLocal(key, item)
        syncStorage()
        return ApiClient.StorageResult.StorageSuccess()
    }

    override suspend fun saveItem(key: String, item: StorageEntry): ApiClient.StorageResult<StorageEntry> {
        saveItemLocal(key, item)
        syncStorage()
        return ApiClient.StorageResult.StorageSuccess()
    }

    /** Adds the entry to the storage, or overwrites the entry with its key, creating the storage when it is new. */
    override suspend fun saveItemLocal(key: String, newItem: StorageEntry): Storage {
        // Example: existing entries a, b, c and a new b give a, c, b, because the old b is
        // filtered out and the new one is appended.
        val storage = get(key)
        if (storage == null) {
            val created = Storage(arrayListOf(newItem), key)
            // New storages are inserted as a row; existing ones are updated by name with the
            // reserialized entry list.
            storageDao.insert(created.toEntity())
            return created
        }
        val items = ArrayList(storage.storageItems.filter { it.key != newItem.key })
        items.add(newItem)
        storage.setStorageItems(items)
        storageDao.update(key, storage.toEntity().data)
        return storage
    }

    /**
     * Takes the first value of the DAO's observed row; null when no storage has that name.
     */
    override suspend fun get(key: String): Storage? = storageDao.observeById(key).first()?.toStorage()

    /** Every storage kept locally, for the old library's storage list. */
    suspend fun getAll(): List<Storage> = storageDao.getAll().map { it.toStorage() }

    /** Drops the storage's entries with that key; an emptied storage loses its row. */
    private suspend fun deleteLocal(key: String, entryKey: String): Int {
        // Unknown storage: nothing is deleted and 0 is returned.
        val storage = get(key) ?: return 0
        val items = ArrayList(storage.storageItems.filter { it.key != entryKey })
        // Example: entries a, b with entryKey a leave b, which is written back; if a was the only
        // entry, the row is deleted.
        if (items.isEmpty()) storageDao.delete(key) else storageDao.update(key, JsonSupport.gson.toJson(items))
        // Counts the removed entries, which can exceed 1 if a key repeats. It is 0 when the key is
        // absent, and the row is then rewritten unchanged.
        return storage.storageItems.size - items.size
    }

    /**
     * Entries are kept as a Gson JSON array in the entity's data field. toStorage reverses this
     * with the list type from ItemListType.
     */
    private fun Storage.toEntity() = StorageEntity(name, JsonSupport.gson.toJson(storageItems))

    private fun StorageEntity.toStorage() = Storage(JsonSupport.gson.fromJson<List<StorageEntry>>(data, ItemListType().type), storageName)
}
