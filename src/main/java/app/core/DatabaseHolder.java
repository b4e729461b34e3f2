/*
 * Lazily creates one shared ContextHolder under a lock on INSTANCE, so concurrent first calls
 * build only one. Later calls return that holder and ignore the context they pass.
 */
package app.core;

import android.content.Context;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    public ContextHolder database;

    public static ContextHolder getDatabase(Context context) {
        DatabaseHolder databaseHolder = INSTANCE;
        ContextHolder database;
        synchronized (databaseHolder) {
            if (databaseHolder.database == null) {
                // Prefers the application context so the long-lived holder does not keep an
                // Activity alive; the given context is used only when getApplicationContext
                // returns null.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                databaseHolder.database = new ContextHolder(context);
            }
            database = databaseHolder.database;
        }
        return database;
    }
}
