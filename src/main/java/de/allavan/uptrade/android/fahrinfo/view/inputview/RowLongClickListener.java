/*
 * Opens a TimetableContextDialog for a long-pressed history row. onLongClick reaches the fragment
 * through the adapter and its TimetableHistoryListView listener, passes the entry to the dialog as
 * a Parcelable argument, and shows the dialog as a tab of that fragment. It returns true only when
 * the dialog was shown, so the long press counts as handled only then.
 */
package de.allavan.uptrade.android.fahrinfo.view.inputview;

import android.os.Bundle;
import android.view.View;

import app.core.AbstractTabFragment;
import app.core.TimetableContextDialog;
import app.core.TimetableFragment;
import app.core.TimetableHistoryEntry;
import app.core.TransitMarker;

/**
 * Opens the context dialog for a long-clicked history row.
 */
public final class RowLongClickListener implements View.OnLongClickListener {

    /** the adapter containing the row */
    public final TransitMarker adapter;

    /** the timetable represented by the clicked row */
    public final TimetableHistoryEntry entry;

    public RowLongClickListener(TransitMarker adapter, TimetableHistoryEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public boolean onLongClick(View v) {
        // These casts have the same type needs as in RowClickListener and throw ClassCastException
        // if they are not met.
        HistoryTimetableAdapter a = (HistoryTimetableAdapter) adapter;
        AbstractTabFragment l = ((TimetableHistoryListView) a.listener).listener;
        boolean res = false;

        if (null != l) {
            int defaultMode = TimetableFragment.DEFAULT_MODE;
            if (null != entry) {
                // The entry goes in under "htimetable"; putParcelable requires it to be
                // Parcelable.
                TimetableContextDialog dialog = new TimetableContextDialog(0);
                Bundle args = new Bundle();

                args.putParcelable("htimetable", entry);
                dialog.setArguments(args);

                // The fragment becomes the dialog's target, which is how the dialog can hand
                // results back to it.
                dialog.setTargetFragment(l, 36);
                l.showAsTabOf(dialog);
                res = true;
            }
        }
        return res;
    }
}
