/*
 * Orders SortableItems.Item values in ascending order of their int key.
 */
package app.core;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Integer.compare avoids the overflow that subtracting two keys can produce.
        return Integer.compare(((SortableItems.Item) obj).key, ((SortableItems.Item) obj2).key);
    }
}
