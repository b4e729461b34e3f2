package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room insertion adapter for ticket_metadata that binds the same nine columns in the same order as
 * the OR ABORT adapter. With OR IGNORE, a conflicting row is skipped silently instead of throwing.
 */
class TicketMetadataInsertIgnoreAdapter extends androidx.room.EntityInsertionAdapter {

    public TicketMetadataInsertIgnoreAdapter(TicketDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public final TicketDao dao;

    @Override
    public final String createQuery() {
        // With OR IGNORE, insertAndReturnId yields -1 for a skipped row, which is how
        // TicketDao.tryUploadEvent reports that nothing was inserted.
        return "INSERT OR IGNORE INTO `ticket_metadata` (`userId`,`ticketId`,`ticketName`,`startName`,`destinationName`,`validFrom`,`validUntil`,`zones`,`hasDownloadFailed`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Positions 1 to 9 must stay in the column order of the query. The instants are bound as
        // epoch milliseconds, zones goes through ListConverter.fromList, and the flag becomes 1 or
        // 0.
        BestPriceTicketMetadata2 _relation = (BestPriceTicketMetadata2) value;
        statement.bindString(1, _relation.userId);
        statement.bindString(2, _relation.ticketId);
        statement.bindString(3, _relation.ticketName);
        statement.bindString(4, _relation.startName);
        statement.bindString(5, _relation.destinationName);
        dao.instantConverter.getClass();
        statement.bindLong(6, InstantConverter.toEpochMilli(_relation.validFrom));
        dao.instantConverter.getClass();
        statement.bindLong(7, InstantConverter.toEpochMilli(_relation.validUntil));
        dao.listConverter.getClass();
        statement.bindString(8, ListConverter.fromList(_relation.zones));
        long _tmp = (_relation.hasDownloadFailed) ? 1L : 0L;
        statement.bindLong(9, _tmp);
    }
}
