/*
 * Read-only List view over an ItemList. Reads, size and iteration go straight to the delegate, so
 * changes in the delegate show through. The mutators defined here throw
 * UnsupportedOperationException, as do the add, set and remove that AbstractList supplies by
 * default. copy returns this same view, and the iterators wrap the delegate's iterators one to
 * one.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList2 extends AbstractList implements ItemList, RandomAccess {
    public final ItemList delegate;


    public ReadOnlyStringList2(ItemList delegate) {
        this.delegate = delegate;
    }


    @Override
    public final List<?> toList() {
        return delegate.toList();
    }


    @Override
    public final ItemList copy() {
        // Returning this works because nothing can change the view through itself, though it still
        // reflects changes made to the delegate.
        return this;
    }


    @Override
    public final void registerObserver(androidx.datastore.preferences.protobuf.ByteString observer) {
        // Observer registration is refused on this view.
        throw new UnsupportedOperationException();
    }


    @Override
    public final Object getItem(int index) {
        return delegate.getItem(index);
    }


    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final Object get(int index) {
        // The cast throws ClassCastException if the delegate holds an element that is not a
        // string.
        return (String) delegate.get(index);
    }


    @Override
    public final Iterator<String> iterator() {
        return new Iterator<String>() {
            // Each call takes a fresh delegate iterator, so iterators are independent of each
            // other.
            private final Iterator<String> delegateIterator = delegate.iterator();

            @Override
            public final boolean hasNext() {
                return delegateIterator.hasNext();
            }

            @Override
            public final String next() {
                return delegateIterator.next();
            }

            @Override
            public final void remove() {
                // Removal through the iterator is blocked, just like the list's own mutators.
                throw new UnsupportedOperationException();
            }
        };
    }


    @Override
    public final ListIterator<String> listIterator(int index) {
        return new ListIterator<String>() {
            // Starts at the requested index; the delegate's listIterator checks the bounds.
            private final ListIterator<String> delegateIterator = delegate.listIterator(index);

            @Override
            public final boolean hasNext() {
                return delegateIterator.hasNext();
            }

            @Override
            public final String next() {
                return delegateIterator.next();
            }

            @Override
            public final boolean hasPrevious() {
                return delegateIterator.hasPrevious();
            }

            @Override
            public final String previous() {
                return delegateIterator.previous();
            }

            @Override
            public final int nextIndex() {
                return delegateIterator.nextIndex();
            }

            @Override
            public final int previousIndex() {
                return delegateIterator.previousIndex();
            }

            @Override
            public final void remove() {
                // The three mutators of the list iterator all throw, so no change can pass through
                // this view.
                throw new UnsupportedOperationException();
            }

            @Override
            public final void set(String string) {
                throw new UnsupportedOperationException();
            }

            @Override
            public final void add(String string) {
                throw new UnsupportedOperationException();
            }
        };
    }
}
