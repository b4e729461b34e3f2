/*
 * Feeds AdjustmentRow items to a list view, dropping the rows marked selected when the adapter is
 * built. Each row decides its own view type, enabled state and view binding. getView reuses
 * recycled views by rebinding them and tags every view with the row it shows.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListItemAdapter extends ArrayAdapter<AdjustmentRow> {
    public ListItemAdapter(android.content.Context host, List<AdjustmentRow> rows) {
        super(host, 0, visibleItems(rows));
    }

    // Keeps only the rows that are not marked as selected.
    private static List<AdjustmentRow> visibleItems(List<AdjustmentRow> rows) {
        // Filling a new list means the adapter never holds the caller's list, and the rows are
        // filtered only once, at construction.
        List<AdjustmentRow> visible = new ArrayList<>(rows.size());
        Iterator<AdjustmentRow> iterator = rows.iterator();

        while(iterator.hasNext()) {
            AdjustmentRow row = iterator.next();
            if (!row.selected) {
                visible.add(row);
            }
        }

        return visible;
    }

    /**
     * Returning false makes the list view ask isEnabled for each position.
     */
    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final int getItemViewType(int position) {
        return (this.getItem(position)).getViewType();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AdjustmentRow row = this.getItem(position);
        View view;
        if (convertView != null) {
            Object tag = convertView.getTag();
            // The old click listener is cleared only when the recycled view was showing a
            // different row, so that row's listener does not carry over to the new one.
            if (tag != row && tag instanceof AdjustmentRow) {
                convertView.setOnClickListener(null);
            }

            view = row.bindView(convertView);
        } else {
            view = row.inflate2(LayoutInflater.from(this.getContext()), parent);
        }

        view.setTag(row);
        return view;
    }

    /**
     * The view types reported by the rows must fall in 0..1 to match this count of 2.
     */
    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final boolean isEnabled(int position) {
        AdjustmentRow row = this.getItem(position);
        return row.isEnabled();
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public final void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }
}
