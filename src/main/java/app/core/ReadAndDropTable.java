/*
 * Moves rows out of a SQLite table: a subclass maps each cursor row to a Found entity or the
 * Skipped marker, the collected entities go to the subclass's onLoaded, and only after that is the
 * table dropped.
 */
package app.core;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadAndDropTable<T> {
    public final String tableName;
    public final String[] columns;

    public ReadAndDropTable(String str, String[] strArr) {
        this.tableName = str;
        this.columns = strArr;
    }

    /**
     * Called once per row with the cursor already positioned on it; the database handle is passed
     * along too.
     */
    public abstract ReadResult<T> readRow(Cursor cursor, SQLiteDatabase sQLiteDatabase);

    // Reads every row of the table, hands the entities on and then drops the table.
    @SuppressLint({"LogNotTimber"})
    public final void readAllAndDrop(SQLiteDatabase sQLiteDatabase) {
        Cursor query;
        try {
            query = sQLiteDatabase.query(this.tableName, this.columns, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(query, "query(...)");
        } catch (SQLiteException th) {
            // A query that throws SQLiteException, for example on a missing table, ends the call
            // with nothing loaded or dropped.
            return;
        }
        ArrayList entities = new ArrayList(query.getCount());
        try {
            while (query.moveToNext()) {
                ReadResult readResult = readRow(query, sQLiteDatabase);
                // Only Found rows are collected; Skipped and any other result add nothing.
                if (readResult instanceof ReadResult.Found) {
                    entities.add(((ReadResult.Found) readResult).entity);
                } else {
                    Intrinsics.areEqual(readResult, ReadResult.Skipped.SKIPPED);
                }
            }
        } catch (Throwable th2) {
            // Any throwable while reading, including one from readRow, abandons the whole batch,
            // so no partial list reaches onLoaded and the table stays.
            query.close();
            return;
        }
        query.close();
        onLoaded(entities);
        // A read-only handle keeps the table, and the drop never runs if onLoaded throws.
        if (!sQLiteDatabase.isReadOnly()) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + this.tableName);
        }
    }

    /**
     * Receives the Found entities in cursor order; the list is empty when the table had no rows or
     * every row was skipped.
     */
    public abstract void onLoaded(ArrayList entities);

    public abstract static class ReadResult<E> {
        public static final class Found<E> extends ReadResult<E> {
            public final E entity;

            public Found(E entity) {
                this.entity = entity;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Found)) {
                    return false;
                }
                Found otherFound = (Found) other;
                if (!Intrinsics.areEqual(this.entity, otherFound.entity)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                E entityObject = this.entity;
                if (entityObject == null) {
                    return 0;
                }
                return entityObject.hashCode();
            }

            @Override
            public final String toString() {
                return "Entity(entity=" + this.entity + ")";
            }
        }

        public static final class Skipped extends ReadResult {
            /**
             * Stateless shared instance used for every skipped row.
             */
            public static final Skipped SKIPPED = new Skipped();
        }
    }
}
