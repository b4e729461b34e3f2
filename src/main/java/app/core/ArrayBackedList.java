/*
 * A growable list kept in an array whose first size slots hold the elements, with random access by
 * index. Each mutator calls the inherited checkMutable first, then shifts or grows the array,
 * updates size and bumps modCount. Reads go through checkIndex, so slots past size are never
 * returned. The shared EMPTY instance has its inherited mutable flag cleared once, when the class
 * loads.
 */
package app.core;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList<E> extends AbstractMutableList<E> implements RandomAccess {
    public static final ArrayBackedList<Object> EMPTY = new ArrayBackedList<>(0, new Object[0]);

    public E[] elements;
    public int size;

    static {
        EMPTY.mutable = false;
    }

    /**
     * Keeps the given array as it is, without copying. size counts the leading slots in use and
     * must not exceed elements.length.
     */
    public ArrayBackedList(int size, Object[] elements) {
        this.elements = (E[]) elements;
        this.size = size;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }

    @Override
    public final void add(int index, E element) {
        checkMutable();
        // Unlike checkIndex, this allows index == size, which appends.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        int count = this.size;
        E[] array = this.elements;
        // There is room left, so the tail from index to count-1 moves one slot right within the
        // same array.
        if (count < array.length) {
            System.arraycopy(array, index, array, index + 1, count - index);
        } else {
            // The array is full, so a bigger one is built. The part before index and the part
            // after a one-slot gap are copied separately, so shifting and growing happen in a
            // single pass.
            Object[] grown = new Object[FloatUtils2.growCapacity(count, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, index);
            System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
            this.elements = (E[]) grown;
        }
        this.elements[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(E element) {
        checkMutable();
        int count = this.size;
        E[] array = this.elements;
        if (count == array.length) {
            // Grows by half, plus one: 0 becomes 1, 4 becomes 7, and 10 becomes 16. Without the
            // +1, a zero-length array would stay at zero.
            int grownCapacity = (count * 3) / 2;
            this.elements = Arrays.copyOf(array, grownCapacity + 1);
        }
        E[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = element;
        this.modCount++;
        return true;
    }

    @Override
    public final ByteStrings.MutableList<E> mutableCopy(int newCapacity) {
        // Slots past size in the copy are null. A capacity below size would drop elements, so it
        // is rejected.
        if (newCapacity >= this.size) {
            return new ArrayBackedList<>(this.size, Arrays.copyOf(this.elements, newCapacity));
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final E remove(int index) {
        checkMutable();
        checkIndex(index);
        E[] array = this.elements;
        E removed = array[index];
        int count = this.size;
        // Removing the last element needs no shift.
        if (index < count - 1) {
            System.arraycopy(array, index + 1, array, index, (count - index) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final E set(int index, E element) {
        checkMutable();
        checkIndex(index);
        E[] array = this.elements;
        E previous = array[index];
        array[index] = element;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
