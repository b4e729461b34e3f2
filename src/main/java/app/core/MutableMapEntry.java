/*
 * Map entry handed out while iterating a persistent map builder. Its setValue writes through to
 * the builder and keeps the owning iterator usable afterwards.
 */
package app.core;

import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class MutableMapEntry<K, V> extends ReadOnlyEntry<K, V> implements ExtendedMarker2.Child {
    public final IteratorHolder<K, V> parentIterator;
    /**
     * The current value returned by getValue; it departs from the value passed to the superclass
     * once setValue is called.
     */
    public V value2;

    public MutableMapEntry(IteratorHolder<K, V> iteratorHolder, K key, V value) {
        super(key, value);
        Intrinsics.checkNotNullParameter(iteratorHolder, "parentIterator");
        this.parentIterator = iteratorHolder;
        this.value2 = value;
    }

    @Override
    public final V getValue() {
        return this.value2;
    }

    @Override
    public final V setValue(V v) {
        // The previous local value is returned even when the key is no longer in the builder, in
        // which case only this entry changes.
        V v2 = this.value2;
        this.value2 = v;
        PersistentMapIterator<K, V, Map.Entry<K, V>> persistentMapIterator = this.parentIterator.iterator;
        PersistentMapBuilder<K, V> mapBuilder = persistentMapIterator.builder;
        K entryKey = this.key;
        if (mapBuilder.containsKey(entryKey)) {
            boolean hasNext = persistentMapIterator.hasNext;
            if (hasNext) {
                if (hasNext) {
                    // The key at the iterator's current position is read before the put because
                    // resetPath needs it to find the same spot under the builder's root after the
                    // change; a null key hashes as 0.
                    ArrayIteratorBase entry = persistentMapIterator.path[persistentMapIterator.index];
                    Object obj2 = entry.keys[entry.index];
                    mapBuilder.put(entryKey, v);
                    // rebuild the iteration path after the structural change
                    persistentMapIterator.resetPath(obj2 != null ? obj2.hashCode() : 0, mapBuilder.root, (K) obj2, 0);
                } else {
                    throw new NoSuchElementException();
                }
            } else {
                mapBuilder.put(entryKey, v);
            }
            // Aligning the expected count with the builder after this entry's own put lets the
            // iterator carry on without treating that put as an outside change.
            persistentMapIterator.expectedModCount = mapBuilder.modCount;
        }
        return v2;
    }
}
