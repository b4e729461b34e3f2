/*
 * Implements StateOps for ImmutableLinkedHashMap values, using the map's mutable flag to tell a
 * frozen map from one still being built. combine merges the second map into the first, copying the
 * first whenever it is frozen, so a frozen map is never written to. unwrap freezes a map and
 * isDone reports whether it is frozen, while wrap and just are plain casts.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapMergeStrategy implements StateOps {

    @Override
    public final ImmutableLinkedHashMap combine(Object obj1, Object obj) {
        ImmutableLinkedHashMap map = (ImmutableLinkedHashMap) obj1;
        ImmutableLinkedHashMap map1 = (ImmutableLinkedHashMap) obj;
        // An empty second map returns the first one as it is, frozen or not.
        boolean flag = map1.isEmpty();
        if (flag) {
            return map;
        }

        // A frozen, non-empty map is copied, and the copy is marked mutable before any write.
        if (!map.mutable && !map.isEmpty()) {
            ImmutableLinkedHashMap copy = new ImmutableLinkedHashMap(map);
            copy.mutable = true;
            map = copy;
        }

        // A frozen empty map is replaced with a new map instead of a copy.
        if (!map.mutable && (map.isEmpty())) {
            map = new ImmutableLinkedHashMap();
        }

        map.checkMutable();
        // Entries from the second map are added into the result, which is returned without being
        // frozen.
        if (!map1.isEmpty()) {
            map.putAll((ImmutableLinkedHashMap) obj);
        }
        return map;

    }

    /**
     * Freezes the passed map in place and returns that same object.
     */
    @Override
    public final Object unwrap(Object obj1) {
        ((ImmutableLinkedHashMap) obj1).mutable = false;
        return obj1;
    }

    @Override
    public final void release(Object obj1) {

        ((MapEntryDescriptor) obj1).getClass();
    }

    @Override
    public final ImmutableLinkedHashMap empty() {
        // Starts from the shared EMPTY map: while it is empty a new map is made, otherwise a
        // mutable copy, so EMPTY itself is never returned.
        ImmutableLinkedHashMap emptyMap = ImmutableLinkedHashMap.EMPTY;
        ImmutableLinkedHashMap result;
        if (emptyMap.isEmpty()) {
            result = new ImmutableLinkedHashMap();
        } else {
            ImmutableLinkedHashMap copy = new ImmutableLinkedHashMap(emptyMap);
            copy.mutable = true;
            result = copy;
        }

        return result;
    }

    @Override
    public final ImmutableLinkedHashMap just(Object obj) {
        return (ImmutableLinkedHashMap) obj;
    }

    @Override
    public final int select(int number, Object mapObject, Object entryObject) {

        ImmutableLinkedHashMap map = (ImmutableLinkedHashMap) mapObject;
        MapEntryDescriptor descriptor = (MapEntryDescriptor) entryObject;

        if (!map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                descriptor.getClass();
                WireSizes.sizeOf(number);
                throw null;
            }
        }

        return 0;
    }

    @Override
    public final boolean isDone(Object obj) {
        return !((ImmutableLinkedHashMap)obj).mutable;
    }

    @Override
    public final ImmutableLinkedHashMap wrap(Object obj) {
        return (ImmutableLinkedHashMap)obj;
    }
}
