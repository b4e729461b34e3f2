/*
 * Keeps a growable list of primitive doubles in an array plus a separate size count, boxing values
 * only at the List boundary. Mutating methods call ensureIsMutable from the base class first, and
 * add at an index, addAll, remove and removeRange also bump modCount. equals and hashCode both
 * work on each double's raw bit pattern, so they agree with each other.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends q1 implements RandomAccess, db7 {
    /**
     * Capacity is elements.length; only the first size slots hold list values, and slots past size
     * may keep stale numbers after removals.
     */
    public double[] elements;
    public int size;

    static {
        DoubleArrayList doubleArrayList = new DoubleArrayList(0, new double[0]);
        doubleArrayList.a = false;
    }

    public DoubleArrayList() {
        this(0, new double[10]);
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast and unboxing come before ensureIsMutable and the index check, so a null or
        // non-Double argument fails with a NullPointerException or ClassCastException first.
        double doubleValue = ((Double) obj).doubleValue();
        ensureIsMutable();
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(AppHelpers.f("Index:", i, ", Size:").append(this.size).toString());
        }
        int i2 = this.size;
        double[] dArr = this.elements;
        if (i2 < dArr.length) {
            System.arraycopy(dArr, i, dArr, i + 1, i2 - i);
        } else {
            // When the array is full, the elements before i and from i onward are copied into the
            // new array in two parts, leaving slot i open for the new value.
            double[] dArr2 = new double[FloatUtils2.b(i2, 3, 2, 1)];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            System.arraycopy(this.elements, i, dArr2, i + 1, this.size - i);
            this.elements = dArr2;
        }
        this.elements[i] = doubleValue;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = ByteStrings.UTF8;
        collection.getClass();
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) collection;
        int i = doubleArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects combined sizes beyond Integer.MAX_VALUE, which would otherwise wrap negative;
        // for example, size 2,147,483,000 plus 1,000 incoming values throws because only 647 slots
        // remain.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        double[] dArr = this.elements;
        // Grows to exactly the combined length: size 3 in a capacity-10 array plus 9 incoming
        // values reallocates to 12 with no spare room.
        if (i3 > dArr.length) {
            this.elements = Arrays.copyOf(dArr, i3);
        }
        System.arraycopy(doubleArrayList.elements, 0, this.elements, this.size, doubleArrayList.size);
        this.size = i3;
        modCount++;
        return true;
    }

    @Override
    public final ByteStrings.MutableList mutableCopyWithCapacity(int i) {
        int i2 = this.size;
        // The requested capacity must be at least size; the copy keeps the size and pads the extra
        // slots with zeros.
        if (i >= i2) {
            return new DoubleArrayList(i2, Arrays.copyOf(this.elements, i));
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
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) obj;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] dArr = doubleArrayList.elements;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns makes NaN equal to NaN and keeps 0.0 and -0.0 distinct,
            // matching hashCode.
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(dArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Double.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + ByteStrings.hashLong(Double.doubleToLongBits(this.elements[i2]));
        }
        return i;
    }

    public final void addDouble(double d) {
        ensureIsMutable();
        int i = this.size;
        double[] dArr = this.elements;
        if (i == dArr.length) {
            double[] dArr2 = new double[FloatUtils2.b(i, 3, 2, 1)];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            this.elements = dArr2;
        }
        double[] dArr3 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        dArr3[i2] = d;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Unlike equals, this uses ==, so a NaN is never found and 0.0 matches -0.0; contains
            // inherits this behaviour.
            if (this.elements[i2] == doubleValue) {
                return i2;
            }
        }
        return -1;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(AppHelpers.f("Index:", i, ", Size:").append(this.size).toString());
        }
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        ensureIndexInRange(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left by one, so
        // removing index 1 from size 5 copies 3 values.
        if (i < i2 - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        int i3 = this.size;
        double[] dArr = this.elements;
        // Only toIndex < fromIndex is rejected here; for size 5, removeRange(1, 3) moves elements
        // 3 and 4 into slots 1 and 2 and leaves size 3.
        System.arraycopy(dArr, i2, dArr, i, i3 - i2);
        this.size -= i2 - i;
        modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureIsMutable();
        ensureIndexInRange(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        dArr[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Adopts the given array as storage, so size must not exceed its length.
     */
    public DoubleArrayList(int i, double[] dArr) {
        this.elements = dArr;
        this.size = i;
    }
}
