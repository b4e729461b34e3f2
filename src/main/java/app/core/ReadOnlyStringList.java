/*
 * Presents a LazyStringList as a read-only list of strings. Every read goes straight to the
 * delegate, so later changes to the delegate show through. The mutators overridden here throw
 * UnsupportedOperationException, and AbstractList's own add, set and remove throw the same by
 * default.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import androidx.datastore.preferences.protobuf.ByteString;

public final class ReadOnlyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
    public final LazyStringList delegate;

    public ReadOnlyStringList(LazyStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List<?> e() {
        return this.delegate.e();
    }

    /**
     * Returns this wrapper rather than the delegate, so the read-only view is kept.
     */
    @Override
    public final LazyStringList f() {
        return this;
    }

    @Override
    public final Object g(int i) {
        // Forwards to the delegate's g without a cast, unlike get.
        return this.delegate.g(i);
    }

    @Override
    public final void add(ByteString value) {
        // Rejects ByteString additions, like all other writes.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator<String> listIterator(int i) {
        // The wrapper iterator forwards reads and position queries to the delegate's iterator and
        // refuses add, remove and set.
        final ListIterator<String> listIterator = this.delegate.listIterator(i);
        return new ListIterator<String>() {
            @Override // java.util.ListIterator
            public void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public boolean hasNext() {
                return listIterator.hasNext();
            }

            @Override // java.util.ListIterator
            public boolean hasPrevious() {
                return listIterator.hasPrevious();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public String next() {
                // Because of the cast, every element reached this way must be a String; any other
                // type raises ClassCastException.
                return (String) listIterator.next();
            }

            @Override // java.util.ListIterator
            public int nextIndex() {
                return listIterator.nextIndex();
            }

            @Override // java.util.ListIterator
            public String previous() {
                return (String) listIterator.previous();
            }

            @Override // java.util.ListIterator
            public int previousIndex() {
                return listIterator.previousIndex();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        // Size is read from the delegate on each call, so it follows the delegate's current
        // contents.
        return this.delegate.size();
    }

    @Override // java.util.AbstractList, java.util.List
    public final Iterator<String> iterator() {
        // The plain iterator forwards in the same way, and its remove throws.
        final Iterator<String> it = this.delegate.iterator();
        return new Iterator<String>() {
            @Override // java.util.Iterator
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override // java.util.Iterator
            public String next() {
                return (String) it.next();
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // java.util.AbstractList, java.util.List
    public final String get(int i) {
        // Index checks are left to the delegate's get.
        return (String) this.delegate.get(i);
    }
}
