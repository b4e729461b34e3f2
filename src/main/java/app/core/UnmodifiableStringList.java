/*
 * Read-only view over a SnapshotList. Every read is forwarded to delegate at call time, so later
 * changes to delegate show through this view. Mutators such as add, set and remove throw
 * UnsupportedOperationException. The iterator and listIterator wrappers pass traversal through but
 * refuse remove, add and set. AbstractList's own add, set and remove by index throw the same
 * exception by default.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import androidx.datastore.preferences.protobuf.ByteString;

@Deprecated
public final class UnmodifiableStringList extends AbstractList implements SnapshotList, RandomAccess {
    public final SnapshotList delegate;

    public UnmodifiableStringList(SnapshotList snapshotList) {
        this.delegate = snapshotList;
    }

    @Override
    public final List<?> getSnapshot() {
        // Passes on the delegate's snapshot list as returned, without wrapping it.
        return this.delegate.getSnapshot();
    }

    /**
     * Returns itself instead of a copy, so the result still follows delegate.
     */
    @Override
    public final SnapshotList copy() {
        return this;
    }

    @Override
    public final Object getItem(int i) {
        return this.delegate.getItem(i);
    }

    @Override
    public final void addObserver(ByteString bytes) {
        // Always throws, whatever the argument.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int i) {
        // Unlike getItem, which returns the raw element, this casts to String, so a non-String
        // element throws ClassCastException.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Iterator<String> iterator() {
        final Iterator<String> it = this.delegate.iterator();
        return new Iterator<String>() {
            public final Iterator<String> source;

            {
                this.source = it;
            }

            @Override
            public final boolean hasNext() {
                return this.source.hasNext();
            }

            @Override
            public final String next() {
                return this.source.next();
            }

            @Override
            public final void remove() {
                // Removal through the iterator is refused, so this view never changes delegate.
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        // Starts at index i of delegate; an out-of-range i fails just as delegate's listIterator
        // does.
        final ListIterator<String> listIterator = this.delegate.listIterator(i);
        return new ListIterator<String>() {
            public final ListIterator<String> source;

            {
                this.source = listIterator;
            }

            @Override
            public final void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override
            public final boolean hasNext() {
                return this.source.hasNext();
            }

            @Override
            public final boolean hasPrevious() {
                return this.source.hasPrevious();
            }

            @Override
            public final String next() {
                return this.source.next();
            }

            @Override
            public final int nextIndex() {
                return this.source.nextIndex();
            }

            @Override
            public final String previous() {
                return this.source.previous();
            }

            @Override
            public final int previousIndex() {
                return this.source.previousIndex();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public final void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final int size() {
        // Size is read from delegate on every call and never cached.
        return this.delegate.size();
    }
}
