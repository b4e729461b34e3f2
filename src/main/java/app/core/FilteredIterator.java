/*
 * Lazily walks the source of a FilteredIterable and hands out only the elements for which the
 * predicate returns false. hasNext and next both call advance when no lookup is pending, so
 * repeated hasNext calls consume no extra source elements. The looked-up element waits in
 * nextValue until next takes it.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;

public final class FilteredIterator implements Iterator, KMappedMarker {

	public Object nextValue;

	public final FilteredIterable filteredIterable;

	public final Iterator sourceIterator;

	/**
	 * -1 means nothing has been looked up yet, 1 means nextValue holds a ready element, and 0
	 * means the source is exhausted.
	 */
	public int state;

    public FilteredIterator(FilteredIterable filteredIterable) {
        this.filteredIterable = filteredIterable;
        this.sourceIterator = filteredIterable.source.iterator();
        this.state = -1;
    }

    // Moves to the next element the predicate rejects; state 1 = found, 0 = exhausted.
    public final void advance() {
        while (this.sourceIterator.hasNext()) {
            Object next = this.sourceIterator.next();
            FilteredIterable iterable = this.filteredIterable;
            // For a source of 1, 2, 3 and a predicate testing evenness, 2 is skipped here and the
            // iterator yields 1 and then 3.
            boolean matches = (Boolean) ((Function1) iterable.predicate).invoke(next);
            iterable.getClass();
            if (!matches) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state != 0) {
            Object obj = this.nextValue;
            // Clearing the slot drops the reference to the returned element; resetting to -1 makes
            // the next call look up a new one.
            this.nextValue = null;
            this.state = -1;
            return obj;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
