/*
 * Walks a persistent set whose elements are stored as keys of a map, where each mapped entry holds
 * the key of the following element in its next field. Iteration starts at the key given to the
 * constructor and follows these links. index counts the returned elements against the map size to
 * decide when to stop, and removal is rejected because the view is read-only.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;

public final class PersistentSetIterator<E> implements Iterator<E>, KMappedMarker {
    public Object nextKey;
    public int index;
    public final Map<E, PersistentEntry> map;

    public PersistentSetIterator(Object nextKey, PersistentMap map) {
        super();
        this.nextKey = nextKey;
        this.map = map;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.map.size();
    }

    @Override
    public final E next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            Object nextKey = this.nextKey;
            this.index++;
            final PersistentEntry entry = this.map.get(nextKey);
            // A missing entry means the linked chain no longer matches the map, which is reported
            // as a concurrent modification.
            if (entry == null) {
                throw new ConcurrentModificationException("Hash code of an element (" + nextKey + ") has changed after it was added to the persistent set.");
            }
            this.nextKey = entry.next;
            return (E)nextKey;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
