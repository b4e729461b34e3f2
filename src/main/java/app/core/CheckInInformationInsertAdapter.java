/*
 * Binds a CheckInInformation into a positional INSERT for check_in_information, converting its
 * timestamp through the owning DAO's InstantConverter. Placeholders 1 to 7 follow the column list
 * in createQuery.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

class CheckInInformationInsertAdapter extends EntityInsertionAdapter {
    public final CheckInInformationDao owner;

    public CheckInInformationInsertAdapter(CheckInInformationDao checkInInformationDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = checkInInformationDao;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        CheckInInformation checkInInformation = (CheckInInformation) entity;
        supportSQLiteStatement.bindLong(1, checkInInformation.id);
        supportSQLiteStatement.bindString(2, checkInInformation.userId);
        supportSQLiteStatement.bindString(3, checkInInformation.recordingId);
        supportSQLiteStatement.bindString(4, checkInInformation.originStationId);
        supportSQLiteStatement.bindString(5, checkInInformation.originStationDisplayName);
        this.owner.converters.getClass();
        // A null conversion result is stored as SQL NULL; otherwise the epoch milliseconds are
        // bound.
        Long lValueOf = InstantConverter.toEpochMillis(checkInInformation.checkInTimeStamp);
        if (lValueOf == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, lValueOf.longValue());
        }
        // The boolean is stored as 1 or 0.
        supportSQLiteStatement.bindLong(7, checkInInformation.viewedTravelPermission ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so 0 means "no id yet" while any other id
        // is inserted as given. OR ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `check_in_information` (`id`,`userId`,`recordingId`,`originStationId`,`originStationDisplayName`,`checkInTimeStamp`,`viewedTravelPermission`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
