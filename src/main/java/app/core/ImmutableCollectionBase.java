/*
 * Base for read-only collections. Every mutating method throws UnsupportedOperationException, and
 * iteration delegates to createIterator. toArray fills arrays through copyInto or, when
 * getBackingArray returns an array, copies the start to end range of it directly. Unless a
 * subclass overrides them, the accessor methods and copyInto throw NullPointerException through
 * throw null.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.annotation.CheckForNull;

public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public abstract SubListView<E> createIterator();

    @Override
    public final Object[] toArray() {
        // On an empty collection, the length-0 argument matches size 0, so the shared EMPTY_ARRAY
        // itself is returned after copyInto.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    @Deprecated
    public final boolean remove(@CheckForNull Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<E> iterator() {
        return createIterator();
    }

    public abstract boolean isPartialView();

    @CheckForNull
    public Object[] getBackingArray() {
        throw null;
    }

    public int getEnd() {
        throw null;
    }

    public int getStart() {
        throw null;
    }

    public ImmutableList<E> getDelegate() {
        throw null;
    }

    @Override
    public final <T> T[] toArray(T[] tArr) {
        Object[] objArr;
        // A null argument array fails here with NullPointerException before any work.
        tArr.getClass();
        int length = tArr.length;
        int size = size();
        // If the array is too short, the method copies the backing range [start, end) into a new
        // array of the argument's type. Without a backing array, it allocates exactly size slots
        // for copyInto.
        if (length < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                return (T[]) Arrays.copyOfRange(backingArray, getStart(), getEnd(), tArr.getClass());
            }
            objArr = (Object[]) Array.newInstance(tArr.getClass().getComponentType(), size);
        } else if (length > size) {
            tArr[size] = null;
            objArr = tArr;
        } else {
            objArr = tArr;
        }
        copyInto(objArr);
        return (T[]) objArr;
    }

    public void copyInto(Object[] objArr) {
        throw null;
    }
}
