/*
 * Defines a helper that opens and names a database and can toggle write-ahead logging. Factory
 * builds such a helper from an OpenConfig. That config carries a context, a name, a Callback and
 * two flags. Callback holds a schema version and the configure, create, upgrade, downgrade and
 * open hooks, plus a static routine that deletes a database file.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public interface DatabaseOpenHelper extends Closeable {
    SupportDatabase getWritableDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean value);

    public interface Factory
    {
        DatabaseOpenHelper create(final OpenConfig config);
    }

    public static final class OpenConfig
    {
        public final Context context;
        public final String name;
        public final Callback callback;
        public final boolean useNoBackup;
        public final boolean allowDataLoss;

        public OpenConfig(final Context context, final String name, final Callback callback, final boolean useNoBackup, final boolean allowDataLoss) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackup = useNoBackup;
            this.allowDataLoss = allowDataLoss;
        }
    }

    public abstract static class Callback
    {
        public final int version;

        public Callback(final int version) {
            this.version = version;
        }

        /**
         * Does nothing for ":memory:" or for a name that is empty after trimming. Any other name
         * is deleted with SQLiteDatabase.deleteDatabase, which also removes that database's
         * journal files. The untrimmed name is used for the deletion, so trimming decides only
         * whether anything is deleted.
         */
        public static void deleteDatabaseFile(final String pathname) {
            if (!Intrinsics.areEqual(pathname, ":memory:")) {
                // trim leading and trailing characters up to and including the space
                int end = pathname.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Runs in two phases: start advances past blank characters, then end moves back
                // past them. Example " a.db ": start 0 is blank, start 1 is 'a', end 5 is blank,
                // end 4 is 'b', which gives "a.db".
                while (start <= end) {
                    // Any character with code 32 or below counts as blank, which covers the space
                    // and every control character.
                    final boolean isBlank = Intrinsics.compare(pathname.charAt(startFound ? end : start), 32) <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
                // A name made only of blanks, such as "  ", ends with start 2 and end 1, so the
                // substring is empty and nothing is deleted.
                if (pathname.subSequence(start, end + 1).toString().length() == 0) {
                    return;
                }
                try {
                    // Exceptions from the deletion are swallowed, so a caller cannot tell whether
                    // the file was removed.
                    SQLiteDatabase.deleteDatabase(new File(pathname));
                }
                catch (Exception ex) {
                    // a failed deletion is ignored
                }
            }
        }

        public abstract void onConfigure(SupportSQLiteDatabase db);

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(SupportSQLiteDatabase db);
    }
}
