package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.bq2;
import app.core.cq2;
import app.core.d08;
import app.core.d18;
import app.core.f08;
import app.core.g48;
import app.core.i79;
import app.core.io1;
import app.core.jj8;
import app.core.jy1;
import app.core.nt1;
import app.core.rba;
import app.core.ro2;
import app.core.u19;
import app.core.vi4;

/**
 * Reads and writes ticket_metadata and ticket_content rows for one userId. Each write calls c()
 * first, calls q() only after the work returns, and calls l() in a finally block, so q() is
 * skipped whenever the work throws.
 */
public final class TicketDao extends RemoteEventSync {

    public final InstantConverter instantConverter = new InstantConverter();

    public final ListConverter listConverter = new ListConverter();

    public final d08 database;
    public final cq2<BestPriceTicketMetadata2> insertAdapter;
    public final cq2<BestPriceTicketMetadata2> insertIgnoreAdapter;
    public final cq2<TicketContent> contentInsertAdapter;
    public final bq2<BestPriceTicketMetadata2> updateAdapter;
    public final jj8 downloadFailedStatement;
    public final jj8 deleteStatement;

    public TicketDao(d08 database) {
        this.database = database;
        insertAdapter = new TicketMetadataInsertAdapter(this, database);
        insertIgnoreAdapter = new TicketMetadataInsertIgnoreAdapter(this, database);
        contentInsertAdapter = new TicketContentInsertAdapter(database);
        updateAdapter = new TicketMetadataUpdateAdapter(this, database);
        downloadFailedStatement = new DownloadFailedUpdateQuery(database);
        deleteStatement = new DeleteExceptUserQuery(database);
    }

    @Override
    public final g48 observeSession(String userId) {
        // Only ticket_content is listed in tables because this query reads no other table.
        d18 query = d18.e(1, "SELECT ticketId FROM ticket_content WHERE userId == ?");
        query.r(1, userId);
        String[] tables = {"ticket_content"};
        TicketIdsCallable callable = new TicketIdsCallable(this, query);
        return ro2.t(database, tables, callable);
    }

