/*
 * Builds the options ListView for a group and wires one SearchOptionsAdapter to it, as both its
 * adapter and its click listener.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * The options list shown under the search rows, inflated in the compact or the normal layout.
 */
public final class SearchOptionsView {
    public final ListView view;
    public final SearchOptionsAdapter adapter;

    public SearchOptionsView(Context context, SearchOptionsController group) {
        this.view = (ListView) LayoutInflater.from(context).inflate(group.compactLayout ? R.layout.view_search_options_compact : R.layout.view_search_options, null);
        this.adapter = new SearchOptionsAdapter(context, group);
        // Copies the group's display style once, so a later reassignment on the group does not
        // reach the adapter.
        this.adapter.displayStyle = group.displayStyle;
        this.view.setAdapter(this.adapter);
        this.view.setOnItemClickListener(this.adapter);
        // Fills the entries right away, because the adapter starts with none.
        this.adapter.notifyDataSetChanged();
    }
}
