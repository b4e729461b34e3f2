/*
 * Iterates a FilteringSequence's upstream lazily and yields elements the sequence's predicate
 * accepts. The state field caches one look-ahead: -1 means not yet computed, 1 means nextValue
 * holds an accepted element, and 0 means iteration has ended.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public final FilteringSequence sequence;
    public final Iterator iterator;
    public int state;
    public Object nextValue;

    public FilteringIterator(FilteringSequence nd) {
        this.sequence = nd;
        this.iterator = nd.upstream.iterator();
        // Starting as not computed means the upstream is not touched until hasNext or next is
        // first called.
        this.state = -1;
    }

    // Only the next upstream element is examined; the first one rejected by the predicate ends the iteration.
    public final void computeNext() {
        if (this.iterator.hasNext()) {
            Object value = this.iterator.next();
            if ((Boolean) this.sequence.predicate.invoke(value)) {
                this.state = 1;
                this.nextValue = value;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            this.computeNext();
        }

        if (this.state == 0) {
            throw new NoSuchElementException();
        }

        Object value = this.nextValue;
        // Clearing the slot and resetting state to -1 makes the next call pull a fresh upstream
        // element instead of returning this one again.
        this.nextValue = null;
        this.state = -1;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
