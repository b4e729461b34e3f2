/*
 * Runs a prepared Room query against the ticket DAO's database and maps every result row to a
 * BestPriceTicketMetadata2. call() resolves all nine column indexes first, then walks the cursor.
 * It converts the two epoch-millisecond columns to Instants, splits the zone string and turns the
 * integer flag into a boolean. The cursor is closed whether or not mapping succeeds. The prepared
 * query is released only in finalize(), not by call().
 */
package app.core;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.text.StringsKt;

class TicketListQuery implements Callable {
    public final TicketDao holder;
    public final RoomSQLiteQuery query;

    public TicketListQuery(TicketDao ticketDao, RoomSQLiteQuery preparedQuery) {
        this.holder = ticketDao;
        this.query = preparedQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.holder.database;
        Cursor cursor = DBUtil.query(database, this.query, false);
        ArrayList arrayList;
        try {
            // Each lookup throws if the result set lacks that column, so a schema mismatch fails
            // before any row is read.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int ticketIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketId");
            int ticketNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketName");
            int startNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startName");
            int destinationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "destinationName");
            int validFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
            int validUntilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validUntil");
            int zonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zones");
            int hasDownloadFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasDownloadFailed");
            // The list is presized to the row count, so adding rows never grows it.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String userId = cursor.getString(userIdIndex);
                String ticketId = cursor.getString(ticketIdIndex);
                String ticketName = cursor.getString(ticketNameIndex);
                String startName = cursor.getString(startNameIndex);
                String destinationName = cursor.getString(destinationNameIndex);
                // Both validity columns hold milliseconds since the epoch; for example, a stored
                // 1500 becomes 1.5 seconds after the epoch.
                Instant validFrom = Instant.ofEpochMilli(cursor.getLong(validFromIndex));
                Instant validUntil = Instant.ofEpochMilli(cursor.getLong(validUntilIndex));
                // Zones are stored as one ';'-separated string
                List<String> zones = StringsKt.split(cursor.getString(zonesIndex), new char[]{';'}, false, 0);
                // Any nonzero stored value counts as failed, so 2 gives true as well as 1.
                boolean hasDownloadFailed = cursor.getInt(hasDownloadFailedIndex) != 0;
                arrayList.add(new BestPriceTicketMetadata2(userId, ticketId, ticketName, startName, destinationName, validFrom, validUntil, zones, hasDownloadFailed));
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup or row conversion
            // throws.
            cursor.close();
        }
        return arrayList;
    }
}
