/*
 * Handles a tap on a history row by loading its timetable into the search input and running the
 * search. onClick reaches the search fragment through the adapter and the TimetableHistoryListView
 * it holds as listener. It copies the start and destination into the fragment's input timetable
 * and updates the via row's visibility and the "via_location_active" preference. It then calls
 * reorderRows, refreshTimetable and startSearch in that order. Any exception in these steps is
 * logged, not thrown.
 */
package de.allavan.uptrade.android.fahrinfo.view.inputview;

import android.content.SharedPreferences;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.AppPreferences;
import app.core.ContainerNode;
import app.core.ErrorLogger;
import app.core.TimetableHistoryEntry;
import app.core.TimetableSearchFragment;
import app.core.TransitMarker;

/**
 * Copies the timetable of a clicked history row into the search input and starts the search.
 */
public final class RowClickListener implements View.OnClickListener {

    /** the adapter containing the row */
    public final TransitMarker adapter;

    /** the timetable represented by the clicked row */
    public final TimetableHistoryEntry entry;

    public RowClickListener(TransitMarker adapter, TimetableHistoryEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // Both casts run outside the try block, so a different adapter or listener type throws
        // ClassCastException to the caller.
        HistoryTimetableAdapter a = (HistoryTimetableAdapter) adapter;
        TimetableSearchFragment l = ((TimetableHistoryListView) a.listener).listener;

        if (null != l && null != entry) {
            ContainerNode cn = entry.getTimetable();
            // A row backed by an empty node does nothing and starts no search.
            if (cn instanceof ContainerNode.EmptyNode) {
                return;
            }

            try {
                // The returned input timetable is changed in place; the fragment reads it back in
                // the refresh and search steps below.
                ContainerNode input = l.getTimetableAt(-1);
                input.setLocation(cn.getLocation(0), 0);
                input.setLocation(cn.getLocation(1), 1);
                // With a via location, the via row is shown, filled and marked active in the
                // preferences, so the choice persists past this tap.
                if (cn.hasLocation(2)) {
                    l.rootView.findViewById(R.id.searchrow_via).setVisibility(View.VISIBLE);
                    input.setLocation(cn.getLocation(2), 2);

                    SharedPreferences.Editor editor = AppPreferences.getInstance().prefs.edit();
                    editor.putBoolean("via_location_active", true);
                    editor.commit();
                } else {
                    // Without a via location, the stored flag decides whether the via row stays
                    // shown or slot 2 is cleared with null.
                    boolean isViaActive = AppPreferences.getInstance().prefs
                            .getBoolean("via_location_active", false);

                    if (isViaActive) {
                        l.rootView.findViewById(R.id.searchrow_via).setVisibility(View.VISIBLE);
                        input.setLocation(cn.getLocation(2), 2);
                    } else {
                        input.setLocation(null, 2);
                    }
                }

                // The rows are reordered and refreshed before the search starts, so the search
                // works on the input just set.
                l.reorderRows();
                l.refreshTimetable();
                l.startSearch();
            } catch (Exception e) {
                ErrorLogger.logException("zy9", e);
            }
        }
    }
}
