/*
 * Turns rows of CHECK_IN_INFORMATION_ENTITY into CheckInInformation objects through readRow, which
 * reports each row either as Found or as Skipped. onLoaded passes the list it receives to the
 * DAO's insertAll. The column names given to the superclass are the ones this table works with.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInInformationTable extends ReadAndDropTable<CheckInInformation> {
    public final CheckInInformationDao dao;

    public CheckInInformationTable(CheckInInformationDao checkInInformationDao) {
        super("CHECK_IN_INFORMATION_ENTITY",
                new String[]{"USER_ID", "ORIGIN_STATION_ID", "ORIGIN_STATION_DISPLAY_NAME", "CHECK_IN_DATE_TIME",
                "HALF_FARE", "TRAVEL_CLASS", "RECORDING_ID"});
        Intrinsics.checkNotNullParameter(checkInInformationDao, "checkInInformationDao");
        dao = checkInInformationDao;
    }

    // Rows without a station display name are skipped.
    @Override
    public final ReadAndDropTable.ReadResult<CheckInInformation> readRow(Cursor cursor, SQLiteDatabase database) {
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("ORIGIN_STATION_DISPLAY_NAME");
        String strD = HtmlTemplates.getStringColumn(cursor, "USER_ID", "getString(...)");
        String strD2 = HtmlTemplates.getStringColumn(cursor, "RECORDING_ID", "getString(...)");
        String strD3 = HtmlTemplates.getStringColumn(cursor, "ORIGIN_STATION_ID", "getString(...)");
        // A null display name returns the shared SKIPPED result and builds no object for that row.
        if (cursor.isNull(columnIndexOrThrow)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        String string = cursor.getString(columnIndexOrThrow);
        Intrinsics.checkNotNull(string);
        // CHECK_IN_DATE_TIME is read as milliseconds since the epoch; for example, 1000 becomes
        // one second after it.
        Instant instantOfEpochMilli = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("CHECK_IN_DATE_TIME")));
        Intrinsics.checkNotNullExpressionValue(instantOfEpochMilli, "ofEpochMilli(...)");
        // Every object built here has id 0 and its final flag set to false.
        CheckInInformation information = new CheckInInformation(0L, strD, strD2, strD3, string, instantOfEpochMilli, false);
        return new ReadAndDropTable.ReadResult.Found<>(information);
    }

    @Override
    public final void onLoaded(ArrayList items) {
        dao.insertAll(items);
    }
}
