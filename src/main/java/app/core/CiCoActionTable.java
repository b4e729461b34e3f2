/*
 * Turns rows of the CI_CO_ACTION table into CiCoAction objects and passes loaded batches to the
 * injected data source for deletion. readRow maps one cursor row to Found, or to Skipped when
 * ACTION_TYPE or ACTION_NAME is NULL. onLoaded passes the collected list to the repository's
 * delete.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CiCoActionTable extends ReadAndDropTable<CiCoAction> {
    /**
     * Data source whose delete receives each list handed to onLoaded.
     */
    public final LocalDataSource repository;

    public CiCoActionTable(LocalDataSource ciCoActionRepository) {
        super("CI_CO_ACTION", new String[]{"ACTION_TYPE", "LATITUDE", "LONGITUDE", "RECORDING_ID", "USER_ID", "STATION_ID", "TIMESTAMP", "ACTION_NAME", "MANUAL_STATION_SELECTION", "STATION_SIGNAL_ORIGIN"});
        Intrinsics.checkNotNullParameter(ciCoActionRepository, "ciCoActionRepository");
        this.repository = ciCoActionRepository;
    }

    @Override
    public final ReadAndDropTable.ReadResult<CiCoAction> readRow(Cursor cursor, SQLiteDatabase db) {
        ActionType actionType;
        SignalOrigin signalOrigin;
        // getColumnIndexOrThrow makes a missing column throw IllegalArgumentException instead of
        // yielding -1.
        int actionTypeIndex = cursor.getColumnIndexOrThrow("ACTION_TYPE");
        int latitudeIndex = cursor.getColumnIndexOrThrow("LATITUDE");
        int longitudeIndex = cursor.getColumnIndexOrThrow("LONGITUDE");
        int actionNameIndex = cursor.getColumnIndexOrThrow("ACTION_NAME");
        int signalOriginIndex = cursor.getColumnIndexOrThrow("STATION_SIGNAL_ORIGIN");
        // USER_ID and RECORDING_ID are read before the skip checks, so a NULL in either throws
        // NullPointerException even on a row that would otherwise be skipped.
        String userId = cursor.getString(cursor.getColumnIndexOrThrow("USER_ID"));
        Intrinsics.checkNotNullExpressionValue(userId, "getString(...)");
        String recordingId = cursor.getString(cursor.getColumnIndexOrThrow("RECORDING_ID"));
        Intrinsics.checkNotNullExpressionValue(recordingId, "getString(...)");
        // TIMESTAMP holds epoch milliseconds, so a stored 1500 becomes 1.5 seconds after the
        // epoch.
        Instant timestamp = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("TIMESTAMP")));
        Intrinsics.checkNotNullExpressionValue(timestamp, "ofEpochMilli(...)");
        if (cursor.isNull(actionTypeIndex)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        int actionTypeCode = cursor.getInt(actionTypeIndex);
        ActionType[] values = ActionType.VALUES;
        int length = values.length;
        int index = 0;
        // Unknown codes fall back to CHECK_IN
        while (true) {
            if (index >= length) {
                actionType = ActionType.CHECK_IN;
                break;
            }
            actionType = values[index];
            // The scan is linear over VALUES and the first entry with an equal code wins, so
            // duplicate codes resolve to the earlier one.
            if (actionType.code == actionTypeCode) {
                break;
            }
            index++;
        }
        ActionName.Companion.getClass();
        if (cursor.isNull(actionNameIndex)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        ActionName actionName = ActionName.Companion.fromCode(cursor.getInt(actionNameIndex));
        // Checking isNull first keeps an absent coordinate as null rather than a read value such
        // as 0.0.
        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
        String stationId = cursor.getString(cursor.getColumnIndexOrThrow("STATION_ID"));
        // A NULL STATION_ID throws here, while an empty string is stored as null.
        Intrinsics.checkNotNull(stationId);
        if (stationId.length() == 0) {
            stationId = null;
        }
        // Any non-zero value counts as true, so 1 and 2 both mean manual selection.
        boolean manualStationSelection = cursor.getShort(cursor.getColumnIndexOrThrow("MANUAL_STATION_SELECTION")) != 0;
        // Signal origin is optional: a NULL column yields null and fromCode is not called.
        if (cursor.isNull(signalOriginIndex)) {
            signalOrigin = null;
        } else {
            SignalOrigin.Companion.getClass();
            signalOrigin = SignalOrigin.Companion.fromCode(cursor.getInt(signalOriginIndex));
        }
        return new ReadAndDropTable.ReadResult.Found<>(new CiCoAction(0L, userId, recordingId, timestamp, actionType, actionName, latitude, longitude, stationId, manualStationSelection, signalOrigin));
    }

    @Override
    public final void onLoaded(ArrayList list) {
        // The whole list goes to delete in one call.
        this.repository.delete(list);
    }
}
