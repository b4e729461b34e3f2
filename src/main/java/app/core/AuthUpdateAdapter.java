/*
 * Binds an AuthTokenUpdate to an UPDATE of one auth row, matched by id, for AuthDao.saveAll. The
 * SET list covers id, the user fields, the tokens, scope and the invalidated flag. It leaves out
 * type and isConfirmed, so those two columns keep their stored values on every update.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class AuthUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public AuthUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // id appears twice: placeholder 1 rewrites the id and placeholder 9 selects the row. Both
        // receive the same number, so the id itself never changes.
        return "UPDATE OR ABORT `auth` SET `id` = ?,`userId` = ?,`username` = ?,`email` = ?,`accessToken` = ?,`refreshToken` = ?,`scope` = ?,`accessTokenInvalidated` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AuthTokenUpdate authTokenUpdate = (AuthTokenUpdate) obj;
        supportSQLiteStatement.bindLong(1, authTokenUpdate.id);
        String userId = authTokenUpdate.userId;
        if (userId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, userId);
        }
        String username = authTokenUpdate.username;
        if (username == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, username);
        }
        String email = authTokenUpdate.email;
        if (email == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, email);
        }
        String accessToken = authTokenUpdate.accessToken;
        if (accessToken == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, accessToken);
        }
        String refreshToken = authTokenUpdate.refreshToken;
        if (refreshToken == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, refreshToken);
        }
        String scope = authTokenUpdate.scope;
        if (scope == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, scope);
        }
        // The flag is written as 1 or 0, matching the insert adapter. Null text fields bound above
        // become SQL NULL and so overwrite any stored value.
        supportSQLiteStatement.bindLong(8, authTokenUpdate.accessTokenInvalidated ? 1L : 0L);
        supportSQLiteStatement.bindLong(9, authTokenUpdate.id);
    }
}
