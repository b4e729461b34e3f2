/*
 * Turns rows of the TARIFF_SELECTION_ENTITY table into TariffSelectionRecord objects for the
 * tariff selection DAO. The base class receives the table name and the columns to read. readRow
 * converts each cursor row or marks it skipped, and onLoaded inserts the list it is handed.
 * Equality and hashing rest only on the DAO.
 */
package app.core;

import de.rendavia.xixo.sdk.transportation.TravelClass;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TariffSelectionMigration extends ReadAndDropTable<TariffSelectionRecord> {
    public final TariffSelectionDao tariffSelectionDao;

    public TariffSelectionMigration(TariffSelectionDao tariffSelectionDao) {
        super("TARIFF_SELECTION_ENTITY",
                new String[]{"USER_ID", "ADULTS", "CHILDREN", "BICYCLES", "TRAVEL_CLASS", "CREATION_TIME"});
        this.tariffSelectionDao = tariffSelectionDao;
    }

    @Override
    public final ReadAndDropTable.ReadResult<TariffSelectionRecord> readRow(Cursor cursor, SQLiteDatabase db) {
        // Column indices are looked up by name, so column order does not matter, and a missing
        // column throws.
        int userIdIndex = cursor.getColumnIndexOrThrow("USER_ID");
        int travelClassIndex = cursor.getColumnIndexOrThrow("TRAVEL_CLASS");
        int creationTimeIndex = cursor.getColumnIndexOrThrow("CREATION_TIME");
        // Rows lacking a user id, travel class or creation time come back as skipped instead of
        // becoming records.
        if (cursor.isNull(userIdIndex)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        String userId = cursor.getString(userIdIndex);
        int adults = cursor.getInt(cursor.getColumnIndexOrThrow("ADULTS"));
        int children = cursor.getInt(cursor.getColumnIndexOrThrow("CHILDREN"));
        int bicycles = cursor.getInt(cursor.getColumnIndexOrThrow("BICYCLES"));
        if (cursor.isNull(travelClassIndex)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        int travelClassValue = cursor.getInt(travelClassIndex);
        // The stored integer is mapped back to the enum through the companion's lookup.
        TravelClass travelClass = TravelClass.Companion.valueOf(travelClassValue);
        if (cursor.isNull(creationTimeIndex)) {
            return ReadAndDropTable.ReadResult.Skipped.SKIPPED;
        }
        // CREATION_TIME holds epoch milliseconds, which are converted to an Instant.
        Instant creationTime = Instant.ofEpochMilli(cursor.getLong(creationTimeIndex));
        // Old rows carry no extras, so an empty map is used.
        TariffSelection extras = new TariffSelection(MapsKt.emptyMap());
        TariffSelectionRecord selection = new TariffSelectionRecord(userId, adults, children, bicycles, travelClass, creationTime, extras);
        return new ReadAndDropTable.ReadResult.Found<>(selection);
    }

    @Override
    public final void onLoaded(ArrayList newData) {
        // Hands the whole batch of read records to the DAO in a single insert call.
        tariffSelectionDao.insert(newData);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TariffSelectionMigration)) {
            return false;
        }
        TariffSelectionMigration migration = (TariffSelectionMigration) other;
        if (!Intrinsics.areEqual(tariffSelectionDao, migration.tariffSelectionDao)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return tariffSelectionDao.hashCode();
    }

    @Override
    public final String toString() {
        return "TariffSelectionMigration(tariffSelectionDao=" + tariffSelectionDao + ")";
    }
}
