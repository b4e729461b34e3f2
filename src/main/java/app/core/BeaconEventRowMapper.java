/*
 * Maps rows of the BEACON_EVENT table into BeaconEventEntity objects and stores them through the
 * repository. The base class is given the table name and the columns to read, and it calls readRow
 * once for each cursor row. Each row becomes either a Found result or the shared SKIPPED marker.
 * The base class then passes a list to onLoaded, which inserts it while blocking the calling
 * thread.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class BeaconEventRowMapper extends ReadAndDropTable<BeaconEventEntity> {
    public final ItineraryDao repository;

    public BeaconEventRowMapper(ItineraryDao itineraryDao) {
        // The column list given to the base class must name every column that readRow looks up,
        // because getColumnIndexOrThrow fails on any column the cursor lacks.
        super("BEACON_EVENT", new String[]{"DATA", "RSSI", "ELAPSED_REAL_TIME", "TIMESTAMP", "PROCESSING_TIME_OFFSET", "NO_TIME_SYNC", "RECORDING_ID", "USER_ID", "DEVICE_ADDRESS"});
        Intrinsics.checkNotNullParameter(itineraryDao, "beaconEventRepository");
        this.repository = itineraryDao;
    }

    @Override
    public final ReadAndDropTable.ReadResult<BeaconEventEntity> readRow(Cursor cursor, SQLiteDatabase sQLiteDatabase) {
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("DATA");
        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("RECORDING_ID");
        // USER_ID is read before the null checks, so a row that is skipped has still had its user
        // id read.
        String stringColumn = HtmlTemplates.getStringColumn(cursor, "USER_ID", "getString(...)");
        // A row with no recording id is skipped and does not fail. A row with no DATA is skipped
        // in the same way.
        if (cursor.isNull(columnIndexOrThrow2)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        String string = cursor.getString(columnIndexOrThrow2);
        Intrinsics.checkNotNull(string);
        if (cursor.isNull(columnIndexOrThrow)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        byte[] blob = cursor.getBlob(columnIndexOrThrow);
        Intrinsics.checkNotNull(blob);
        int rssi = cursor.getInt(cursor.getColumnIndexOrThrow("RSSI"));
        long elapsedRealTime = cursor.getLong(cursor.getColumnIndexOrThrow("ELAPSED_REAL_TIME"));
        Instant instant = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("TIMESTAMP")));
        Intrinsics.checkNotNullExpressionValue(instant, "ofEpochMilli(...)");
        long processingTimeOffset = cursor.getLong(cursor.getColumnIndexOrThrow("PROCESSING_TIME_OFFSET"));
        // NO_TIME_SYNC is stored as a number, and any nonzero value counts as true. For example, 1
        // gives true and 0 gives false.
        boolean noTimeSync = cursor.getShort(cursor.getColumnIndexOrThrow("NO_TIME_SYNC")) != 0;
        String deviceAddress = HtmlTemplates.getStringColumn(cursor, "DEVICE_ADDRESS", "getString(...)");
        // The entity is built with id 0, and the values are passed in the constructor's order:
        // user id before recording id.
        BeaconEventEntity beaconEventEntity = new BeaconEventEntity(0L, stringColumn, string, blob, rssi, elapsedRealTime, instant, processingTimeOffset, noTimeSync, deviceAddress);
        return new ReadAndDropTable.ReadResult.Found<>(beaconEventEntity);
    }

    @Override
    public final void onLoaded(ArrayList arrayList) {
        try {
            // runBlocking runs the suspending insertAll from this plain callback and returns only
            // when the insert has finished. An interruption is rethrown as an unchecked
            // RuntimeException.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.repository.insertAll(arrayList, continuation));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
