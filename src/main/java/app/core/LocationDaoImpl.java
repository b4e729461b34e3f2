/*
 * Room implementation of LocationDao. The constructor prepares one insert adapter and two reusable
 * delete statements. getAll returns a Flow that Room re-runs whenever the location table changes.
 * Each write goes through CoroutinesRoom.execute inside an explicit transaction, and the delete
 * statements are acquired before the work and released afterwards.
 */
package app.core;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class LocationDaoImpl implements LocationDao {
    public final RoomDatabase roomDatabase;
    public final EntityInsertionAdapter<LocationEntity> insertAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public LocationDaoImpl(RoomDatabase database) {
        this.roomDatabase = database;
        // Binds a LocationEntity to the eight placeholders in the column order of the INSERT
        // statement.
        this.insertAdapter = new EntityInsertionAdapter<LocationEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces a conflicting row instead of failing, so inserting an entity
                // whose key already exists overwrites the stored one.
                return "INSERT OR REPLACE INTO `location` (`id`,`type`,`name`,`region`,`complete_name`,`lat`,`lon`,`time`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocationEntity entity) {
                // id, name and complete name are bound with bindString, so they need to be
                // non-null; only region gets a null branch.
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getType());
                statement.bindString(3, entity.getName());
                if (entity.getRegion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRegion());
                }
                statement.bindString(5, entity.getCompleteName());
                statement.bindDouble(6, entity.getLat());
                statement.bindDouble(7, entity.getLon());
                // Placeholder 8 is time, stored as an integer column value.
                statement.bindLong(8, entity.getTime());
            }
        };
        // Shared statements are compiled once and reused through acquire and release.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM location WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM location";
            }
        };
    }

    @Override
    public final Flow<List<LocationEntity>> getAll() {
        // A query with no bind arguments; RoomQueryCallable turns it into the emitted list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM location", 0);
        // Watching the "location" table makes the Flow emit again after any insert or delete on
        // it; false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"location"}, new RoomQueryCallable(this, query));
    }

    @Override
    public final Object insertAll(final List<LocationEntity> list, Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction executor and suspends the caller until it
        // is done.
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // One transaction for the whole list: if the third of three entities fails,
                // endTransaction runs without setTransactionSuccessful and the first two are
                // rolled back as well.
                LocationDaoImpl.this.roomDatabase.beginTransaction();
                try {
                    LocationDaoImpl.this.insertAdapter.insert(list);
                    LocationDaoImpl.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LocationDaoImpl.this.roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound outside the try, and the outer finally
                // releases it even when the update or the transaction throws.
                SupportSQLiteStatement statement = LocationDaoImpl.this.deleteByIdStatement.acquire();
                statement.bindString(1, id);
                try {
                    LocationDaoImpl.this.roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        LocationDaoImpl.this.roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LocationDaoImpl.this.roomDatabase.endTransaction();
                    }
                } finally {
                    LocationDaoImpl.this.deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Same acquire, transaction and release pattern as deleteById, with no arguments
                // to bind.
                SupportSQLiteStatement statement = LocationDaoImpl.this.deleteAllStatement.acquire();
                try {
                    LocationDaoImpl.this.roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        LocationDaoImpl.this.roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LocationDaoImpl.this.roomDatabase.endTransaction();
                    }
                } finally {
                    LocationDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
