/*
 * ArrayAdapter subclass that reports stable ids. remove, and getItemId for positions of zero or
 * more, do not return normally.
 */
package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

public class StableIdArrayAdapter<T> extends ArrayAdapter<T> {

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final void remove(T object) {
        throw null;
    }

    @Override
    public final long getItemId(int position) {
        // Only negative positions reach the -1 return value.
        if (position >= 0) {
            throw null;
        }
        return -1L;
    }

    protected StableIdArrayAdapter(Context context) {
        // Passes the given context and resource 0 to ArrayAdapter.
        super(context, 0);
    }

}
