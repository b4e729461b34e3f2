/*
 * Growable list kept in an array plus a separate size count. Live elements occupy
 * elements[0..size) and the slots after them are spare capacity. Each mutator calls ensureMutable
 * first and increments modCount after changing the list. When the array is full it grows to about
 * one and a half times its size.
 */
package app.core;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList2<E> extends AbstractGuardedList<E> implements RandomAccess {

    /**
     * Shared zero-capacity instance created with isMutable false.
     */
    public static final ArrayBackedList2<Object> EMPTY = new ArrayBackedList2<>(new Object[0], 0, false);

    public E[] elements;

    public int size;

    /**
     * The array is stored as given, not copied. size must not exceed elements.length.
     */
    public ArrayBackedList2(E[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final ListTypes.ImmutableList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it is rejected; size 5 with capacity 3
        // throws. The copy is always mutable.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new ArrayBackedList2(Arrays.copyOf(this.elements, capacity), this.size, true);
    }

    @Override
    public final void add(int index, E element) {
        ensureMutable();
        // Valid insert positions run from 0 to size inclusive; index equal to size appends.
        if (index >= 0) {
            int currentSize = this.size;
            if (index <= currentSize) {
                E[] array = this.elements;
                // When there is spare room, the tail shifts right by one in place. For size 3 and
                // index 1, slots 1..2 move to 2..3.
                if (currentSize < array.length) {
                    System.arraycopy(array, index, array, index + 1, currentSize - index);
                    this.elements[index] = element;
                    this.size++;
                    modCount++;
                    return;
                }
                // When full, a larger array is allocated and the head and tail are copied into it
                // in two pieces, leaving a gap at index.
                Object[] grown = new Object[FloatUtils2.mulDivAdd(currentSize, 3, 2, 1)];
                System.arraycopy(array, 0, grown, 0, index);
                System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                this.elements = (E[]) grown;
                this.elements[index] = element;
                this.size++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(AppHelpers.concatToBuilder("Index:", index, ", Size:").append(this.size).toString());
    }

    @Override
    public final boolean add(E element) {
        ensureMutable();
        int currentSize = this.size;
        E[] array = this.elements;
        // A full array grows to size*3/2+1. For example, 4 becomes 7, and 0 becomes 1, so the
        // zero-length array can still grow.
        if (currentSize == array.length) {
            this.elements = Arrays.copyOf(array, ((currentSize * 3) / 2) + 1);
        }
        E[] target = this.elements;
        int position = this.size;
        this.size = position + 1;
        target[position] = element;
        modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        // Bounds are checked against size rather than the array length, so spare-capacity slots
        // are never returned.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(AppHelpers.concatToBuilder("Index:", index, ", Size:").append(this.size).toString());
        }
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        checkIndex(index);
        E[] array = this.elements;
        E previous = array[index];
        array[index] = element;
        modCount++;
        return previous;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        checkIndex(index);
        E[] array = this.elements;
        E removed = array[index];
        int currentSize = this.size;
        // Only the elements after index shift left; removing the last element just shrinks size.
        if (index < currentSize - 1) {
            System.arraycopy(array, index + 1, array, index, (currentSize - index) - 1);
        }
        this.size--;
        modCount++;
        return removed;
    }
}
