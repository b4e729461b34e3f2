/*
 * Iterates over the keys of a StateMap by taking the entry held in the parent's current field,
 * advancing, and then returning that entry's key.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.Map;

public final class MapKeyIterator<K, V> extends MapIterator<K, V> implements Iterator<K>, KMappedMarker {
    public MapKeyIterator(StateMap stateMap, Iterator iterator) {
        super(stateMap, iterator);
    }

    @Override
    public final K next() {
        Map.Entry<? extends K, ? extends V> entry = this.current;
        if (entry != null) {
            advance();
            return entry.getKey();
        }
        // Calling next with no current entry fails instead of returning null.
        throw new IllegalStateException();
    }
}
