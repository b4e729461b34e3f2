/*
 * Factory of SQLite open helpers: each call builds a FrameworkSQLiteOpenHelper from the context
 * held since construction, plus the callback and database name taken from the given configuration.
 */
package app.core;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RoomDatabaseFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public RoomDatabaseFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportSQLiteOpenHelper a(SupportSQLiteOpenHelper.Configuration openConfig) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        SupportSQLiteOpenHelper.Callback callback = openConfig.c;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str = openConfig.b;
        // The first true flag places the database in the no-backup directory, which needs a file
        // name. A null or empty name, which would mean an in-memory database, is therefore refused
        // with IllegalArgumentException.
        if (str != null && str.length() != 0) {
            return new FrameworkSQLiteOpenHelper(context, str, callback, true, true);
        }
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
    }
}
