/*
 * Owns a map of ViewModel entries and tears them all down in closeAll, then empties the map.
 */
package app.core;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry {
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final void closeAll() {
        // Every value must be a ViewModel, as each is cast on iteration. Per entry the order is:
        // set cleared, close each tag value under the tag map's lock, close each closeable under
        // its set's lock, then call onCleared.
        for (ViewModel value : (Collection<ViewModel>) this.entries.values()) {
            value.cleared = true;
            HashMap tagMap = value.tagMap;
            if (tagMap != null) {
                synchronized (tagMap) {
                    for (Object tag : value.tagMap.values()) {
                        ViewModel.closeSafely(tag);
                    }
                }
            }
            LinkedHashSet closeables = value.closeables;
            if (closeables != null) {
                synchronized (closeables) {
                    Iterator iterator = value.closeables.iterator();
                    while (iterator.hasNext()) {
                        ViewModel.closeSafely((Closeable) iterator.next());
                    }
                }
            }
            value.onCleared();
        }
        this.entries.clear();
    }
}
