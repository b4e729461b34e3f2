/*
 * Maps keys to values by object identity, keeping keys in two parallel arrays sorted by
 * System.identityHashCode. findIndex binary-searches that order; get and put both use it, and put
 * inserts at the returned position so the sort order and the index pairing of keys and values
 * hold. Arrays start at 16 slots and double when full.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityArrayMap<Key, Value> {
    /**
     * keys and values share indices; only the first size entries are meaningful.
     */
    public Object[] keys = new Object[16];
    public Object[] values = new Object[16];
    public int size;

    // binary search over keys sorted by identity hash code; returns the index or -(insertion point + 1)
    public final int findIndex(Object obj) {
        int identityHashCode = System.identityHashCode(obj);
        int high = this.size - 1;
        Object[] keys = this.keys;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Object midKey = keys[mid];
            int midHashCode = System.identityHashCode(midKey);
            if (midHashCode < identityHashCode) {
                low = mid + 1;
                continue;
            }
            if (midHashCode > identityHashCode) {
                high = mid - 1;
                continue;
            }
            if (obj == midKey) {
                return mid;
            }
            // several keys may share the hash code: scan around mid
            Object[] currentKeys = this.keys;
            int size = this.size;
            for (int index = mid - 1; -1 < index; index--) {
                Object key = currentKeys[index];
                if (key == obj) {
                    return index;
                }
                if (System.identityHashCode(key) != identityHashCode) {
                    break;
                }
            }
            for (int index = mid + 1; index < size; index++) {
                Object key = currentKeys[index];
                if (key == obj) {
                    return index;
                }
                if (System.identityHashCode(key) != identityHashCode) {
                    return -(index + 1);
                }
            }
            return -(size + 1);
        }
        // No equal hash was found, so low is the insertion point; e.g. hashes [5, 12] and hash 9
        // leave low at 1 and return -2.
        return -(low + 1);
    }

    public final Value get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        int findIndex = findIndex(key);
        if (findIndex >= 0) {
            return (Value) this.values[findIndex];
        }
        return null;
    }

    public final void put(Key key, Value value) {
        boolean grow;
        Object[] newKeys;
        Object[] newValues;
        Intrinsics.checkNotNullParameter(key, "key");
        Object[] keys = this.keys;
        Object[] values = this.values;
        int size = this.size;
        int findIndex = findIndex(key);
        if (findIndex >= 0) {
            values[findIndex] = value;
            return;
        }
        // Turns findIndex's negative result back into the insertion point, e.g. -4 becomes 3.
        int index = -(findIndex + 1);
        // When the arrays are full both are reallocated at double the size; otherwise the
        // insertion happens in place.
        if (size == keys.length) {
            grow = true;
        } else {
            grow = false;
        }
        if (grow) {
            newKeys = new Object[size * 2];
        } else {
            newKeys = keys;
        }
        // Moves the entries from index onward one slot higher so index is free; when growing, the
        // entries before index are copied across as well.
        ArrayCopies.copyInto(keys, newKeys, index + 1, index, size);
        if (grow) {
            ArrayCopies.copyRange(keys, newKeys, 0, index, 6);
        }
        newKeys[index] = key;
        this.keys = newKeys;
        if (grow) {
            newValues = new Object[size * 2];
        } else {
            newValues = values;
        }
        ArrayCopies.copyInto(values, newValues, index + 1, index, size);
        if (grow) {
            ArrayCopies.copyRange(values, newValues, 0, index, 6);
        }
        newValues[index] = value;
        this.values = newValues;
        this.size++;
    }
}
