/*
 * Loads the semesters of one semester type from the manifest database. A single query on the
 * semester table filters by type and reads id, type, name, begin and end, turning each row into a
 * Semester in cursor order; no sort order is given. When no row matches, an empty, modifiable list
 * is returned.
 */
package de.rendavia.mticket.view.dateslider;

import android.content.Context;
import android.database.Cursor;

import app.core.Semester;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.manifest.SemesterPeer;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the semesters from the manifest's semester table.
 */
public class DBSemesterProvider implements SemesterProvider {
    private final Context mContext;

    public DBSemesterProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public List<Semester> loadSemesters(int semesterType) {
        final List<Semester> semesters = new ArrayList<>();
        // The order of these columns fixes the cursor indices 0 to 4 read below, so both must
        // change together.
        final String[] columns = {SemesterPeer.PRIMARY_KEY, SemesterPeer.Columns.SEMESTER_TYPE.key,
                SemesterPeer.Columns.NAME.key, SemesterPeer.Columns.BEGIN.key, SemesterPeer.Columns.END.key};
        // Try-with-resources closes the cursor even when reading a row throws; the type is passed
        // as a bound argument.
        try (Cursor cursor = DatabaseProvider.getInstance(mContext).getReadableDatabase().query(
                SemesterPeer.TABLE_NAME, columns, SemesterPeer.Columns.SEMESTER_TYPE.key + " = ?",
                new String[]{String.valueOf(semesterType)}, null, null, null)) {
            while (cursor.moveToNext()) {
                // Begin and end are read as longs, column 3 then column 4.
                semesters.add(new Semester(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4)));
            }
        }
        return semesters;
    }
}
