/*
 * Migrates iBeacon events out of the IBEACON_EVENT SQLite table. The ReadAndDropTable base is
 * given the table name and column list, and readRow maps each cursor row to an IBeaconEvent2 or a
 * skip marker. onLoaded then receives the collected events and hands them to the repository.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads IBEACON_EVENT rows into IBeaconEvent2 values. onLoaded then inserts the loaded events
 * through the repository.
 */
public final class IBeaconEventTable extends ReadAndDropTable<IBeaconEvent2> {
    public final EntryDao2 repository;

    public IBeaconEventTable(EntryDao2 iBeaconEventRepository) {
        // Table name and column list go to the base class; readRow looks each column up by these
        // same names.
        super("IBEACON_EVENT", new String[]{"USER_ID", "RECORDING_ID", "UUID", "DATA_MAJOR", "DATA_MINOR", "ELAPSED_REAL_TIME", "TIMESTAMP", "PROCESSING_TIME_OFFSET", "RSSI", "IS_VISIBLE", "DEVICE_ADDRESS"});
        Intrinsics.checkNotNullParameter(iBeaconEventRepository, "iBeaconEventRepository");
        this.repository = iBeaconEventRepository;
    }

    @Override
    public final ReadAndDropTable.ReadResult<IBeaconEvent2> readRow(Cursor cursor, SQLiteDatabase db) {
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("USER_ID");
        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("RECORDING_ID");
        // A row with NULL USER_ID or RECORDING_ID is skipped rather than failing, since the event
        // cannot be built without them.
        if (cursor.isNull(columnIndexOrThrow)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        String string = cursor.getString(columnIndexOrThrow);
        Intrinsics.checkNotNull(string);
        if (cursor.isNull(columnIndexOrThrow2)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        String string2 = cursor.getString(columnIndexOrThrow2);
        Intrinsics.checkNotNull(string2);
        // UUID is not guarded the same way: a NULL value fails the not-null check and throws.
        String string3 = cursor.getString(cursor.getColumnIndexOrThrow("UUID"));
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        int dataMajor = cursor.getInt(cursor.getColumnIndexOrThrow("DATA_MAJOR"));
        int dataMinor = cursor.getInt(cursor.getColumnIndexOrThrow("DATA_MINOR"));
        long elapsedRealTime = cursor.getLong(cursor.getColumnIndexOrThrow("ELAPSED_REAL_TIME"));
        // TIMESTAMP holds epoch milliseconds and becomes an Instant, while ELAPSED_REAL_TIME and
        // PROCESSING_TIME_OFFSET stay raw longs.
        Instant instantOfEpochMilli = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("TIMESTAMP")));
        Intrinsics.checkNotNullExpressionValue(instantOfEpochMilli, "ofEpochMilli(...)");
        long processingTimeOffset = cursor.getLong(cursor.getColumnIndexOrThrow("PROCESSING_TIME_OFFSET"));
        int rssi = cursor.getInt(cursor.getColumnIndexOrThrow("RSSI"));
        String string4 = HtmlTemplates.getStringColumn(cursor, "DEVICE_ADDRESS", "getString(...)");
        // The id is passed as 0 and the trailing flag as false for every migrated event.
        return new ReadAndDropTable.ReadResult.Found<>(new IBeaconEvent2(0L, string, string2, string3, dataMajor, dataMinor, elapsedRealTime, instantOfEpochMilli, processingTimeOffset, rssi, string4, false));
    }

    @Override
    public final void onLoaded(ArrayList data) {
        // Inserts every event passed in into the repository, so rows handed over here move to the new store.
        this.repository.updateAll(data);
    }
}
