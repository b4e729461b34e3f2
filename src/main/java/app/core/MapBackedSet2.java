/*
 * Forwards size, emptiness and clearing to a shared StateMap and builds arrays through FlowUtils,
 * leaving iteration and membership to subclasses.
 */
package app.core;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/** A set whose size, emptiness and clearing are delegated to a backing {@link StateMap}. */
public abstract class MapBackedSet2<K, V, E> implements Set<E>, SetMarker {
    public final StateMap<K, V> backingMap;

    public MapBackedSet2(StateMap<K, V> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.backingMap = map;
    }

    /**
     * Clearing empties the backing map itself, so anything else reading that map sees it empty.
     */
    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final Object[] toArray() {
        return FlowUtils.toArray(this);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        // The array argument must be non-null; filling and resizing are left to
        // FlowUtils.toTypedArray.
        Intrinsics.checkNotNullParameter(array, "array");
        return (T[]) FlowUtils.toTypedArray(this, array);
    }
}
