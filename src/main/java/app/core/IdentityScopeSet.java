/*
 * Parallel arrays hold the entries: values and buckets are indexed by slot number, and indices
 * holds slot numbers. Positions below size are live slots in identity-hash order; the rest are
 * free slots taken in order by add. indexOf binary-searches that order, and add uses its negative
 * result as the insertion point. remove and removeAll drop a value once its bucket empties and
 * return the slot to the free tail. Buckets are cleared and kept rather than discarded, so a
 * reused slot reuses its set.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps values, compared by identity, to sets of scopes. The first {@link #size} entries of
 * {@link #indices} are kept sorted by the identity hash code of the values they point to.
 */
public final class IdentityScopeSet<T> {
    /**
     * Always a permutation of 0..length-1, so indices[size] is the next free slot whenever size <
     * length; initial capacity is 50.
     */
    public int[] indices = new int[50];
    public ScopeArraySet<T>[] buckets = new ScopeArraySet[50];
    public Object[] values = new Object[50];
    /**
     * Number of live entries, which is also the first free position in indices.
     */
    public int size = 0;

    public IdentityScopeSet() {
        // At start every slot is free, in ascending order.
        for (int i = 0; i < 50; i++) {
            this.indices[i] = i;
        }
    }

    /**
     * A value already present only gains the scope in its existing bucket; a new value first takes
     * a slot and a place in the sorted order.
     */
    public final void add(Object value, Object scope) {
        ScopeArraySet bucket;
        int i;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(scope, "scope");
        int size = this.size;
        int[] iArr = this.indices;
        Object[] objArr = this.values;
        ScopeArraySet<T>[] bucketArr = this.buckets;
        if (size > 0) {
            int indexOf = indexOf(value);
            if (indexOf >= 0) {
                bucket = getBucket(indexOf);
                bucket.add(scope);
                return;
            }
            i = indexOf + 1;
        } else {
            i = 0;
        }
        // Decodes indexOf's miss value: a return of -3 gives i = -2 and insertion position i2 = 2.
        int i2 = -i;
        // Room left: the free slot at indices[size] takes the value and keeps any bucket left
        // there from earlier use. Later positions move up so i2 can hold the slot.
        if (size < iArr.length) {
            int i3 = iArr[size];
            objArr[i3] = value;
            bucket = bucketArr[i3];
            if (bucket == null) {
                bucket = new ScopeArraySet<>();
                bucketArr[i3] = bucket;
            }
            if (i2 < size) {
                ArrayHelpers.copyInto(i2 + 1, i2, size, iArr, iArr);
            }
            iArr[i2] = i3;
            this.size++;
        } else {
            // Full: every array doubles. The new value takes slot size, the first slot beyond the
            // old length. For example, 50 live entries grow the arrays to 100, use slot 50, and
            // mark 51..99 free.
            int length = iArr.length * 2;
            Object[] copyOf = Arrays.copyOf(bucketArr, length);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            ScopeArraySet<T>[] bucketArr2 = (ScopeArraySet[]) copyOf;
            bucket = new ScopeArraySet<>();
            bucketArr2[size] = bucket;
            Object[] copyOf2 = Arrays.copyOf(objArr, length);
            Intrinsics.checkNotNullExpressionValue(copyOf2, "copyOf(this, newSize)");
            copyOf2[size] = value;
            int[] iArr2 = new int[length];
            int i4 = size + 1;
            // Starts at size + 1 because position size is filled by the insertion or the shift
            // below.
            for (int i5 = i4; i5 < length; i5++) {
                iArr2[i5] = i5;
            }
            if (i2 < size) {
                ArrayHelpers.copyInto(i2 + 1, i2, size, iArr, iArr2);
            }
            iArr2[i2] = size;
            if (i2 > 0) {
                ArrayHelpers.copyIntoDefault(iArr, iArr2, i2, 6);
            }
            this.buckets = bucketArr2;
            this.values = copyOf2;
            this.indices = iArr2;
            this.size++;
        }
        // Every new-value path reaches here with the bucket for its slot, so the first scope is
        // recorded.
        bucket.add(scope);
    }

    /**
     * Walks the full capacity, not just size, because freed slots may still hold buckets; those
     * are emptied and kept for reuse.
     */
    public final void clear() {
        ScopeArraySet<T>[] bucketArr = this.buckets;
        int[] iArr = this.indices;
        Object[] objArr = this.values;
        int length = bucketArr.length;
        for (int i = 0; i < length; i++) {
            ScopeArraySet<T> bucket = bucketArr[i];
            if (bucket != null) {
                bucket.clear();
            }
            iArr[i] = i;
            objArr[i] = null;
        }
        this.size = 0;
    }

    public final boolean contains(Object element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return indexOf(element) >= 0;
    }

