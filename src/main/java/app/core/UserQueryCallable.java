/*
 * Runs a prepared Room query against the auth DAO's database and maps every result row to an
 * AuthState. Column positions are looked up by name once before iterating. Each row's integer type
 * is converted to a TokenType, and the cursor is closed whether mapping succeeds or throws. The
 * query object is released only when this callable is finalized, so repeated calls reuse it.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class UserQueryCallable implements Callable<List<AuthState>> {
    public final RoomSQLiteQuery query;
    public final AuthDao authDao;

    public UserQueryCallable(AuthDao authDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.authDao = authDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<AuthState> call() {
        AuthDao authDao = this.authDao;
        RoomDatabase roomDatabase = authDao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Passes false as Room's copy flag, so the cursor is read directly rather than copied into
        // memory first.
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Each lookup throws if the result lacks that column, so a schema mismatch fails
            // before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "email");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "accessToken");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "refreshToken");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "scope");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "accessTokenInvalidated");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isConfirmed");
            // Presizes the list to the row count. An empty result yields an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                int i = query.getInt(columnIndexOrThrow2);
                // The getClass call only forces a null check on the converters field, because the
                // conversion itself is a static method.
                authDao.converters.getClass();
                TokenType fromInt = TokenTypeConverter.toTokenType(i);
                // Nullable text columns yield Java null for SQL NULL instead of being read as
                // strings.
                String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // Booleans are stored as integers and any nonzero value counts as true, so 0 gives
                // false while 1 or 2 give true.
                boolean z = query.getInt(columnIndexOrThrow9) != 0;
                boolean z2 = query.getInt(columnIndexOrThrow10) != 0;
                arrayList.add(new AuthState(j, fromInt, string, string2, string3, string4, string5, string6, z, z2));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the query back to Room only at garbage collection, which keeps it usable across
        // calls.
        this.query.release();
    }
}
