/*
 * Passes a row long click on to the adapter's listener as a request for the place's details.
 */
package de.allavan.uptrade.android.fahrinfo.view.inputview;

import android.view.View;

import app.core.RowAdapter;
import app.core.SavedPlace;

public final class PointLongClickListener implements View.OnLongClickListener {
    public final RowAdapter adapter ;
    public final SavedPlace entryReference;

    public PointLongClickListener(RowAdapter adapter, SavedPlace value) {
        this.adapter = adapter;
        entryReference = value;
    }

    @Override
    public final boolean onLongClick(View view) {
        PointHistoryAdapter.PointActionListener listener;
        listener = ((PointHistoryAdapter)adapter).listener;
        listener.onPointDetailsRequested(entryReference);
        // Returning true consumes the long click, so no normal click follows.
        return true;
    }
}