    /**
     * Returns the position of {@code value} in {@link #indices}, or {@code -(insertionPoint + 1)} if absent.
     */
    public final int indexOf(Object value) {
        // Binary search over positions 0..size-1, comparing the identity hash of each position's
        // value with the key's.
        int identityHashCode = System.identityHashCode(value);
        int i = this.size - 1;
        int i2 = 0;
        Object[] objArr = this.values;
        int[] iArr = this.indices;
        while (i2 <= i) {
            // Unsigned shift halves the sum without going negative on overflow.
            int i3 = (i2 + i) >>> 1;
            Object obj = objArr[iArr[i3]];
            int identityHashCode2 = System.identityHashCode(obj);
            if (identityHashCode2 < identityHashCode) {
                i2 = i3 + 1;
            } else if (identityHashCode2 > identityHashCode) {
                i = i3 - 1;
            } else {
                // Distinct objects can share an identity hash code, so a hash match alone does not
                // prove the key is found.
                if (value == obj) {
                    return i3;
                }
                // Equal hash codes: scan the neighbours for the identical object.
                Object[] objArr2 = this.values;
                int[] iArr2 = this.indices;
                for (int i4 = i3 - 1; -1 < i4; i4--) {
                    Object obj2 = objArr2[iArr2[i4]];
                    if (obj2 == value) {
                        return i4;
                    }
                    if (System.identityHashCode(obj2) != identityHashCode) {
                        break;
                    }
                }
                int i5 = i3 + 1;
                int i6 = this.size;
                while (true) {
                    if (i5 >= i6) {
                        // The run of equal hashes reaches the end of the live entries, so the
                        // insertion point is size.
                        return -(this.size + 1);
                    }
                    Object obj3 = objArr2[iArr2[i5]];
                    if (obj3 == value) {
                        return i5;
                    }
                    if (System.identityHashCode(obj3) != identityHashCode) {
                        // The insertion point is just after the run of equal hashes, so a new
                        // colliding object goes after existing ones.
                        return -(i5 + 1);
                    }
                    i5++;
                }
            }
        }
        // Miss: i2 is the insertion point, encoded as -(i2 + 1) so that position 0 still gives a
        // negative result (-1), as in an empty set.
        return -(i2 + 1);
    }

    /**
     * Removes one scope from the value's bucket and returns whether it was there. When the bucket
     * empties, the later positions move down and the freed slot goes to position size - 1, the new
     * first free entry. The bucket object stays in buckets for reuse.
     */
    public final boolean remove(Object value, T key) {
        Intrinsics.checkNotNullParameter(value, "value");
        int indexOf = indexOf(value);
        int[] iArr = this.indices;
        ScopeArraySet<T>[] bucketArr = this.buckets;
        Object[] objArr = this.values;
        int i = this.size;
        if (indexOf < 0) {
            return false;
        }
        int i2 = iArr[indexOf];
        ScopeArraySet<T> bucket = bucketArr[i2];
        if (bucket == null) {
            return false;
        }
        boolean remove = bucket.remove(key);
        if (bucket.size == 0) {
            int i3 = indexOf + 1;
            if (i3 < i) {
                ArrayHelpers.copyInto(indexOf, i3, i, iArr, iArr);
            }
            int i4 = i - 1;
            iArr[i4] = i2;
            objArr[i2] = null;
            this.size = i4;
        }
        return remove;
    }

    /**
     * Removes the scope from every bucket, then compacts the live positions to the front while
     * keeping their relative order, so the hash sort survives. Values A, B, C where only B empties
     * become A, C, B with size 2, and B's value is nulled.
     */
    public final void removeAll(T scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        int[] iArr = this.indices;
        ScopeArraySet<T>[] bucketArr = this.buckets;
        Object[] objArr = this.values;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            int i4 = iArr[i3];
            ScopeArraySet<T> bucket = bucketArr[i4];
            // Every live slot got a bucket in add, so a null here throws.
            Intrinsics.checkNotNull(bucket);
            bucket.remove(scope);
            if (bucket.size > 0) {
                if (i2 != i3) {
                    int i5 = iArr[i2];
                    iArr[i2] = i4;
                    iArr[i3] = i5;
                }
                i2++;
            }
        }
        int i6 = this.size;
        for (int i7 = i2; i7 < i6; i7++) {
            objArr[iArr[i7]] = null;
        }
        this.size = i2;
    }

    /**
     * Takes a position in sorted order, not a slot number, and maps it through indices.
     */
    public final ScopeArraySet<T> getBucket(int i) {
        ScopeArraySet<T> bucket = this.buckets[this.indices[i]];
        Intrinsics.checkNotNull(bucket);
        return bucket;
    }
}
