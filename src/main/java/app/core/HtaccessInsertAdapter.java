/*
 * Room insertion adapter for the htaccess table: it supplies the SQL and copies one
 * HtaccessEntry's six fields into the statement's placeholders.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class HtaccessInsertAdapter extends EntityInsertionAdapter {

    public HtaccessInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one on a table key overwrite it
        // instead of failing.
        return "INSERT OR REPLACE INTO `htaccess` (`protocol`,`port`,`host`,`realm`,`username`,`password`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object item) {
        // Placeholders are numbered from 1 in the column order of the query, so reordering either
        // side needs the other changed too. Port is bound as a long.
        HtaccessEntry entity = (HtaccessEntry) item;
        supportSQLiteStatement.bindString(1, entity.getProtocol());
        supportSQLiteStatement.bindLong(2, entity.getPort());
        supportSQLiteStatement.bindString(3, entity.getHost());
        supportSQLiteStatement.bindString(4, entity.getRealm());
        supportSQLiteStatement.bindString(5, entity.getUsername());
        supportSQLiteStatement.bindString(6, entity.getPassword());
    }
}
