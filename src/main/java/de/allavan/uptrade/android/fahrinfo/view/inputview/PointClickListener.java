/*
 * Passes a row click on to the adapter's listener as a selection of the place it was built with.
 */
package de.allavan.uptrade.android.fahrinfo.view.inputview;

import android.view.View;

import app.core.RowAdapter;
import app.core.SavedPlace;

public final class PointClickListener implements View.OnClickListener {
    public final RowAdapter adapter ;
    public final SavedPlace entryReference;

    public PointClickListener(RowAdapter adapter, SavedPlace value) {
        this.adapter = adapter;
        entryReference = value;
    }

    @Override
    public final void onClick(View view) {
        PointHistoryAdapter.PointActionListener listener;
        // The cast requires a PointHistoryAdapter.
        listener = ((PointHistoryAdapter)adapter).listener;
        listener.onPointSelected(entryReference);
    }
}
