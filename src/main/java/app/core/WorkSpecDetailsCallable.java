/*
 * Reads work-spec rows inside one Room transaction. A first pass over the cursor creates an empty
 * tag list and output list for each distinct id in column 0 and hands both maps to the owning
 * WorkSpecDaoImpl. A second pass builds one WorkSpec.WorkSpecRow per row, reading the lists back
 * from the same maps.
 */
package app.core;

import android.database.Cursor;

import androidx.work.Data;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.WorkInfo;

public final class WorkSpecDetailsCallable implements Callable {
    public final WorkSpecDaoImpl owner;
    public final RoomSQLiteQuery query;

    public WorkSpecDetailsCallable(WorkSpecDaoImpl workSpecDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = workSpecDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.owner.database;
        // The transaction keeps the main query and the owner's tag and output lookups on one
        // consistent view. It is committed only after every row is built and is ended in finally.
        roomDatabase.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(roomDatabase, this.query, true);
            try {
                ArrayMap3<String, ArrayList<Data>> outputsMap = new ArrayMap3<>();
                ArrayMap3<String, ArrayList<String>> tagsMap = new ArrayMap3<>();
                // Collect the keys first so the related rows can be loaded in bulk
                while (cursor.moveToNext()) {
                    String tagKey = cursor.getString(0);
                    if (tagsMap.getOrDefault(tagKey, null) == null) {
                        tagsMap.put(tagKey, new ArrayList<>());
                    }
                    String outputKey = cursor.getString(0);
                    if (outputsMap.getOrDefault(outputKey, null) == null) {
                        outputsMap.put(outputKey, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second pass sees every row again.
                cursor.moveToPosition(-1);
                this.owner.setTags(tagsMap);
                this.owner.setOutputs(outputsMap);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Columns are read by position: id, state code, output blob, run attempt count
                    // and generation.
                    String id = !cursor.isNull(0) ? cursor.getString(0) : null;
                    WorkInfo.State state = StateFlowFactory.toState(cursor.getInt(1));
                    Data output = Data.fromByteArray(cursor.isNull(2) ? null : cursor.getBlob(2));
                    int runAttemptCount = cursor.getInt(3);
                    int generation = cursor.getInt(4);
                    ArrayList<String> tags = tagsMap.getOrDefault(cursor.getString(0), null);
                    // An id missing from the maps still gets an empty list, so the tags and
                    // outputs passed to WorkSpecRow are never null.
                    if (tags == null) {
                        tags = new ArrayList<>();
                    }
                    ArrayList<Data> outputs = outputsMap.getOrDefault(cursor.getString(0), null);
                    if (outputs == null) {
                        outputs = new ArrayList<>();
                    }
                    arrayList.add(new WorkSpec.WorkSpecRow(id, state, output, runAttemptCount, generation, tags, outputs));
                }
                roomDatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * The query is released only on finalization, not at the end of call(), so call() can run more
     * than once on it.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
