/*
 * Stores named storages in the storage table, one row per storage name and key, on top of
 * SQLitePeer. Reads select by name, or by name and key, and turn each row into a StorageDbo and
 * then into Storage or StorageItem objects. On a primary-key conflict, the overridden insert falls
 * back to update. That update only overwrites a row whose stored updated_at is not newer than the
 * incoming one. Batch saves run in one transaction through saveWithReturn, and save and saveList
 * report the items whose result was -1.
 */
package de.rendavia.mticket.peer.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import de.rendavia.mticket.ConcatUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class StoragePeer extends SQLitePeer<StorageDbo> {

    /**
     * Column names of the storage table. ID holds the composite key from
     * StorageDbo.createPrimaryKey.
     */
    public enum Columns {
        ID("storage_name_and_key"),
        STORAGE_NAME("name"),
        STORAGE_KEY("key"),
        STORAGE_VALUE("value"),
        STORAGE_UPDATED_AT("updated_at");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }

    public static final String TABLE_NAME = "storage";
    private static final String TAG = "StoragePeer";

    public StoragePeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    public static final String PRIMARY_KEY = Columns.ID.key;

    /**
     * Merges the items of every row with this name into one Storage. When no row matches, the
     * Storage has an empty item list. "IN (?)" with a single bound value matches by equality.
     */
    public Storage getStorage(final String name) {
        final Storage storage = new Storage(name, new ArrayList<>());
        final String selection = ConcatUtils.concat(new StringBuilder(),
                Columns.STORAGE_NAME.key, " IN  (?)"
        );
        final String[] parameter = new String[]{name};
        try (final Cursor cursor = this.mDatabase.query(TABLE_NAME, null, selection, parameter, null, null, null)) {
            if (cursor.moveToFirst()) {
                do {
                    // Each row becomes its own single-row Storage, and its items are appended to
                    // the result.
                    Storage tempStorage = StorageDboConverter.convertStorageDboToStorage(getObjectFromCursor(cursor));
                    storage.getStorageItems().addAll(tempStorage.getStorageItems());
                } while (cursor.moveToNext());
            }
        }
        return storage;
    }

    /**
     * Returns the item of the first matching row, or null if none matches. Every matching row is
     * collected, but only index 0 is used.
     */
    public StorageItem getStorageItem(final String name, final String key) {
        final StorageItem storageItem;
        final String selection = ConcatUtils.concat(new StringBuilder(),
                Columns.STORAGE_NAME.key + " IN  (?) AND ",
                Columns.STORAGE_KEY.key + " IN (?)"
        );
        final String[] parameter = new String[]{name, key};
        try (final Cursor cursor = this.mDatabase.query(TABLE_NAME, null, selection, parameter, null, null, null)) {
            if (cursor.moveToFirst()) {
                List<StorageItem> tempStorage = new ArrayList<>();
                do {
                    tempStorage.add(getObjectFromCursor(cursor).getStorageItem());
                } while (cursor.moveToNext());
                storageItem = tempStorage.get(0);
            } else {
                storageItem = null;
            }
        }
        return storageItem;
    }


    public List<Storage> getStorageList() {
        return StorageDboConverter.convertStorageDboListToStorageList(queryAll());
    }

    /**
     * With CONFLICT_ABORT, an existing primary key raises SQLiteConstraintException, and the row
     * is then updated by key. The update's row count becomes the result. For example, if the
     * stored updated_at is 100, incoming 200 returns 1 and incoming 50 returns 0. An empty key
     * returns -1.
     */
    @Override
    protected long insert(ContentValues values) {
        long id;
        try {
            id = this.mDatabase.insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_ABORT);
        } catch (SQLiteConstraintException e) {
            if (!values.getAsString(getPrimaryKeyName()).equals("")) {
                id = update(values, values.getAsString(getPrimaryKeyName()));
            } else {
                id = -1;
            }
        }
        return id;
    }

    /**
     * The userId is used as the storage name of the entry.
     */
    public int update(final String userId, final StorageItem storageItem) {
        return update(new StorageDbo(userId, storageItem));
    }

    public int delete(final String userId, final StorageItem storageItem) {
        return delete(new StorageDbo(userId, storageItem));
    }

    public int delete(final Storage storage) {
        return delete(StorageDboConverter.convertStorageToStorageDbo(storage));
    }

    public long save(String userId, StorageItem storageItem) {
        return save(new StorageDbo(userId, storageItem));
    }

    /**
     * saveWithReturn yields one result per dbo in input order, so index i matches
     * oldDboList.get(i). The returned list holds exactly the items whose result was -1.
     */
    public List<StorageItem> save(Storage storage) {
        List<StorageDbo> oldDboList = StorageDboConverter.convertStorageToStorageDbo(storage);
        List<StorageItem> savedItems = new ArrayList<>();
        List<Long> saveResults = saveWithReturn(oldDboList);
        for (int i = 0; i < saveResults.size(); i++) {
            if (saveResults.get(i) == -1) {
                savedItems.add(StorageDboConverter.getStorageItemFromDbo(oldDboList.get(i)));
            }
        }
        return savedItems;
    }

    /**
     * Groups the items whose result was -1 by storage name. Storages without such items do not
     * appear in the map.
     */
    public HashMap<String, List<StorageItem>> saveList(List<Storage> listToSave) {
        List<StorageDbo> oldDboList = StorageDboConverter.convertStorageListToStorageDboList(listToSave);
        HashMap<String, List<StorageItem>> savedItems = new HashMap<>();

        List<Long> saveResults = saveWithReturn(oldDboList);

        for (int i = 0; i < saveResults.size(); i++) {
            if (saveResults.get(i) == -1) {
                if(savedItems.containsKey(oldDboList.get(i).storageName)) {
                    savedItems.get(oldDboList.get(i).storageName).add(StorageDboConverter.getStorageItemFromDbo(oldDboList.get(i)));
                } else {
                    List<StorageItem> tempList = new ArrayList<>();
                    tempList.add(StorageDboConverter.getStorageItemFromDbo(oldDboList.get(i)));
                    savedItems.put(oldDboList.get(i).storageName, tempList);
                }
            }
        }
        return savedItems;
    }

    /**
     * All saves run in one transaction. If any save throws, the exception is logged, not rethrown,
     * and every write is rolled back. The returned list then holds -1 for every input item, so
     * each one is reported as not saved. Null or empty input gives an empty
     * list and no transaction.
     */
    public List<Long> saveWithReturn(List<StorageDbo> listOfStorageDbo) {
        List<Long> listOfSaveObjects = new ArrayList<>();
        if (listOfStorageDbo != null && listOfStorageDbo.size() > 0) {
            this.mDatabase.beginTransaction();
            try {
                for (final StorageDbo object : listOfStorageDbo) {
                    listOfSaveObjects.add(save(object));
                }
                this.mDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                LogCat.e(TAG, e.getClass().getSimpleName() + " in save(List<T>): " + e.getMessage());
                // Replaces any partial results so indices still line up with the input.
                // Collections.nCopies returns an immutable list.
                listOfSaveObjects = Collections.nCopies(listOfStorageDbo.size(), -1L);
            } finally {
                this.mDatabase.endTransaction();
            }
        }
        return listOfSaveObjects;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getPrimaryKeyName() {
        return PRIMARY_KEY;
    }

    @Override
    protected StorageDbo getObjectFromCursor(Cursor cursor) {
        String storageName = cursor.getString(cursor.getColumnIndex(Columns.STORAGE_NAME.key));
        String key = cursor.getString(cursor.getColumnIndex(Columns.STORAGE_KEY.key));
        String value = cursor.getString(cursor.getColumnIndex(Columns.STORAGE_VALUE.key));
        long updatedAt = cursor.getLong(cursor.getColumnIndex(Columns.STORAGE_UPDATED_AT.key));

        return new StorageDbo(
            storageName,
            key,
            value,
            updatedAt
        );
    }

    @Override
    protected ContentValues putIntoContentValues(ContentValues values, StorageDbo object) {
        values.put(PRIMARY_KEY, object.primaryKey);
        values.put(Columns.STORAGE_NAME.key, object.storageName);
        values.put(Columns.STORAGE_KEY.key, object.key);
        values.put(Columns.STORAGE_VALUE.key, object.value);
        values.put(Columns.STORAGE_UPDATED_AT.key, object.updatedAt);
        return values;
    }

    @Override
    protected int update(ContentValues values, String id) {

        // Drops the key from the values so the update never rewrites it. It is still matched in
        // the WHERE clause through id.
        values.remove(getPrimaryKeyName());
        // only overwrite rows that are not newer than the given values
        int rowsAffected = this.mDatabase.updateWithOnConflict(
            getTableName(),
            values,
            ConcatUtils.concat(
                    new StringBuilder().append(getPrimaryKeyName()).append(" = ? AND "),
                    Columns.STORAGE_UPDATED_AT.key, " <= ?"
            ),
            new String[]{
                id,
                String.valueOf(values.get(Columns.STORAGE_UPDATED_AT.key))
            },
            SQLiteDatabase.CONFLICT_ABORT
        );

        return rowsAffected;
    }

}
