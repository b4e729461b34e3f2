package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insertion adapter that writes a StorageEntity into customer_storage as a name and json_map pair.
 */
class CustomerStorageInsertAdapter extends EntityInsertionAdapter {

    @Override
    public final String createQuery() {
        // OR ABORT makes a conflicting row fail the statement instead of replacing the existing
        // one.
        return "INSERT OR ABORT INTO `customer_storage` (`name`,`json_map`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement i, Object obj) {
        StorageEntity zy = (StorageEntity) obj;
        i.bindString(1, zy.storageName);
        i.bindString(2, zy.data);
    }

    public CustomerStorageInsertAdapter(RoomDatabase d) {
        super(d);
    }
}
