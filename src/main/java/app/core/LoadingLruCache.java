/*
 * A size-bounded map, kept in access order, that loads missing values through a loader function
 * and passes each evicted value to an evictor function. get looks the key up under the map's own
 * lock and, on a miss, loads the value and stores it. That put triggers removeEldestEntry, which
 * drops the least recently used entry once the size exceeds maxSize.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingLruCache<K, V> extends LinkedHashMap {
    public final Function1<K, V> loader;
    public final Function1<V, Unit> evictor;
    public final int maxSize;

    public LoadingLruCache(LruCacheLoader loader, LruCacheEvictor evictor, int i) {
        // The third argument, true, orders entries by access, so the eldest entry is the least
        // recently read or written.
        super(10, 0.75f, true);
        this.loader = (Function1<K, V>) loader;
        this.evictor = (Function1<V, Unit>) evictor;
        this.maxSize = i;
    }

    @Override
    public final V get(Object obj) {
        V value = null;
        // With maxSize 0 nothing is stored: every call loads afresh and takes no lock.
        if (this.maxSize == 0) {
            value = this.loader.L((K) obj);
        } else {
            synchronized (this) {
                V cached = (V) super.get(obj);
                // A null value counts as a miss, so a loader that returns null runs again on every
                // call.
                if (cached != null) {
                    value = cached;
                } else {
                    value = this.loader.L((K) obj);
                    put(obj, value);
                }
            }
        }
        return value;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "eldest");
        // With maxSize 2, the third insert makes the size 3, which is more than 2, so the evictor
        // sees the oldest value and that entry is removed.
        boolean shouldEvict = super.size() > this.maxSize;
        if (shouldEvict) {
            this.evictor.L((V) entry.getValue());
        }
        return shouldEvict;
    }
}
