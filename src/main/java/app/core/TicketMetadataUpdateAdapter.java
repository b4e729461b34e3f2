/*
 * Room update adapter that rewrites every column of one ticket_metadata row, found by its current
 * userId and ticketId.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class TicketMetadataUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public TicketMetadataUpdateAdapter(TicketDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public final TicketDao dao;

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undoes only this update. A row matching
        // no key is left alone, and nothing is written.
        return "UPDATE OR ABORT `ticket_metadata` SET `userId` = ?,`ticketId` = ?,`ticketName` = ?,`startName` = ?,`destinationName` = ?,`validFrom` = ?,`validUntil` = ?,`zones` = ?,`hasDownloadFailed` = ? WHERE `userId` = ? AND `ticketId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        BestPriceTicketMetadata2 entity = (BestPriceTicketMetadata2) value;
        statement.bindString(1, entity.userId);
        // The ticket id is read once and bound both as a new value and as the WHERE key. The key
        // columns are therefore rewritten with the same values that locate the row.
        String _ticketId = entity.ticketId;
        statement.bindString(2, _ticketId);
        statement.bindString(3, entity.ticketName);
        statement.bindString(4, entity.startName);
        statement.bindString(5, entity.destinationName);
        dao.instantConverter.getClass();
        statement.bindLong(6, InstantConverter.toEpochMilli(entity.validFrom));
        dao.instantConverter.getClass();
        statement.bindLong(7, InstantConverter.toEpochMilli(entity.validUntil));
        dao.listConverter.getClass();
        statement.bindString(8, ListConverter.fromList(entity.zones));
        long _temp = (entity.hasDownloadFailed) ? 1L : 0L;
        statement.bindLong(9, _temp);
        // Positions 10 and 11 fill the WHERE clause. If they were left out, those placeholders
        // would stay unbound, which SQLite treats as NULL, so no row would match.
        statement.bindString(10, entity.userId);
        statement.bindString(11, _ticketId);
    }
}
