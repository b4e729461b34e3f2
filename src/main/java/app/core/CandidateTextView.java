/*
 * Text entry widget that calls filterCandidates after every edit. When a dropdown item is clicked,
 * it replaces its own text with that item's display text, which it gets from the adapter.
 */
package app.core;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public abstract class CandidateTextView<T, R extends CandidateAdapter<T>> extends TextEntryWatcher implements AdapterView.OnItemClickListener {

    public abstract void filterCandidates();

    @Override
    public final void afterTextChanged(Editable s) {
        // Filtering runs on every change, including the change that leaves the text empty.
        filterCandidates();

        if (s != null && s.length() >= 1) {
            boolean valid = isEntryValid(s);
            if (!valid) {
                removeCallbacks(null);
                postDelayed(null, 0);
            }
        }
    }

    public List<T> getCandidates() {
        return null;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long resource) {
        // The dropdown adapter must implement DisplayTextAdapter, or this cast throws
        // ClassCastException on the first click.
        DisplayTextAdapter adapter = (DisplayTextAdapter) adapterView.getAdapter();
        Object item = adapterView.getItemAtPosition(position);
        CharSequence value = adapter.getDisplayText(item);

        setText(value);
    }

    public void setCandidates(List<T> candidates) {
        throw null;
    }
}
