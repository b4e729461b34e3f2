/*
 * Filters a CursorAdapter by running its query for the typed text and swapping in the resulting
 * cursor. The callback field must hold an object that is both a CursorAdapter and a CursorState,
 * because every override casts it to one of those types. performFiltering runs the query and
 * builds the results, and publishResults then hands any new cursor to changeCursor.
 */
package app.core;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorFilter extends Filter {
    public CursorCallback callback;

    public interface CursorCallback {
    }

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((CursorAdapter) this.callback).convertToString((Cursor) obj);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        CursorAdapter cursorAdapter = (CursorAdapter) this.callback;
        String string;
        // A null constraint is treated as an empty string.
        if (charSequence == null) {
            string = "";
        } else {
            cursorAdapter.getClass();
            string = charSequence.toString();
        }
        View view = cursorAdapter.view;
        Cursor cursorRunQueryOnBackgroundThread = null;
        // The query runs only while both the adapter's view and its window report visibility 0
        // (View.VISIBLE); otherwise the result is empty.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                Cursor cursorRunQueryOnBackgroundThread2 = cursorAdapter.runQueryOnBackgroundThread(cursorAdapter.filterConstraint, string);
                if (cursorRunQueryOnBackgroundThread2 != null) {
                    // getCount is called here, on the filtering thread, before the cursor is
                    // passed on.
                    cursorRunQueryOnBackgroundThread2.getCount();
                }
                cursorRunQueryOnBackgroundThread = cursorRunQueryOnBackgroundThread2;
            } catch (RuntimeException unused) {
            }
        }
        // A query that was skipped, returned null or threw a RuntimeException leaves the cursor
        // null, which gives a count of 0 and null values.
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursorRunQueryOnBackgroundThread != null) {
            filterResults.count = cursorRunQueryOnBackgroundThread.getCount();
            filterResults.values = cursorRunQueryOnBackgroundThread;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorCallback cursorCallback = this.callback;
        Cursor c = ((CursorState) cursorCallback).cursor;
        Object obj = filterResults.values;
        // Null values, or the cursor that is already current, leave the adapter unchanged, so an
        // empty result never clears the shown list.
        if (obj == null || obj == c) {
            return;
        }
        ((CursorAdapter) cursorCallback).changeCursor((Cursor) obj);
    }
}
