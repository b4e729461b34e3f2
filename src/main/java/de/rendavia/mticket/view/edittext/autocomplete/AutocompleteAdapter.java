package de.rendavia.mticket.view.edittext.autocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter for the dropdown of an {@link AutoCompleteEditText}; itemToString gives the text that
 * is put into the field when an item is picked.
 *
 * @param <T>
 *            Content.
 */
public abstract class AutocompleteAdapter<T> extends ArrayAdapter<T> {

    public AutocompleteAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public abstract String itemToString(T item);
}
