/*
 * Converts storage rows to storage models and back, one row per storage entry, and converts entry
 * times between ISO-8601 offset date-time strings and epoch milliseconds. The list converters are
 * built on the single-storage ones: reading groups rows by storage name, and writing flattens each
 * storage into one row per item. A storage with no items yields no rows, so it does not come back
 * when those rows are read again.
 */
package de.rendavia.mticket.peer.storage;

import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts between the storage models and their rows (one row per storage entry). Entry times are
 * ISO-8601 date-times with offset in the models and epoch milliseconds in the rows.
 */
final class StorageDboConverter {

    private StorageDboConverter() {
    }

    /**
     * The offset is applied before taking the instant, so "12:00+02:00" and "10:00Z" on the same
     * day give the same number of milliseconds.
     */
    static long parseDateStringToLong(String dateString) {
        return OffsetDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli();
    }

    /**
     * The result always carries the UTC offset, which ISO_OFFSET_DATE_TIME writes as "Z". A round
     * trip through parseDateStringToLong therefore keeps the instant but not the offset the string
     * was written with.
     */
    static String parseLongToDateString(long millis) {
        return Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static StorageItem getStorageItemFromDbo(StorageDbo dbo) {
        return dbo.getStorageItem();
    }

    /**
     * Wraps a single row as a storage holding exactly one item. Use the list converter to merge
     * several rows that share a name.
     */
    static Storage convertStorageDboToStorage(StorageDbo dbo) {
        List<StorageItem> items = new ArrayList<>();
        items.add(dbo.getStorageItem());
        return new Storage(dbo.getStorageName(), items);
    }

    /**
     * Groups the rows by storage name, keeping the order in which the names first occur.
     */
    static List<Storage> convertStorageDboListToStorageList(List<StorageDbo> dbos) {
        // A LinkedHashMap keeps the first-seen order of names. For example, rows named A, B, A
        // give [A with items 1 and 3, B with item 2]. An empty input list gives an empty result.
        Map<String, List<StorageItem>> byName = new LinkedHashMap<>();
        for (StorageDbo dbo : dbos) {
            List<StorageItem> items = byName.get(dbo.getStorageName());
            if (items == null) {
                items = new ArrayList<>();
                byName.put(dbo.getStorageName(), items);
            }
            items.add(dbo.getStorageItem());
        }
        List<Storage> result = new ArrayList<>();
        for (Map.Entry<String, List<StorageItem>> entry : byName.entrySet()) {
            result.add(new Storage(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    /**
     * Every row repeats the storage name, which is what the grouping in
     * convertStorageDboListToStorageList relies on to rebuild the storage.
     */
    static List<StorageDbo> convertStorageToStorageDbo(Storage storage) {
        List<StorageDbo> result = new ArrayList<>();
        for (StorageItem item : storage.getStorageItems()) {
            result.add(new StorageDbo(storage.getName(), item));
        }
        return result;
    }

    static List<StorageDbo> convertStorageListToStorageDboList(List<Storage> storages) {
        List<StorageDbo> result = new ArrayList<>();
        for (Storage storage : storages) {
            result.addAll(convertStorageToStorageDbo(storage));
        }
        return result;
    }
}
