/*
 * Holds one key/value entry of a named storage as a database row, with a primary key that joins
 * the storage name and the key and an update time kept as a long. Two constructors take a
 * StorageItem or a date string. They parse that date with StorageDboConverter, or use
 * ServiceUtils.getRealTime when it is null. getStorageItem converts back, formatting the long as a
 * date string.
 */
package de.rendavia.mticket.peer.storage;

import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.model.storage.StorageItem;

import eos.StringHelper;

class StorageDbo {

    /**
     * Joins storage name, "_" and key. StoragePeer uses the result as the row's primary key.
     */
    public static String createPrimaryKey(final String storageName, final String key) {
        return StringHelper.join(storageName, "_", key);
    }

    /**
     * Used when reading rows, and it recomputes the primary key instead of taking it from the row.
     */
    public StorageDbo(String storageName, String key, String value, long updatedAt) {
        this.primaryKey = createPrimaryKey(storageName, key);
        this.storageName = storageName;
        this.key = key;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    public StorageDbo(String storageName, StorageItem item) {
        this.primaryKey = createPrimaryKey(storageName, item.getKey());
        this.storageName = storageName;
        this.key = item.getKey();
        this.value = item.getValue();
        if (item.getUpdatedAt() == null) {
            this.updatedAt = ServiceUtils.getRealTime();
        } else {
            this.updatedAt = StorageDboConverter.parseDateStringToLong(item.getUpdatedAt());
        }
    }

    public StorageDbo(String primaryKey, String storageName, String key, String value, String updatedAt) {
        this.primaryKey = primaryKey;
        this.storageName = storageName;
        this.key = key;
        this.value = value;
        if (updatedAt == null) {
            this.updatedAt = ServiceUtils.getRealTime();
        } else {
            this.updatedAt = StorageDboConverter.parseDateStringToLong(updatedAt);
        }
    }

    /**
     * Starts as "" but every constructor reassigns it. StoragePeer.insert treats an empty key as
     * unsaveable.
     */
    String primaryKey = "";
    String storageName;
    String key;
    String value;
    long updatedAt;

    public String getKey() {
        return key;
    }

    public StorageItem getStorageItem() {
        return new StorageItem(key, value, StorageDboConverter.parseLongToDateString(updatedAt));
    }

    public String getStorageName() {
        return storageName;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getValue() {
        return value;
    }
}
