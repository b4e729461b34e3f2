/*
 * Runs a bound work-status query inside a database transaction and turns each row into a
 * WorkSpecRow. Each row carries its key, state, output data, two integer columns and the tag and
 * output lists for its key. The cursor is read twice: the first pass collects every key so the DAO
 * can fill all tag and output lists at once, then the cursor is rewound and the second pass builds
 * the rows. The cursor is closed and the transaction ended even on failure. Only a fully read
 * result marks the transaction successful.
 */
package app.core;

import android.database.Cursor;

import androidx.work.Data;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkInfoQuery implements Callable {
    public final BoundQuery query;

    public final WorkSpecDaoImpl dao;

    @Override
    public final void finalize() {
        this.query.free();
    }

    public WorkInfoQuery(WorkSpecDaoImpl dao, BoundQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        WorkSpecDaoImpl dao = this.dao;
        SqlDatabase database = dao.db;
        database.beginTransaction();
        ArrayList arrayList;
        try {
            Cursor cursor = CursorQueries.query(database, query, true);
            try {
                ArrayMap3<String, ArrayList<String>> arrayMap = new ArrayMap3<>();
                ArrayMap3<String, ArrayList<Data>> outputMap = new ArrayMap3<>();
                while (cursor.moveToNext()) {
                    String tagKey = cursor.getString(0);
                    // Each distinct key in column 0 gets one empty list. A repeated key reuses the
                    // first list, so rows that share a key also share their tag and output lists.
                    if (arrayMap.getOrDefault(tagKey, null) == null) {
                        arrayMap.put(tagKey, new ArrayList<>());
                    }
                    String outputKey = cursor.getString(0);
                    if (outputMap.getOrDefault(outputKey, null) == null) {
                        outputMap.put(outputKey, new ArrayList<>());
                    }
                }
                // Position -1 is before the first row, so the second loop's moveToNext starts
                // again at row 0.
                cursor.moveToPosition(-1);
                // The DAO fills the empty lists in place. This must happen between the two loops,
                // because the second loop reads the filled lists.
                dao.populateTags(arrayMap);
                dao.populateOutputs(outputMap);
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.isNull(0) ? null : cursor.getString(0);
                    WorkStatus.State state = StateFlowFactory.toState(cursor.getInt(1));
                    Data fromByteArray = Data.fromByteArray(cursor.isNull(2) ? null : cursor.getBlob(2));
                    int sumOfWeights = cursor.getInt(3);
                    int i = cursor.getInt(4);
                    ArrayList<String> orDefault = arrayMap.getOrDefault(cursor.getString(0), null);
                    // Falls back to an empty list, so every row carries non-null tag and output
                    // lists.
                    if (orDefault == null) {
                        orDefault = new ArrayList<>();
                    }
                    ArrayList<Data> orDefault2 = outputMap.getOrDefault(cursor.getString(0), null);
                    if (orDefault2 == null) {
                        orDefault2 = new ArrayList<>();
                    }
                    arrayList.add(new WorkSpecInfo.WorkSpecRow(string, state, fromByteArray, sumOfWeights, i, orDefault, orDefault2));
                }
                // Marked successful only after every row is built. If anything throws earlier,
                // endTransaction runs without the success mark.
                database.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
        return arrayList;
    }
}
