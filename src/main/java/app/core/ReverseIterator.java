/*
 * Read-only iterator over a SerialDescriptor's element descriptors. Although index counts down, it
 * yields them in forward order.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReverseIterator implements Iterator, KMappedMarker {
    public final SerialDescriptor source;
    public int index;

    public ReverseIterator(SerialDescriptor source) {
        this.source = source;
        this.index = source.getElementsCount();
    }

    @Override
    public final boolean hasNext() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        SerialDescriptor source = this.source;
        // index counts the remaining elements. With 3 elements, the calls return element 0, then
        // 1, then 2, after which index is 0 and hasNext is false.
        return source.getElementDescriptor(source.getElementsCount() - this.index--);
    }

    @Override
    public final void remove() {
        // Removal is always refused.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
