/*
 * Growable list of primitive longs that exposes the List interface through q1 and boxes values on
 * get, set and remove. elements is the backing array and count is how many leading slots are in
 * use; slots past count carry no meaning. Mutators call a() before changing anything. Structural
 * changes also increase modCount.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends q1 implements RandomAccess, db7 {
    /**
     * Its length is the capacity, which may exceed count.
     */
    public long[] elements;
    public int count;

    static {
        new LongArrayList(new long[0], 0).a = false;
    }

    public LongArrayList() {
        // Starts with room for ten values.
        this(new long[10], 0);
    }

    @Override
    public final boolean add(Object obj) {
        // Unboxes the value, so a null or non-Long argument fails here.
        addLong(((Long) obj).longValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        a();
        Charset charset = jh4.a;
        collection.getClass();
        // Other collections go through the superclass's element-by-element path; only another
        // LongArrayList is bulk-copied.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList longArrayList = (LongArrayList) collection;
        int i = longArrayList.count;
        if (i == 0) {
            return false;
        }
        int i2 = this.count;
        // Prevents the new size from wrapping around. For example, count Integer.MAX_VALUE-5 plus
        // 10 throws instead of becoming negative.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        long[] jArr = this.elements;
        // Grows to exactly the required size, with no spare capacity.
        if (i3 > jArr.length) {
            this.elements = Arrays.copyOf(jArr, i3);
        }
        System.arraycopy(longArrayList.elements, 0, this.elements, this.count, longArrayList.count);
        this.count = i3;
        modCount++;
        return true;
    }

    @Override
    public final jh4.c c(int i) {
        // Returns a copy with capacity i and the same count. An i below count would drop elements,
        // so it is rejected.
        if (i >= this.count) {
            return new LongArrayList(Arrays.copyOf(this.elements, i), this.count);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongArrayList)) {
            // Non-LongArrayList objects are compared by the superclass.
            return super.equals(obj);
        }
        LongArrayList longArrayList = (LongArrayList) obj;
        if (this.count != longArrayList.count) {
            return false;
        }
        long[] jArr = longArrayList.elements;
        // Compares only the first count slots, so spare capacity never affects equality.
        for (int i = 0; i < this.count; i++) {
            if (this.elements[i] != jArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Long.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.count; i2++) {
            // Combines each element through jh4.a with the multiplier 31, starting from 1.
            i = (i * 31) + jh4.a(this.elements[i2]);
        }
        return i;
    }

    public final void addLong(long j) {
        a();
        int i = this.count;
        long[] jArr = this.elements;
        // When the array is full, copies into a larger array sized by Capacity.grow before
        // storing.
        if (i == jArr.length) {
            long[] jArr2 = new long[Capacity.grow(i, 3, 2, 1)];
            System.arraycopy(jArr, 0, jArr2, 0, i);
            this.elements = jArr2;
        }
        long[] jArr3 = this.elements;
        int i2 = this.count;
        this.count = i2 + 1;
        jArr3[i2] = j;
    }

    @Override
    public final int indexOf(Object obj) {
        // Only Long matches, so an Integer such as 5 is never found and contains returns false for
        // it.
        if (!(obj instanceof Long)) {
            return -1;
        }
        long jLongValue = ((Long) obj).longValue();
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.elements[i2] == jLongValue) {
                return i2;
            }
        }
        return -1;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(StringBuilders.build("Index:", i, ", Size:").append(this.count).toString());
        }
    }

    @Override
    public final Object remove(int i) {
        a();
        checkIndex(i);
        long[] jArr = this.elements;
        long j = jArr[i];
        int i2 = this.count;
        // Shifts the tail left by one; removing the last element needs no copy.
        if (i < i2 - 1) {
            System.arraycopy(jArr, i + 1, jArr, i, i2 - i - 1);
        }
        this.count--;
        modCount++;
        return Long.valueOf(j);
    }

    @Override
    public final void removeRange(int i, int i2) {
        a();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        long[] jArr = this.elements;
        // Slides the tail over the removed range. For example, with count 5, removing [1,3) moves
        // elements 3 and 4 to slots 1 and 2, leaving count 3.
        System.arraycopy(jArr, i2, jArr, i, this.count - i2);
        this.count -= i2 - i;
        modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        long jLongValue = ((Long) obj).longValue();
        // Unboxing happens before any check, and because set is not structural, modCount stays
        // unchanged.
        a();
        checkIndex(i);
        long[] jArr = this.elements;
        long j = jArr[i];
        jArr[i] = jLongValue;
        return Long.valueOf(j);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final void add(int i, Object obj) {
        long jLongValue = ((Long) obj).longValue();
        a();
        // i equal to count is allowed and appends.
        if (i < 0 || i > this.count) {
            throw new IndexOutOfBoundsException(StringBuilders.build("Index:", i, ", Size:").append(this.count).toString());
        }
        int i2 = this.count;
        long[] jArr = this.elements;
        if (i2 < jArr.length) {
            // With spare room, the tail is shifted right in place to open slot i.
            System.arraycopy(jArr, i, jArr, i + 1, i2 - i);
        } else {
            // When full, both halves are copied into a larger array, leaving a gap at i.
            long[] jArr2 = new long[Capacity.grow(i2, 3, 2, 1)];
            System.arraycopy(jArr, 0, jArr2, 0, i);
            System.arraycopy(this.elements, i, jArr2, i + 1, this.count - i);
            this.elements = jArr2;
        }
        this.elements[i] = jLongValue;
        this.count++;
        modCount++;
    }

    /**
     * Uses the given array as is; i must not exceed its length.
     */
    public LongArrayList(long[] jArr, int i) {
        this.elements = jArr;
        this.count = i;
    }
}
