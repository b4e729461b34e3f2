/*
 * Iterates over a map's values by walking the entries tracked by the MapIterator superclass. next
 * requires a current entry and throws IllegalStateException otherwise; it advances before
 * returning that entry's value.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator<K, V> extends MapIterator<K, V> implements Iterator<V>, KotlinMarker {
    public MapValueIterator(final MapSource map, final Iterator iterator) {
        super(map, iterator);
    }

    @Override
    public final V next() {
        final Map.Entry<? extends K, ? extends V> entry = this.current;
        if (entry == null) {
            throw new IllegalStateException();
        }
        advance();
        return entry.getValue();
    }
}
