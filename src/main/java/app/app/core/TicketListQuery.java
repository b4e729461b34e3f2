package app.core;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TicketListQuery implements Callable {
    public final TicketDao holder;
    public final PreparedQuery query;

    public TicketListQuery(TicketDao ticketDao, PreparedQuery preparedQuery) {
        this.holder = ticketDao;
        this.query = preparedQuery;
    }

    /**
     * The prepared query is released only when this object is collected, not after call(), so
     * call() can run more than once.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        LocalDatabase database = this.holder.database;
        Cursor cursor = QueryRunner.query(database, this.query, false);
        ArrayList arrayList;
        try {
            // A missing column throws here before any row is read; the finally block still closes
            // the cursor.
            int userIdIndex = ColumnIndexes.getOrThrow(cursor, "userId");
            int ticketIdIndex = ColumnIndexes.getOrThrow(cursor, "ticketId");
            int ticketNameIndex = ColumnIndexes.getOrThrow(cursor, "ticketName");
            int startNameIndex = ColumnIndexes.getOrThrow(cursor, "startName");
            int destinationNameIndex = ColumnIndexes.getOrThrow(cursor, "destinationName");
            int validFromIndex = ColumnIndexes.getOrThrow(cursor, "validFrom");
            int validUntilIndex = ColumnIndexes.getOrThrow(cursor, "validUntil");
            int zonesIndex = ColumnIndexes.getOrThrow(cursor, "zones");
            int hasDownloadFailedIndex = ColumnIndexes.getOrThrow(cursor, "hasDownloadFailed");
            // The list is presized to the row count; an empty cursor yields an empty list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String userId = cursor.getString(userIdIndex);
                String ticketId = cursor.getString(ticketIdIndex);
                String ticketName = cursor.getString(ticketNameIndex);
                String startName = cursor.getString(startNameIndex);
                String destinationName = cursor.getString(destinationNameIndex);
                // Both validity columns hold epoch milliseconds, e.g. 1000 is one second after the
                // epoch.
                Instant validFrom = Instant.ofEpochMilli(cursor.getLong(validFromIndex));
                Instant validUntil = Instant.ofEpochMilli(cursor.getLong(validUntilIndex));
                // Zones are stored as one ';'-separated string
                List<String> zones = StringUtil.split(cursor.getString(zonesIndex), new char[]{';'});
                // Any nonzero value counts as a failed download.
                boolean hasDownloadFailed = cursor.getInt(hasDownloadFailedIndex) != 0;
                arrayList.add(new TicketMetadata(userId, ticketId, ticketName, startName, destinationName, validFrom, validUntil, zones, hasDownloadFailed));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        return arrayList;
    }
}
