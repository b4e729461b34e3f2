/*
 * Reads and writes rows of the auth table through Room as suspending calls. Each write runs inside
 * a database transaction. The pooled statements and the insert and update adapters are built once
 * in the constructor and shared by later calls, and each call acquires, binds, runs and releases
 * its own statement. Single reads map the first matching row to an AuthState, while getScope
 * returns a Flow that Room re-runs whenever the auth table changes. TokenType is stored as the
 * integer in its value field.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

public final class AuthDao extends SyncTask {
    public final TokenTypeConverter converters = new TokenTypeConverter();
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteByTypeQuery;
    public final SharedSQLiteStatement confirmAuthQuery;
    public final SharedSQLiteStatement invalidateAccessTokenQuery;
    public final EntityInsertionAdapter<AuthEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<AuthTokenUpdate> updateAdapter;

    public AuthDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new AuthInsertionAdapter(this, roomDatabase);
        this.updateAdapter = new AuthUpdateAdapter(roomDatabase);
        this.deleteByTypeQuery = new DeleteByTypeQuery(roomDatabase);
        new DeleteAllQuery(roomDatabase);
        this.confirmAuthQuery = new ConfirmAuthQuery(roomDatabase);
        this.invalidateAccessTokenQuery = new InvalidateAccessTokenQuery(roomDatabase);
    }

    /**
     * Updates the row whose id equals authTokenUpdate.id and returns the number of rows changed,
     * which is 0 when no row has that id. If handle throws, setTransactionSuccessful is skipped
     * and endTransaction in the finally block rolls the update back.
     */
    @Override
    public final Object saveAll(final AuthTokenUpdate authTokenUpdate, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                AuthDao.this.database.beginTransaction();
                try {
                    int updated = AuthDao.this.updateAdapter.handle(authTokenUpdate);
                    AuthDao.this.database.setTransactionSuccessful();
                    return Integer.valueOf(updated);
                } finally {
                    AuthDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every auth row whose type column equals authType.value. The statement is taken from
     * the shared pool and handed back in the outer finally, so it returns to the pool whether the
     * delete commits or throws.
     */
    @Override
    public final Object prepare(final TokenType authType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = AuthDao.this.deleteByTypeQuery.acquire();
                AuthDao.this.converters.getClass();
                TokenType type = authType;
                Intrinsics.checkNotNullParameter(type, "authType");
                // Uses the same integer form that the insert adapter writes to the type column, so
                // the comparison matches stored rows.
                statement.bindLong(1, type.value);
                try {
                    AuthDao.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        AuthDao.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        AuthDao.this.database.endTransaction();
                    }
                } finally {
                    AuthDao.this.deleteByTypeQuery.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that runs the query through AuthStateCallable when collected, and again each
     * time the auth table named in the array is written. The false argument means these reads run
     * without a transaction.
     */
    @Override
    public final Flow getScope() {
        TokenType.Companion companion = TokenType.Companion;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM auth WHERE type = ?", 1);
        this.converters.getClass();
        // The type placeholder is bound to the constant 1, so the flow sees only rows whose stored
        // type value is 1.
        query.bindLong(1, 1);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"auth"}, new AuthStateCallable(this, query));
    }

    /**
     * Loads the first row whose type matches authType as an AuthState, or null when no row
     * matches. The cancellation signal lets Room stop the read when the calling coroutine is
     * cancelled.
     */
    @Override
    public final Object fetchResult(final TokenType authType, Continuation<? super AuthState> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM auth WHERE type = ?", 1);
        this.converters.getClass();
        CancellationSignal signal = CommonUtils.createCancellationSignal(query, authType.value, 1);
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<AuthState>() {
            @Override
            public AuthState call() {
                AuthState authState;
                Cursor cursor = DBUtil.query(AuthDao.this.database, query, false);
                try {
                    // getColumnIndexOrThrow throws when a column is missing, so a renamed or
                    // dropped column fails here instead of producing misread data.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int usernameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int accessTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
                    int refreshTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
                    int scopeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scope");
                    int invalidatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accessTokenInvalidated");
                    int confirmedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isConfirmed");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        int type = cursor.getInt(typeColumn);
                        AuthDao.this.converters.getClass();
                        // SQL NULL text becomes null. The two flags are stored as integers, so 0
                        // reads as false and any other value, such as 1, reads as true.
                        authState = new AuthState(id, TokenTypeConverter.toTokenType(type), cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn), cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn), cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn), cursor.isNull(accessTokenColumn) ? null : cursor.getString(accessTokenColumn), cursor.isNull(refreshTokenColumn) ? null : cursor.getString(refreshTokenColumn), cursor.isNull(scopeColumn) ? null : cursor.getString(scopeColumn), cursor.getInt(invalidatedColumn) != 0, cursor.getInt(confirmedColumn) != 0);
                    } else {
                        authState = null;
                    }
                    return authState;
                } finally {
                    // Runs even if mapping throws. Once released, the query goes back to Room's
                    // shared pool and must not be used again.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Sets accessTokenInvalidated to 1 on the row with this id and returns the changed-row count,
     * which is 0 when the id is absent. Statement pooling and the transaction follow the same
     * pattern as prepare.
     */
    @Override
    public final Object removeBefore(final long id, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement statement = AuthDao.this.invalidateAccessTokenQuery.acquire();
                statement.bindLong(1, id);
                try {
                    AuthDao.this.database.beginTransaction();
                    try {
                        Integer updated = Integer.valueOf(statement.executeUpdateDelete());
                        AuthDao.this.database.setTransactionSuccessful();
                        return updated;
                    } finally {
                        AuthDao.this.database.endTransaction();
                    }
                } finally {
                    AuthDao.this.invalidateAccessTokenQuery.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Sets isConfirmed to 1 on the row with this id and returns the changed-row count, which is 0
     * when no row has that id.
     */
    @Override
    public final Object countBefore(final long id, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement statement = AuthDao.this.confirmAuthQuery.acquire();
                statement.bindLong(1, id);
                try {
                    AuthDao.this.database.beginTransaction();
                    try {
                        Integer updated = Integer.valueOf(statement.executeUpdateDelete());
                        AuthDao.this.database.setTransactionSuccessful();
                        return updated;
                    } finally {
                        AuthDao.this.database.endTransaction();
                    }
                } finally {
                    AuthDao.this.confirmAuthQuery.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Inserts authEntity and returns its row id. Under INSERT OR ABORT a constraint conflict
     * throws, so the transaction is never marked successful and nothing is stored.
     */
    @Override
    public final Object processBatch(final AuthEntity authEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                AuthDao.this.database.beginTransaction();
                try {
                    Long id = AuthDao.this.insertionAdapter.insertAndGetId(authEntity);
                    AuthDao.this.database.setTransactionSuccessful();
                    return id;
                } finally {
                    AuthDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the FunctionDispatcher2 block, built with this DAO and authEntity, inside a suspending
     * Room transaction. The block's Long result is returned, and an exception thrown inside it
     * rolls the whole transaction back.
     */
    @Override
    public final Object sync(AuthEntity authEntity, Continuation<? super Long> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new FunctionDispatcher2(0, this, authEntity), continuation);
    }
}
