/*
 * Room insertion adapter that writes one BestPriceTicketMetadata2 as a ticket_metadata row. A
 * constraint conflict aborts the statement with an exception.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class TicketMetadataInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public TicketMetadataInsertAdapter(TicketDao dao, RoomDatabase database) {
        super(database);
        // The DAO is kept only for its converter fields, each touched through getClass(), which
        // throws if the field is null.
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public final TicketDao dao;

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `ticket_metadata` (`userId`,`ticketId`,`ticketName`,`startName`,`destinationName`,`validFrom`,`validUntil`,`zones`,`hasDownloadFailed`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        BestPriceTicketMetadata2 _relation = (BestPriceTicketMetadata2) value;
        statement.bindString(1, _relation.userId);
        statement.bindString(2, _relation.ticketId);
        statement.bindString(3, _relation.ticketName);
        statement.bindString(4, _relation.startName);
        statement.bindString(5, _relation.destinationName);
        dao.instantConverter.getClass();
        // Both instants are bound as epoch milliseconds, matching how TicketDao reads validFrom
        // and validUntil back.
        statement.bindLong(6, InstantConverter.toEpochMilli(_relation.validFrom));
        dao.instantConverter.getClass();
        statement.bindLong(7, InstantConverter.toEpochMilli(_relation.validUntil));
        dao.listConverter.getClass();
        // ListConverter.fromList turns zones into one string, and TicketDao's read path splits
        // that column on ';'.
        statement.bindString(8, ListConverter.fromList(_relation.zones));
        // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
        long _tmp = (_relation.hasDownloadFailed) ? 1L : 0L;
        statement.bindLong(9, _tmp);
    }
}
