/*
 * Asynchronous access to named storages: every read, save and delete reports its outcome through a
 * callback instead of returning it. syncStorage takes no callback.
 */
package de.rendavia.mticket.peer.storage;

import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;

import java.util.HashMap;
import java.util.List;

public interface StorageRepository {

    void getStorage(String storageName, final GetStorageCallback<Storage> storageCallback);

    void getStorageItem(String storageName, String key, final GetStorageCallback<StorageItem> storageItemCallback);

    void getStorageList(GetStorageCallback<List<Storage>> storageListCallback);

    void save(Storage storage, final SaveStorageCallback<List<StorageItem>> storageCallback);

    /**
     * The result map is keyed by storage name, one entry per storage.
     */
    void save(List<Storage> storageList, final SaveStorageCallback<HashMap<String, List<StorageItem>>> storageCallback);

    void save(String storageName, StorageItem item, final SaveStorageCallback<StorageItem> storageItemCallback);

    void delete(final Storage storage, final DeleteStorageCallback deleteStorageCallback);

    void delete(String storageName, StorageItem item, final DeleteStorageCallback deleteStorageCallback);

    void deleteAll(DeleteStorageCallback deleteStorageCallback);

    void syncStorage();

}
