/*
 * Joins several cursors into one and refuses requery.
 */
package app.core;

import android.database.Cursor;
import android.database.MergeCursor;

public final class MergedCursor extends MergeCursor {

    public MergedCursor(Cursor[] cursors) {
        super(cursors);
    }

    // Requerying is not supported.
    @Override
    public final boolean requery() {
        return false;
    }
}
