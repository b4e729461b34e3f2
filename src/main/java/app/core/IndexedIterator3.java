/*
 * A bidirectional list iterator over a fixed number of positions, where subclasses supply
 * elementAt and this class keeps a cursor between elements. next reads at the cursor and then
 * advances it; previous moves it back and then reads, so calling next and then previous returns
 * the same element twice.
 */
package app.core;

import java.util.NoSuchElementException;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator;

public abstract class IndexedIterator3 extends AbstractListIterator {
    public int index;
    public final int size;

    public abstract Object elementAt(int i);

    public IndexedIterator3(int size, int index) {
        // The cursor may equal size, meaning it sits after the last element, but may not exceed
        // it; for size 3, index 0 to 3 is accepted and 4 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(DimensionUtils.formatIndexMessage("index", index, size));
        }
        this.size = size;
        this.index = index;
    }

    @Override // app.core.AbstractListIterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // app.core.AbstractListIterator, java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // app.core.AbstractListIterator, java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // For index 1, next returns elementAt(1) and leaves the cursor at 2, which nextIndex then
        // reports.
        int i = this.index;
        this.index = i + 1;
        return elementAt(i);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // app.core.AbstractListIterator, java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // For index 2, previous returns elementAt(1) and leaves the cursor at 1, the value
        // previousIndex gave before the call.
        int i = this.index - 1;
        this.index = i;
        return elementAt(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }
}
