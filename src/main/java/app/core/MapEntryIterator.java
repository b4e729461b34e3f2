/*
 * Iterates over map entries: each next() advances the underlying iterator and wraps the current
 * entry, failing when there is none.
 */
package app.core;

import java.util.Iterator;

public final class MapEntryIterator<K, V> extends MapIterator<K, V> implements Iterator, KotlinMarker {

    @Override
    public final Object next() {
        advance();
        if (this.currentEntry != null) {
            return new PersistentMapEntry(this);
        }
        throw new IllegalStateException();
    }

    public MapEntryIterator(MapStorage map, Iterator iterator) {
        super(map, iterator);
    }
}
