package de.rendavia.mticket.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A peer whose rows keep a position in an order column. A newly saved object goes to the end of
 * the order; saving an object that is already stored keeps its position.
 *
 * @param <T> The class type dedicated to this peer.
 */
public abstract class SQLitePeerSortable<T> extends SQLitePeer<T> {

    public SQLitePeerSortable(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * @return the highest value of the order column, or -1 if there is none.
     */
    protected abstract int getMaxOrderValue();

    protected abstract String getOrderColumnName();

    protected abstract String getPrimaryKeyValue(T object);

    @Override
    public long save(T object) {
        final ContentValues cv = putIntoContentValues(new ContentValues(), object);
        final Integer storedOrder = getStoredOrderValue(getPrimaryKeyValue(object));
        cv.put(getOrderColumnName(), storedOrder != null ? storedOrder : getMaxOrderValue() + 1);
        return insert(cv);
    }

    private Integer getStoredOrderValue(String primaryKeyValue) {
        try (Cursor cursor = mDatabase.query(getTableName(), new String[]{getOrderColumnName()},
                getPrimaryKeyName() + " = ?", new String[]{primaryKeyValue}, null, null, null)) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getInt(0);
            }
            return null;
        }
    }
}
