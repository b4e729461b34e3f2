/*
 * Walks the items array front to back by advancing position, and refuses removal with
 * UnsupportedOperationException; items must be assigned before the first call.
 */
package app.core;

import java.util.Iterator;

public final class ArrayIterator3<T> implements Iterator<T> {

    public T[] items;
    public int position;

    @Override
    public final boolean hasNext() {
        return this.position < this.items.length;
    }

    @Override
    public final T next() {
        // Post-increment: returns items[position] and then advances, so a call past the end throws
        // ArrayIndexOutOfBoundsException.
        int i = this.position;
        this.position = i + 1;
        return this.items[i];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove is not allowed on this Iterator");
    }
}
