/*
 * Wraps an iterator so that each next call returns the element paired with its zero-based
 * position; remove is always refused.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class IndexingIterator<T> implements Iterator, KMappedMarker {

    public int index;
    public final Iterator<T> iterator;

    public IndexingIterator(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = (Iterator<T>)iterator;
    }

    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 1;
        // The counter is advanced before this check, so after Integer.MAX_VALUE the counter wraps
        // to a negative value and the following call throws instead of returning a negative index.
        if (i < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
        }

        T next = this.iterator.next();
        return new IndexedValue<>(i, next);
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
