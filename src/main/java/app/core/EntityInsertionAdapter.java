/*
 * Base for Room insert helpers over a shared statement: subclasses supply bind, and each insert
 * method acquires the statement, binds and executes per entity, and releases it in finally so a
 * failing bind or insert still returns the statement.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public final void insert(T entity) {
        SupportSQLiteStatement createStatement = acquire();
        try {
            bind(createStatement, entity);
            createStatement.executeInsert();
        } finally {
            release(createStatement);
        }
    }

    public abstract void bind(SupportSQLiteStatement statement, T entity);
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public final void insertAll(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "entities");
        SupportSQLiteStatement createStatement = acquire();
        try {
            // Every entity reuses the one acquired statement and is rebound before each insert,
            // and an empty iterable executes nothing.
            for (T t : iterable) {
                bind(createStatement, t);
                createStatement.executeInsert();
            }
        } finally {
            release(createStatement);
        }
    }

    public final long insertAndGetId(T entity) {
        SupportSQLiteStatement createStatement = acquire();
        try {
            bind(createStatement, entity);
            // executeInsert yields the new row id, or -1 if no row was inserted.
            return createStatement.executeInsert();
        } finally {
            release(createStatement);
        }
    }
}
