/*
 * Exposes an object array as an Iterable by handing the stored array to ArrayIteration.asIterator
 * on each iterator() call.
 */
package app.core;

import java.util.Iterator;

public final class ArrayIterable implements Iterable<Object>, MappedMarker {
    /**
     * Holds the array passed to the constructor by reference, with no copy made.
     */
    public final Object[] $this_toLinkedList;

    public ArrayIterable(Object[] items) {
        this.$this_toLinkedList = items;
    }

    @Override
    public final Iterator<Object> iterator() {
        return ArrayIteration.asIterator(this.$this_toLinkedList);
    }
}