    @Override
    public final Object loadPendingIds(String userId, io1<? super List<String>> continuation) {
        // Pending ids are metadata rows for the user that have no ticket_content row yet. Both
        // placeholders take the same userId.
        d18 query = d18.e(2,
                "SELECT ticketId FROM ticket_metadata WHERE userId == ? AND ticketId NOT IN (SELECT ticketId FROM ticket_content WHERE userId == ?)");
        query.r(1, userId);
        query.r(2, userId);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                d08 db = TicketDao.this.database;
                Cursor cursor = jy1.b(db, query, false);
                ArrayList<String> list;
                try {
                    // Capacity is taken from the row count. No matching rows gives an empty list,
                    // never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0));
                    }
                } finally {
                    // The close and f() calls sit in finally so they run even when reading a row
                    // throws.
                    cursor.close();
                    query.f();
                }
                return list;
            }
        };
        return ro2.A(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object findDevice(String userId, String ticketId, io1<? super TicketWithData> continuation) {
        // NATURAL JOIN matches on every column name the two tables share, which covers userId and
        // ticketId. If a column with the same name is added to both tables, it silently joins on
        // that column too.
        d18 query = d18.e(2,
                "\n        SELECT meta.*, content.ticketData FROM ticket_metadata meta NATURAL JOIN ticket_content content\n        WHERE userId == ? AND ticketId = ?\n    ");
        query.r(1, userId);
        query.r(2, ticketId);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                d08 db = dao.database;
                InstantConverter converter = dao.instantConverter;
                db.c();
                TicketWithData result;
                try {
                    Cursor cursor = jy1.b(db, query, false);
                    try {
                        // Indexes are looked up by column name, so a change to the column order of
                        // meta.* does not break the reads below.
                        int userIdIndex = nt1.b(cursor, "userId");
                        int ticketIdIndex = nt1.b(cursor, "ticketId");
                        int ticketNameIndex = nt1.b(cursor, "ticketName");
                        int startNameIndex = nt1.b(cursor, "startName");
                        int destinationNameIndex = nt1.b(cursor, "destinationName");
                        int validFromIndex = nt1.b(cursor, "validFrom");
                        int validUntilIndex = nt1.b(cursor, "validUntil");
                        int zonesIndex = nt1.b(cursor, "zones");
                        int hasDownloadFailedIndex = nt1.b(cursor, "hasDownloadFailed");
                        int ticketDataIndex = nt1.b(cursor, "ticketData");
                        // Only the first row is read. No match makes the result null instead of
                        // throwing.
                        if (cursor.moveToFirst()) {
                            String ticketData = cursor.getString(ticketDataIndex);
                            String rowUserId = cursor.getString(userIdIndex);
                            String rowTicketId = cursor.getString(ticketIdIndex);
                            String ticketName = cursor.getString(ticketNameIndex);
                            String startName = cursor.getString(startNameIndex);
                            String destinationName = cursor.getString(destinationNameIndex);
                            long validFromMillis = cursor.getLong(validFromIndex);
                            // getClass() throws NullPointerException if the converter field is
                            // null. Its return value is not used.
                            converter.getClass();
                            // validFrom is stored as epoch milliseconds. For example, 1500 gives
                            // an Instant 1.5 seconds after the epoch.
                            Instant validFrom = Instant.ofEpochMilli(validFromMillis);
                            vi4.e(validFrom, "ofEpochMilli(...)");
                            Instant validUntil = Instant.ofEpochMilli(cursor.getLong(validUntilIndex));
                            vi4.e(validUntil, "ofEpochMilli(...)");
                            String zonesValue = cursor.getString(zonesIndex);
                            dao.listConverter.getClass();
                            vi4.f(zonesValue, "databaseValue");
                            // zones is held in one text column, and ';' is passed as the separator
                            // to split it back into a list.
                            List zones = u19.V0(zonesValue, new char[]{';'});
                            // Any nonzero stored value reads as true. The adapters write 1 or 0.
                            boolean hasDownloadFailed = cursor.getInt(hasDownloadFailedIndex) != 0;
                            BestPriceTicketMetadata2 metadata = new BestPriceTicketMetadata2(rowUserId, rowTicketId, ticketName,
                                    startName, destinationName, validFrom, validUntil, zones, hasDownloadFailed);
                            result = new TicketWithData(metadata, ticketData);
                        } else {
                            result = null;
                        }
                        // Reached only when the cursor was read without throwing.
                        db.q();
                    } finally {
                        cursor.close();
                        query.f();
                    }
                } finally {
                    db.l();
                }
                return result;
            }
        };
        return ro2.A(this.database, true, signal, callable, continuation);
    }

    @Override
    public final Object saveEvent(BestPriceTicketMetadata2 ticket, io1<? super rba> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                d08 db = dao.database;
                db.c();
                try {
                    // This uses INSERT OR ABORT, so a constraint conflict throws here and q() is
                    // never called.
                    dao.insertAdapter.g(ticket);
                    db.q();
                    return rba.a;
                } finally {
                    db.l();
                }
            }
        };
        return ro2.z(this.database, callable, continuation);
    }

    @Override
    public final Object deleteEvent(TicketContent content, io1<? super rba> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                d08 db = dao.database;
                db.c();
                try {
                    // Once this ticket_content row exists, the ticket drops out of loadPendingIds.
                    dao.contentInsertAdapter.g(content);
                    db.q();
                    return rba.a;
                } finally {
                    db.l();
                }
            }
        };
        return ro2.z(this.database, callable, continuation);
    }

    @Override
    public final Object tryUploadEvent(BestPriceTicketMetadata2 metadata, io1<? super Long> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                d08 db = dao.database;
                db.c();
                Long rowId;
                try {
                    // This uses INSERT OR IGNORE, so a conflicting row is left as it was instead
                    // of failing the call.
                    rowId = dao.insertIgnoreAdapter.h(metadata);
                    db.q();
                } finally {
                    db.l();
                }
                return rowId;
            }
        };
        return ro2.z(this.database, callable, continuation);
    }

    @Override
    public final Object sync(String userId, ArrayList results, io1 continuation) {
        SyncTransactionBlock block = new SyncTransactionBlock(this, userId, results);
        return f08.a(database, block, continuation);
    }

    @Override
    public final Object markUploaded(String userId, ArrayList ids, io1 continuation) {
        MarkUploadedCallable callable = new MarkUploadedCallable(this, userId, ids);
        return ro2.z(database, callable, continuation);
    }

    @Override
    public final Object clearSession(String userId, io1<? super rba> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                jj8 sharedStatement = dao.deleteStatement;
                d08 db = dao.database;
                // The statement comes from the shared jj8. It is handed back with d() in the outer
                // finally block, even when the delete throws.
                i79 statement = sharedStatement.a();
                String value = userId;
                // Both placeholders get the same value. Null makes "? IS NULL" true, which deletes
                // every metadata row. A user id deletes only rows whose userId differs, so that
                // user's rows stay.
                if (value == null) {
                    statement.i0(1);
                } else {
                    statement.r(1, value);
                }
                if (value == null) {
                    statement.i0(2);
                } else {
                    statement.r(2, value);
                }
                rba result;
                try {
                    db.c();
                    try {
                        statement.t();
                        db.q();
                        result = rba.a;
                    } finally {
                        db.l();
                    }
                } finally {
                    sharedStatement.d(statement);
                }
                return result;
            }
        };
        return ro2.z(this.database, callable, continuation);
    }

    @Override
    public final Object updateRecord(String userId, String ticketId, boolean hasDownloadFailed, io1<? super rba> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                jj8 sharedStatement = dao.downloadFailedStatement;
                d08 db = dao.database;
                i79 statement = sharedStatement.a();
                // The flag is bound at positions 1 and 4. The "hasDownloadFailed != ?" condition
                // leaves rows that already hold this value untouched.
                long flag = (long) (hasDownloadFailed ? 1 : 0);
                statement.E(flag, 1);
                statement.r(2, userId);
                statement.r(3, ticketId);
                statement.E(flag, 4);
                rba result;
                try {
                    db.c();
                    try {
                        statement.t();
                        db.q();
                        result = rba.a;
                    } finally {
                        db.l();
                    }
                } finally {
                    sharedStatement.d(statement);
                }
                return result;
            }
        };
        return ro2.z(this.database, callable, continuation);
    }

    @Override
    public final Object removeEvent(BestPriceTicketMetadata2 relation, io1<? super rba> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TicketDao dao = TicketDao.this;
                d08 db = dao.database;
                db.c();
                try {
                    // Matches on the entity's own userId and ticketId and rewrites all the other
                    // columns. If no row matches, nothing changes.
                    dao.updateAdapter.f(relation);
                    db.q();
                    return rba.a;
                } finally {
                    db.l();
                }
            }
        };
        return ro2.z(this.database, callable, continuation);
    }

    @Override
    public final g48 observeSince(String userId, Instant now) {
        // Only tickets whose validUntil is strictly later than now are returned, earliest
        // validFrom first. For example, with now = 1000, a ticket with validUntil = 1000 is
        // excluded.
        d18 query = d18.e(2, "SELECT * FROM ticket_metadata WHERE userId == ? AND ? < validUntil ORDER BY validFrom ASC");
        query.r(1, userId);
        instantConverter.getClass();
        vi4.f(now, "entityProperty");
        // now is bound in epoch milliseconds, the same unit the adapters use to store validUntil.
        query.E(now.toEpochMilli(), 2);
        String[] tables = {"ticket_metadata"};
        TicketMetadataCallable callable = new TicketMetadataCallable(this, query);
        return ro2.t(database, tables, callable);
    }
}
