/*
 * Turns an AuthEntity into the ten bound parameters of an INSERT into the auth table for AuthDao's
 * insert call. createQuery supplies the SQL, and bind fills placeholders 1 to 10 in the same order
 * as the column list. Adding or moving a column therefore means changing both methods together.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class AuthInsertionAdapter extends EntityInsertionAdapter {
    public final AuthDao dao;

    public AuthInsertionAdapter(AuthDao dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL rather than 0. OR ABORT makes a conflicting row
        // throw instead of replacing the existing one.
        return "INSERT OR ABORT INTO `auth` (`id`,`type`,`userId`,`username`,`email`,`accessToken`,`refreshToken`,`scope`,`accessTokenInvalidated`,`isConfirmed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AuthEntity authEntity = (AuthEntity) obj;
        supportSQLiteStatement.bindLong(1, authEntity.id);
        this.dao.converters.getClass();
        TokenType authType = authEntity.type;
        Intrinsics.checkNotNullParameter(authType, "authType");
        supportSQLiteStatement.bindLong(2, authType.value);
        String userId = authEntity.userId;
        // Each nullable text field is bound as SQL NULL when it is null, never as an empty string.
        if (userId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, userId);
        }
        String username = authEntity.username;
        if (username == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, username);
        }
        String email = authEntity.email;
        if (email == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, email);
        }
        String accessToken = authEntity.accessToken;
        if (accessToken == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, accessToken);
        }
        String refreshToken = authEntity.refreshToken;
        if (refreshToken == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, refreshToken);
        }
        String scope = authEntity.scope;
        if (scope == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, scope);
        }
        // The flags are stored as 1 for true and 0 for false, which AuthDao reads back with a != 0
        // test.
        supportSQLiteStatement.bindLong(9, authEntity.accessTokenInvalidated ? 1L : 0L);
        supportSQLiteStatement.bindLong(10, authEntity.isConfirmed ? 1L : 0L);
    }
}
