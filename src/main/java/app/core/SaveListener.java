/*
 * Database callback whose default onSave does nothing, so implementers override it only when
 * needed.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface SaveListener {
    default void onSave(SupportSQLiteDatabase event) {
    }
}
