/*
 * Keeps named storages of key/value entries in a local database, one row per storage name, and
 * syncs them with the server. Local writes load the row, change its entry list in memory, and
 * write the whole list back as JSON. The public write methods then call syncStorage when the user
 * is logged in. syncStorage fetches the server copy and lets StorageSyncDiffer turn it, the local
 * rows and the last sync time into actions. It then runs each action and saves the new sync time
 * only when all of them succeed.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import javax.inject.Provider

internal class StorageRepositoryImpl(
	private val mobileShopSession: MobileShopSession,
	private val storageDao: Repository2,
	private val requestHandler: AccountRepository,
	private val networkTimeUtils: NetworkTimeUtils,
	private val coDispatchers: CoDispatchers,
	private val sharedPrefs: SharedPrefsWrapper,
	private val zoneId: Provider<ZoneId>,
) : ApiClient {

	/**
	 * Built once, so the element type of the list is known when the JSON is read back in fromDto.
	 */
	private val storageItemListType: Type = ItemListType().type

	override suspend fun clearStorage() {
		storageDao.deleteAll()
	}

	/**
	 * Fetches the customer storages from the server, diffs them against the local cache
	 * and applies the resulting actions locally and on the server.
	 */
	override suspend fun syncStorage(): Unit = withContext(coDispatchers.io()) {
		// Paired with the call in finally, so listeners always get a start and an end, even on an
		// early return or an exception.
		LibraryInternal.notifyRefresh(isRefreshing = true)
		var success = true
		try {
			if (mobileShopSession.isLoggedIn()) {
				val updatedStorage = requestHandler.fetchStorages()

				if (updatedStorage.statusCode != HttpURLConnection.HTTP_OK) {
					logger.warn("StorageRepository", "Storage GetRequest: ${updatedStorage.statusCode}")
					success = false
					// Leaving here still runs finally, which reports success as false.
					return@withContext
				}

				val updatedServerStorage = (updatedStorage.result as StoragesResponseDto).storages
				// Read before any action runs, so a change made during the sync is newer than the
				// saved time and is picked up next time.
				val now = networkTimeUtils.now()

				val localStorageEntity = storageDao.getAll().map { it.fromDto() }
				val lastSyncTs = sharedPrefs.sharedPreferences.getString("tickeos_last_customer_storage_sync", null)?.let {
					OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
				}

				val diff = StorageSyncDiffer(zoneId.get())
					.diff(updatedServerStorage, localStorageEntity, lastSyncTs)

				// A failed remote action only clears success; the loop goes on, so the other
				// actions are still applied.
				diff.actions.forEach { action ->
					when (action) {
						is DeleteInDatabase -> deleteLocal(action.storageName, action.localItem)
						is DeleteOnServer -> if (deleteRemote(action.storageName, action.localItem) is ApiClient.DeleteResult.Failure) success = false
						is InsertIntoDatabase -> saveItemLocal(action.storageName, action.remoteItem)
						is UpdateOnServer -> if (upsertRemote(action.storageName, action.localItem) is ApiClient.StorageResult.StorageFailure) success = false
					}
				}

				// Stored only when every action ran without throwing and none failed.
				if (success) sharedPrefs.put2(
					PreferenceKey.LAST_CUSTOMER_STORAGE_SYNC,
					now.toInstant().atZone(zoneId.get()).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
				)
			}
		} catch (throwable: Throwable) {
			logger.error("StorageRepository", throwable)
			success = false
		} finally {
			LibraryInternal.notifyRefresh(isRefreshing = false, success = success)
		}
	}

	//region Local operations

	/** Deletes [storageEntry] from [key]'s storage locally, then syncs if the user is logged in. */
	override suspend fun delete(key: String, storageEntry: StorageEntry): ApiClient.DeleteResult =
		withContext(coDispatchers.io()) {
			// The count goes into the result; it is 0 when the storage or the key was not found.
			val deletedLocally = deleteLocal(key, storageEntry)
			// syncStorage catches its own errors, so the result below is Success whatever the sync
			// outcome.
			if (mobileShopSession.isLoggedIn()) syncStorage()
			ApiClient.DeleteResult.Success(deletedLocally)
		}

	override suspend fun save(key: String, items: List<StorageEntry>): ApiClient.StorageResult<List<StorageEntry>> =
		withContext(coDispatchers.io()) {
			mergeLocal(key, items)
			if (mobileShopSession.isLoggedIn()) syncStorage()
			ApiClient.StorageResult.StorageSuccess()
		}

	override suspend fun saveItem(key: String, item: StorageEntry): ApiClient.StorageResult<StorageEntry> =
		withContext(coDispatchers.io()) {
			saveItemLocal(key, item)
			if (mobileShopSession.isLoggedIn()) syncStorage()
			ApiClient.StorageResult.StorageSuccess()
		}

	override suspend fun saveItemLocal(key: String, newItem: StorageEntry): Storage {
		// Entries without a time get the network time, so the differ can compare them later.
		if (newItem.date == null) newItem.date = networkTimeUtils.now()

		val storage = get(key)
		if (storage == null) {
			val created = Storage(listOf(newItem), key)
			storageDao.insert(created.toDto())
			return created
		}

		// An existing key is changed in place, so the list keeps one entry per key.
		val existing = storage.findStorageItem(newItem.key)
		if (existing != null) {
			existing.date = newItem.date
			existing.value = newItem.value
		} else {
			storage.storageItems.add(newItem)
		}
		val entity = storage.toDto()
		// The whole entry list is written back as JSON under the storage name.
		storageDao.update(entity.storageName, entity.data)
		return storage
	}

	//endregion

	//region Remote operations — used by syncStorage

	override suspend fun get(key: String): Storage? =
		storageDao.observeById(key).first()?.fromDto()

	private suspend fun deleteLocal(key: String, storageEntry: StorageEntry): Int {
		var deletedCount = 0
		val current = get(key)
		if (current != null) {
			val old = current.storageItems.size
			// All entries with this key are removed. For example, 3 entries with one match gives 3
			// - 2 = 1 deleted.
			current.storageItems = current.storageItems.filter { it.key != storageEntry.key }
			deletedCount = old - current.storageItems.size
			// A storage left with no entries is removed as a row rather than stored as an empty
			// list.
			if (current.storageItems.isEmpty()) {
				storageDao.delete(key)
			} else {
				val entity = current.toDto()
				storageDao.update(entity.storageName, entity.data)
			}
		}
		return deletedCount
	}

	private suspend fun deleteRemote(storageName: String, entry: StorageEntry): ApiClient.DeleteResult {
		val response = requestHandler.deleteEntry(storageName, entry.key)
		return when (response.statusCode) {
			// 404 also counts as a deleted entry, since the server no longer has it.
			HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_NOT_FOUND -> ApiClient.DeleteResult.Success(1)
			else -> ApiClient.DeleteResult.Failure(HttpResponseStatus(response.statusCode))
		}
	}

	private suspend fun upsertRemote(storageName: String, item: StorageEntry): ApiClient.StorageResult<StorageEntry> {
		val createResponse = requestHandler.upsertEntry(storageName, EntryDto(item.key, item.value))
		// 200 or 204 means the entry was created or replaced in the existing storage.
		if (createResponse.statusCode == HttpURLConnection.HTTP_OK || createResponse.statusCode == HttpURLConnection.HTTP_NO_CONTENT) {
			return ApiClient.StorageResult.StorageSuccess()
		}

		// Only 404 leads to the fallback below; any other status is returned as a failure carrying
		// the item.
		if (createResponse.statusCode != HttpURLConnection.HTTP_NOT_FOUND) {
			val status = HttpResponseStatus(createResponse.statusCode)
			return ApiClient.StorageResult.StorageFailure(item, status, status.serverMessage ?: "Unknown Error")
		}

		// On 404, the storage is created on the server with this single entry as its content.
		val body = StoragesRequestDto(
			listOf(
				StorageRequestEntry(
					entry = listOf(EntryDto(item.key, item.value)),
					storage = storageName,
				),
			),
		)
		val saved = requestHandler.saveStorages(body)

		return if (saved.statusCode == HttpURLConnection.HTTP_OK) {
			ApiClient.StorageResult.StorageSuccess()
		} else {
			val status = HttpResponseStatus(saved.statusCode)
			ApiClient.StorageResult.StorageFailure(item, status, status.serverMessage ?: "Unknown Error")
		}
	}

	//endregion

	/**
	 * Merges every entry of [items] into [key]'s [Storage], creating the storage if it
	 * doesn't exist yet.
	 */
	private suspend fun mergeLocal(key: String, items: List<StorageEntry>): Storage {
		val current = get(key)

		// Case where storage doesn't exist.
		if (current == null) {
			val created = Storage(items, key)
			// A new storage keeps the given entries as they are, only filling in missing times.
			for (item in created.storageItems) if (item.date == null) item.date = networkTimeUtils.now()
			storageDao.insert(created.toDto())
			return created
		}

		// Merging the received storage with local storage.
		for (item in items) {
			val existingItem = current.findStorageItem(item.key)
			if (existingItem != null) {
				val newItemDate = item.date
				if (newItemDate != null) {
					// Newer wins. If the stored time is 10:00, an entry dated 11:00 replaces value
					// and time, and one dated 09:00 is ignored.
					if (newItemDate.after(existingItem.date)) {
						existingItem.value = item.value
						existingItem.date = newItemDate
					}
					continue
				}
				// An entry without a time is taken as new and always overwrites, stamped with the
				// current network time.
				existingItem.value = item.value
				existingItem.date = networkTimeUtils.now()
				continue
			}
			if (item.date == null) item.date = networkTimeUtils.now()
			current.storageItems.add(item)
		}
		val entity = current.toDto()
		storageDao.update(entity.storageName, entity.data)
		return current
	}

	/**
	 * Maps the domain storage to its database row, with the entry list stored as a JSON string.
	 */
	private fun Storage.toDto() = StorageEntity(storageName = name, data = gson.toJson(storageItems))

	private fun StorageEntity.fromDto(): Storage {
		// The type token is needed because a plain List class would not tell Gson the element
		// type.
		val items = gson.fromJson<List<StorageEntry>>(data, storageItemListType)
		return Storage(items, storageName)
	}
}
