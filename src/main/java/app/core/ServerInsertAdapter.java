/*
 * Room insertion adapter that writes a ServerEntity as one row of tconnect_server, binding its
 * thirteen values by position in the order of the column list.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ServerInsertAdapter extends EntityInsertionAdapter<ServerEntity> {
    @Override
    public final String createQuery() {
        // OR ABORT makes any constraint violation, such as a duplicate key, fail this statement
        // and undo its changes instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `tconnect_server` (`id`,`label`,`authUri`,`doneUri`,`registrationDoneUri`,`requestCodeParam`,`requestErrorParam`,`requestErrorDescriptionParam`,`logoIdentifier`,`personalDataUri`,`personalDataDoneUri`,`personalDataCancelUri`,`hasPKCE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ServerEntity serverEntity) {
        // Indexes are 1-based and must follow the column order above; the first four values are
        // bound without a null check.
        supportSQLiteStatement.bindString(1, serverEntity.getId());
        supportSQLiteStatement.bindString(2, serverEntity.getLabel());
        supportSQLiteStatement.bindString(3, serverEntity.getAuthUri());
        supportSQLiteStatement.bindString(4, serverEntity.getDoneUri());
        // Each optional column binds NULL explicitly, so a statement reused across entities never
        // keeps a value bound for an earlier one.
        if (serverEntity.getRegistrationDoneUri() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, serverEntity.getRegistrationDoneUri());
        }
        if (serverEntity.getRequestCodeParam() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, serverEntity.getRequestCodeParam());
        }
        if (serverEntity.getRequestErrorParam() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, serverEntity.getRequestErrorParam());
        }
        if (serverEntity.getRequestErrorDescriptionParam() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, serverEntity.getRequestErrorDescriptionParam());
        }
        if (serverEntity.getLogoIdentifier() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, serverEntity.getLogoIdentifier());
        }
        if (serverEntity.getPersonalDataUri() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, serverEntity.getPersonalDataUri());
        }
        if (serverEntity.getPersonalDataDoneUri() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, serverEntity.getPersonalDataDoneUri());
        }
        if (serverEntity.getPersonalDataCancelUri() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, serverEntity.getPersonalDataCancelUri());
        }
        // SQLite has no boolean type, so hasPKCE is stored as 1 or 0, and ServerRepository reads
        // any nonzero value back as true.
        supportSQLiteStatement.bindLong(13, (long) (serverEntity.hasPKCE() ? 1 : 0));
    }

    public ServerInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
