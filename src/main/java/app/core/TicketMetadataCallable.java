/*
 * Room query task that runs the given query on the DAO's database and maps each row to a
 * BestPriceTicketMetadata2: text columns as read, the two validity columns from epoch milliseconds
 * to Instant, the zones column split on semicolons into a list, and hasDownloadFailed from an int
 * flag to a boolean. The query is held until the callable is finalized.
 */
package app.core;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.text.StringsKt;

class TicketMetadataCallable implements Callable {
    public final TicketDao dao;
    public final RoomSQLiteQuery query;

    public TicketMetadataCallable(TicketDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Column indexes are looked up by name once, before the loop; each lookup throws if
            // the result lacks that column, so the query must select all nine.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int ticketIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketId");
            int ticketNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketName");
            int startNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startName");
            int destinationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "destinationName");
            int validFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
            int validUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validUntil");
            int zonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zones");
            int hasDownloadFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasDownloadFailed");
            ArrayList<BestPriceTicketMetadata2> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Values are epoch milliseconds, for example 1500 becomes an Instant 1.5 seconds
                // after the epoch.
                Instant validFrom = Instant.ofEpochMilli(cursor.getLong(validFromIndex));
                Instant validUntil = Instant.ofEpochMilli(cursor.getLong(validUntilIndex));
                // Splits on ';' with no limit and keeps empty parts: "A;B" gives [A, B], "A;;B"
                // gives [A, , B], and an empty string gives a one-element list holding the empty
                // string.
                List zones = StringsKt.split(cursor.getString(zonesIndex), new char[]{';'}, false, 0);
                // Any non-zero stored flag, not only 1, maps to a failed download; the arguments
                // follow the constructor's order.
                list.add(new BestPriceTicketMetadata2(cursor.getString(userIdIndex), cursor.getString(ticketIdIndex), cursor.getString(ticketNameIndex),
                        cursor.getString(startNameIndex), cursor.getString(destinationNameIndex), validFrom, validUntil, zones,
                        cursor.getInt(hasDownloadFailedIndex) != 0));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // The query is released back to Room only on finalization, so call may run more than once
        // before that.
        query.release();
    }
}
