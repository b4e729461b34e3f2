/*
 * Mutable key-set view over one of two map builders, picked by constructor: setKind 0 wraps a
 * PersistentHashMapBuilder and 1 wraps a MapBuilder. Every method branches on setKind and casts
 * backing to match. Lookups, size, clear and removal go straight to the backing map, so they
 * change or reflect its entries. Adding elements is not supported.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.AbstractMutableSet;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MapKeySet extends AbstractMutableSet {

    public final int setKind;
    public final Object backing;

    public MapKeySet(PersistentHashMapBuilder backing) { setKind = 0; Intrinsics.checkNotNullParameter(backing, "builder"); this.backing = backing; }
    public MapKeySet(MapBuilder backing) { setKind = 1; Intrinsics.checkNotNullParameter(backing, "backing"); this.backing = backing; }

    @Override
    public boolean add(Object element) { if (setKind == 0) { throw new UnsupportedOperationException(); } else throw new UnsupportedOperationException(); }

    /**
     * With setKind 1, any non-null collection throws, even an empty one. With setKind 0 the base
     * addAll runs, which returns false for an empty collection and throws from add on the first
     * element.
     */
    @Override
    public boolean addAll(Collection p0) { if (setKind == 1) { Intrinsics.checkNotNullParameter(p0, "elements"); throw new UnsupportedOperationException(); } return super.addAll(p0); }

    @Override
    public void clear() { if (setKind == 0) ((PersistentHashMapBuilder)backing).clear(); else ((MapBuilder)backing).clear(); }

    @Override
    public boolean contains(Object element) { if (setKind == 0) return ((PersistentHashMapBuilder)backing).containsKey(element); else return ((MapBuilder)backing).containsKey(element); }

    @Override
    public int getSize() { if (setKind == 0) { PersistentHashMapBuilder builder = (PersistentHashMapBuilder)backing; builder.getClass(); return builder.f; } else return ((MapBuilder)backing).h; }

    @Override
    public boolean isEmpty() { if (setKind == 1) return ((MapBuilder)backing).isEmpty(); else return super.isEmpty(); }

    @Override
    public Iterator iterator() {
        // Creates a new array of eight h5a objects for each iterator and hands it with the builder
        // to w17, so two iterators never share that array.
        if (setKind == 0) { PersistentHashMapBuilder builder = (PersistentHashMapBuilder)backing; Intrinsics.checkNotNullParameter(builder, "builder"); f5a[] iterators = new f5a[8]; for (int index = 0; index < 8; index++) iterators[index] = new h5a(); return new w17(builder, iterators); }
        else { MapBuilder map = (MapBuilder)backing; map.getClass(); return new MapBuilder.e(map); }
    }

    @Override
    public boolean remove(Object element) { Object backingMapWithType = backing; if (setKind == 0) { PersistentHashMapBuilder builder = (PersistentHashMapBuilder)backingMapWithType; if (builder.containsKey(element)) { builder.remove(element); return true; } return false; } else { MapBuilder map = (MapBuilder)backingMapWithType; map.c(); int index = map.h(element); if (index >= 0) { map.l(index); return index >= 0; } return false; } }

    @Override
    public boolean removeAll(Collection p0) { if (setKind == 1) { Intrinsics.checkNotNullParameter(p0, "elements"); ((MapBuilder)backing).c(); return super.removeAll(p0); } else return super.removeAll(p0); }

    @Override
    public boolean retainAll(Collection p0) { if (setKind == 1) { Intrinsics.checkNotNullParameter(p0, "elements"); ((MapBuilder)backing).c(); return super.retainAll(p0); } else return super.retainAll(p0); }
}
