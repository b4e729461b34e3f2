package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rewrites every column of the row matched by the entity's userId and ticketId. Positions 10 and
 * 11 repeat the values bound at 1 and 2, so the key columns keep their values.
 */
class TicketMetadataUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public TicketMetadataUpdateAdapter(TicketDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public final TicketDao dao;

    @Override
    public final String c() {
        return "UPDATE OR ABORT `ticket_metadata` SET `userId` = ?,`ticketId` = ?,`ticketName` = ?,`startName` = ?,`destinationName` = ?,`validFrom` = ?,`validUntil` = ?,`zones` = ?,`hasDownloadFailed` = ? WHERE `userId` = ? AND `ticketId` = ?";
    }

    @Override
    public final void e(SupportSQLiteStatement statement, Object value) {
        BestPriceTicketMetadata2 entity = (BestPriceTicketMetadata2) value;
        statement.r(1, entity.userId);
        // ticketId is read once and bound twice: at 2 in SET and at 11 in WHERE.
        String _ticketId = entity.ticketId;
        statement.r(2, _ticketId);
        statement.r(3, entity.ticketName);
        statement.r(4, entity.startName);
        statement.r(5, entity.destinationName);
        dao.instantConverter.getClass();
        statement.E(InstantConverter.toEpochMilli(entity.validFrom), 6);
        dao.instantConverter.getClass();
        statement.E(InstantConverter.toEpochMilli(entity.validUntil), 7);
        dao.listConverter.getClass();
        statement.r(8, ListConverter.fromList(entity.zones));
        long _temp = (entity.hasDownloadFailed) ? 1L : 0L;
        statement.E(_temp, 9);
        statement.r(10, entity.userId);
        statement.r(11, _ticketId);
    }
}
