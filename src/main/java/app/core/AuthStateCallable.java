/*
 * Maps one row of the Room auth query into an AuthState, reading ten columns by name. The same
 * RoomSQLiteQuery object is reused by every call and stays bound until finalize.
 */
package app.core;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads the first auth row of the query, or null when there is none; run again by the flow on
 * every change of the auth table, so the query is released only when this callable is collected.
 */
final class AuthStateCallable implements Callable<AuthState> {
    public final AuthDao dao;
    public final RoomSQLiteQuery query;

    AuthStateCallable(AuthDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final AuthState call() {
        // DBUtil.query runs the query on the dao's database without copying the cursor and without
        // a cancellation signal. The finally block closes the cursor on every exit, the null
        // return included.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // An empty result gives null rather than an exception. Only the first row is read,
            // even when the query matches more.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Indexes are looked up by column name, so the column order of the table does not
            // matter; a missing column throws IllegalArgumentException.
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int usernameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int accessTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
            int refreshTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
            int scopeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scope");
            // Text columns are checked with isNull so that SQL NULL stays null. The two flags are
            // stored as integers: 0 gives false, and any other value, such as 1, gives true.
            return new AuthState(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    TokenTypeConverter.toTokenType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type"))),
                    cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn),
                    cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn),
                    cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn),
                    cursor.isNull(accessTokenColumn) ? null : cursor.getString(accessTokenColumn),
                    cursor.isNull(refreshTokenColumn) ? null : cursor.getString(refreshTokenColumn),
                    cursor.isNull(scopeColumn) ? null : cursor.getString(scopeColumn),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "accessTokenInvalidated")) != 0,
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isConfirmed")) != 0);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        this.query.release();
    }
}
