/*
 * Provides a Map's entry, key and value views and its size by casting the instance to
 * PersistentHashMapBuilder, so every view wraps that builder; a subclass that is not such a
 * builder fails each of these calls with ClassCastException.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractReadOnlyMap<K, V> extends AbstractMap<K, V> implements Map<K, V>, ExtendedMarker2 {
    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        PersistentHashMapBuilder builder = (PersistentHashMapBuilder) this;
        return new PersistentMapEntrySet<>(builder);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<K> keySet() {
        PersistentHashMapBuilder<K, V> builder = (PersistentHashMapBuilder) this;
        return new MapKeySet(builder);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        // Reads the builder's size field instead of counting entries through a view.
        return ((PersistentHashMapBuilder) this).size;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection<V> values() {
        PersistentHashMapBuilder builder = (PersistentHashMapBuilder) this;
        return new MapValues<>(builder);
    }
}
