/*
 * Holds slots in an AtomicReferenceArray behind a volatile field, growing on demand when set
 * targets an index past the end. get returns null for indexes beyond the current length instead of
 * throwing, and size reports capacity, not the number of filled slots.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {
    private volatile AtomicReferenceArray array;

    public GrowableAtomicArray(final int n) {
        this.array = new AtomicReferenceArray(n);
    }

    public final int size() {
        return array.length();
    }

    public final T get(final int i) {
        // The field is read once into a local so that the bounds check and the read use the same
        // array even if set replaces it meanwhile.
        final AtomicReferenceArray array = this.array;
        if (i < array.length()) {
            return (T)array.get(i);
        }
        return null;
    }

    public final void set(final int index, final SlotPool.Slot slot) {
        final AtomicReferenceArray array = this.array;

        final int length = array.length();
        if (index < length) {
            array.set(index, slot);
        }
        else {
            // Grow to at least double the size, or enough to hold the index
            final int j = index + 1;
            // E.g. with length 4, index 5 gives 6 < 8, so capacity is 8; index 10 gives 11 >= 8,
            // so capacity is 11; from length 0 the capacity is index + 1.
            final int n = length * 2;
            int capacity;
            if (j < n) {
                capacity = n;
            }
            else {
                capacity = j;
            }
            final AtomicReferenceArray<SlotPool.Slot> atomicReferenceArray = new AtomicReferenceArray<SlotPool.Slot>(capacity);
            for (int i = 0; i < length; ++i) {
                atomicReferenceArray.set(i, (SlotPool.Slot)array.get(i));
            }
            atomicReferenceArray.set(index, slot);
            // The copy and the new slot are written before the volatile field points at the new
            // array, so a reader that sees the new array also sees its copied contents.
            this.array = atomicReferenceArray;
        }
    }
}
