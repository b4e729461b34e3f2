/*
 * Static helpers that forward to ListView's own scrollListBy and canScrollList without adding
 * behavior.
 */
package app.core;

import android.widget.ListView;

public final class ListViewScroller {
    public static final void scrollListBy(ListView listView, int deltaY) {
        listView.scrollListBy(deltaY);
    }

    public static final boolean canScrollList(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }
}
