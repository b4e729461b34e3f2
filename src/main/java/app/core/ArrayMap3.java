/*
 * Adapts SimpleArrayMap to the java.util.Map interface by adding live key, value and entry views.
 * Each view forwards reads, removals and clear to the outer map's index-based methods (keyAt,
 * valueAt, removeAt, setValueAt), and none of them supports adding. The entry iterator hands back
 * itself as the entry for its current index, so an entry is usable only until the next step or
 * removal. Removal through any iterator or bulk operation shifts later entries down one index,
 * which is why the loops that remove adjust their counters.
 */
package app.core;

import androidx.collection.SimpleArrayMap;
import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Map view over SimpleArrayMap storage. Keys sit at even slots of array and values at odd slots, so
 * entry n uses slots 2n and 2n+1. The key, value and entry views are created once on first use and
 * read the map live.
 */
public final class ArrayMap3<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    public EntrySet entrySetCache;
    public KeySet keySetCache;
    public ValuesCollection valuesCollection;

    /**
     * Serves as both the iterator and the single Map.Entry it returns: next moves index forward
     * and returns this, so every entry already handed out reads whatever index the iterator is on
     * now. valid is false before the first next and after remove, and the entry methods throw
     * IllegalStateException in that state.
     */
    public final class EntryIterator implements Iterator, Map.Entry<K, V> {
        public boolean valid;
        /**
         * Fixed when the iterator is built, and only remove through this iterator adjusts it. For
         * a map of 3 entries it starts at 2, so next yields indexes 0, 1 and 2, and hasNext is
         * false after that.
         */
        public int lastIndex = ArrayMap3.this.size() - 1;
        public int index = -1;

        @Override
        public final boolean equals(Object o) {
            if (!this.valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else if (!(o instanceof Map.Entry)) {
                return false;
            } else {
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                int i = this.index;
                SimpleArrayMap arrayMap = ArrayMap3.this;
                // Matches keys by identity or equals, so two null keys match; values are compared
                // the same way below, as Map.Entry equality requires.
                if (key == arrayMap.keyAt(i) || (key != null && key.equals(arrayMap.keyAt(this.index)))) {
                    Object value = entry.getValue();
                    if (value == arrayMap.valueAt(this.index) || (value != null && value.equals(arrayMap.valueAt(this.index)))) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        }

        @Override
        public final K getKey() {
            if (this.valid) {
                return ArrayMap3.this.keyAt(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public final V getValue() {
            if (this.valid) {
                return ArrayMap3.this.valueAt(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public final boolean hasNext() {
            return this.index < this.lastIndex;
        }

        @Override
        public final int hashCode() {
            boolean z = this.valid;
            SimpleArrayMap arrayMap = ArrayMap3.this;
            if (!z) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            Object keyAt = arrayMap.keyAt(this.index);
            Object valueAt = arrayMap.valueAt(this.index);
            // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0.
            return (keyAt == null ? 0 : keyAt.hashCode()) ^ (valueAt != null ? valueAt.hashCode() : 0);
        }

        @Override
        public final Object next() {
            if (hasNext()) {
                this.index++;
                this.valid = true;
                return this;
            }
            throw new NoSuchElementException();
        }

        @Override
        public final void remove() {
            if (!this.valid) {
                throw new IllegalStateException();
            }
            // removeAt shifts every later entry down by one, so stepping index and lastIndex back
            // makes the next call land on the entry that moved into this slot. Example: with size
            // 3, removing at index 1 leaves index 0 and lastIndex 1, and next returns the former
            // third entry, now at index 1.
            ArrayMap3.this.removeAt(this.index);
            this.index--;
            this.lastIndex--;
            // A second remove without a next in between now throws.
            this.valid = false;
        }

        @Override
        public final V setValue(V v) {
            if (this.valid) {
                return ArrayMap3.this.setValueAt(this.index, v);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public final String toString() {
            // Goes through getKey and getValue, so it also throws when the entry is not valid.
            return ((Object) getKey()) + "=" + ((Object) getValue());
        }
    }

    /**
     * AbstractSet builds contains, equals, hashCode and removal on top of this iterator and size.
     */
    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public final int size() {
            return ArrayMap3.this.size();
        }
    }

    /**
     * Lets IndexedIterator2 read keys and remove entries by index; the count passed up is the size
     * at construction.
     */
    public final class KeyIterator extends IndexedIterator2<K> {
        public KeyIterator() {
            super(ArrayMap3.this.size());
        }

        @Override
        public final K elementAt(int i) {
            return ArrayMap3.this.keyAt(i);
        }

        @Override
        public final void removeAt(int i) {
            ArrayMap3.this.removeAt(i);
        }
    }

    /**
     * Key view; each member reads or changes the outer map directly, so changes show through in
     * both directions.
     */
    public final class KeySet implements Set<K> {
        @Override
        public final Object[] toArray() {
            // Returns a fresh array of the keys in index order; later map changes do not reach it.
            int i = ArrayMap3.this.size();
            Object[] objArr = new Object[i];
            for (int i2 = 0; i2 < i; i2++) {
                objArr[i2] = ArrayMap3.this.keyAt(i2);
            }
            return objArr;
        }

        @Override
        public final boolean add(K k) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void clear() {
            ArrayMap3.this.clear();
        }

        @Override
        public final boolean contains(Object obj) {
            return ArrayMap3.this.containsKey(obj);
        }

        @Override
        public final boolean containsAll(Collection<?> collection) {
            ArrayMap3 arrayMap3 = ArrayMap3.this;
            for (Object obj : collection) {
                if (!arrayMap3.containsKey(obj)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Set) {
                Set set = (Set) obj;
                // Equal when the sizes match and every element of the other set is a key here; a
                // NullPointerException or ClassCastException raised during the check counts as not
                // equal instead of escaping.
                try {
                    if (this.size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            ArrayMap3 arrayMap3 = ArrayMap3.this;
            int i = 0;
            // Sums key hashes with null as 0, matching the Set hash rule; a sum does not depend on
            // index order.
            for (int i2 = arrayMap3.size() - 1; i2 >= 0; i2--) {
                Object keyAt = arrayMap3.keyAt(i2);
                i += keyAt == null ? 0 : keyAt.hashCode();
            }
            return i;
        }

        @Override
        public final boolean isEmpty() {
            return ArrayMap3.this.isEmpty();
        }

        @Override
        public final Iterator<K> iterator() {
            return new KeyIterator();
        }

        @Override
        public final boolean remove(Object obj) {
            ArrayMap3 arrayMap3 = ArrayMap3.this;
            // indexOfKey is negative when the key is absent, which becomes false without touching
            // the map.
            int indexOfKey = arrayMap3.indexOfKey(obj);
            if (indexOfKey < 0) {
                return false;
            }
            arrayMap3.removeAt(indexOfKey);
            return true;
        }

        @Override
        public final boolean removeAll(Collection<?> collection) {
            // Compares sizes before and after instead of tracking each removal, so absent or
            // repeated elements in the collection do not affect the result.
            int i = ArrayMap3.this.size();
            for (Object obj : collection) {
                ArrayMap3.this.remove(obj);
            }
            if (i != ArrayMap3.this.size()) {
                return true;
            }
            return false;
        }

        @Override
        public final boolean retainAll(Collection<?> collection) {
            return ArrayMap3.this.retainAllIn(collection);
        }

        @Override
        public final int size() {
            return ArrayMap3.this.size();
        }

        @Override
        public final <T> T[] toArray(T[] tArr) {
            // Mode 0 makes the helper copy keys.
            return (T[]) ArrayMap3.this.toArrayHelper(0, tArr);
        }
    }

    /**
     * Value-side counterpart of KeyIterator, reading valueAt instead of keyAt.
     */
    public final class ValueIterator extends IndexedIterator2<V> {
        public ValueIterator() {
            super(ArrayMap3.this.size());
        }

        @Override
        public final V elementAt(int i) {
            return ArrayMap3.this.valueAt(i);
        }

        @Override
        public final void removeAt(int i) {
            ArrayMap3.this.removeAt(i);
        }
    }

    /**
     * Value view: values can repeat, so lookups go by value index and every removal drops a whole
     * entry.
     */
    public final class ValuesCollection implements Collection<V> {
        @Override
        public final Object[] toArray() {
            int i = ArrayMap3.this.size();
            Object[] objArr = new Object[i];
            for (int i2 = 0; i2 < i; i2++) {
                objArr[i2] = ArrayMap3.this.valueAt(i2);
            }
            return objArr;
        }

        @Override
        public final boolean add(V v) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void clear() {
            ArrayMap3.this.clear();
        }

        @Override
        public final boolean contains(Object obj) {
            // The unchecked cast to V is erased, so any object reaches the value search.
            return ArrayMap3.this.__restricted$indexOfValue((V) obj) >= 0;
        }

        @Override
        public final boolean containsAll(Collection<?> collection) {
            Iterator<?> it = collection.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final boolean isEmpty() {
            return ArrayMap3.this.isEmpty();
        }

        @Override
        public final Iterator<V> iterator() {
            return new ValueIterator();
        }

        @Override
        public final boolean remove(Object obj) {
            ArrayMap3 arrayMap3 = ArrayMap3.this;
            int indexOfValue = arrayMap3.__restricted$indexOfValue((V) obj);
            if (indexOfValue < 0) {
                return false;
            }
            // Only the one index found is removed, so a call drops at most one entry even when
            // several entries hold equal values.
            arrayMap3.removeAt(indexOfValue);
            return true;
        }

        @Override
        public final boolean removeAll(Collection<?> collection) {
            ArrayMap3 arrayMap3 = ArrayMap3.this;
            int i = arrayMap3.size();
            int i2 = 0;
            boolean z = false;
            // After a removal the later entries shift down, so i2 is stepped back to recheck the
            // same slot and i shrinks with the map. Example: values a, b, c with b in the
            // collection: at i2 1 the entry is removed, i2 goes to 0 and then 1, where c now sits,
            // and i becomes 2.
            while (i2 < i) {
                if (collection.contains(arrayMap3.valueAt(i2))) {
                    arrayMap3.removeAt(i2);
                    i2--;
                    i--;
                    z = true;
                }
                i2++;
            }
            return z;
        }

        @Override
        public final boolean retainAll(Collection<?> collection) {
            ArrayMap3 arrayMap3 = ArrayMap3.this;
            int i = arrayMap3.size();
            int i2 = 0;
            boolean z = false;
            while (i2 < i) {
                // Same shifting logic as removeAll, but removes the values the collection does not
                // contain.
                if (!collection.contains(arrayMap3.valueAt(i2))) {
                    arrayMap3.removeAt(i2);
                    i2--;
                    i--;
                    z = true;
                }
                i2++;
            }
            return z;
        }

        @Override
        public final int size() {
            return ArrayMap3.this.size();
        }

        @Override
        public final <T> T[] toArray(T[] tArr) {
            // Mode 1 makes the helper copy values.
            return (T[]) ArrayMap3.this.toArrayHelper(1, tArr);
        }
    }

    public ArrayMap3() {
    }

    /**
     * A null source gives an empty map; otherwise every entry of the source is copied in.
     */
    public ArrayMap3(SimpleArrayMap arrayMap2) {
        if (arrayMap2 != null) {
            putAll(arrayMap2);
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // Map takes Object where SimpleArrayMap takes K; the cast is unchecked and erased, so it
        // only bridges the signatures and throws nothing. The same holds for the three methods
        // below.
        return super.containsKey((K) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return super.containsValue((V) value);
    }

    @Override
    public final V get(Object key) {
        return super.get((K) key);
    }

    @Override
    public final V remove(Object key) {
        return super.remove((K) key);
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        EntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            EntrySet entrySet2 = new EntrySet();
            this.entrySetCache = entrySet2;
            return entrySet2;
        }
        return entrySet;
    }

    @Override
    public final Set<K> keySet() {
        KeySet keySet = this.keySetCache;
        if (keySet == null) {
            KeySet keySet2 = new KeySet();
            this.keySetCache = keySet2;
            return keySet2;
        }
        return keySet;
    }

    /**
     * Walks from the last index down so each removal shifts only entries already checked. Returns
     * true when at least one key was missing from the collection and its entry was removed.
     */
    public final boolean retainAllIn(Collection<?> collection) {
        int i = this.size();
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(keyAt(i2))) {
                removeAt(i2);
            }
        }
        return i != this.size();
    }

    /**
     * Shared by both views' toArray(T[]): mode 0 copies keys, any other mode copies values, in
     * index order.
     */
    public final Object[] toArrayHelper(int i, Object[] objArr) {
        int i2 = this.size();
        if (objArr.length < i2) {
            // An array that is too small is replaced by a new one of the same component type,
            // sized exactly to the map, as Collection.toArray(T[]) requires.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i2);
        }
        for (int i3 = 0; i3 < i2; i3++) {
            objArr[i3] = i == 0 ? keyAt(i3) : valueAt(i3);
        }
        if (objArr.length > i2) {
            // A larger array gets null just after the last copied element and keeps its later
            // contents. Example: length 5 with 3 entries fills slots 0 to 2 and nulls slot 3.
            objArr[i2] = null;
        }
        return objArr;
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        int i = this.size();
        // Reserves room for all incoming entries first so storage grows at most once; keys already
        // present are overwritten by put, so the final size can be less than the sum.
        ensureCapacity(map.size() + i);
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection<V> values() {
        ValuesCollection valuesCollection = this.valuesCollection;
        if (valuesCollection == null) {
            ValuesCollection valuesCollection2 = new ValuesCollection();
            this.valuesCollection = valuesCollection2;
            return valuesCollection2;
        }
        return valuesCollection;
    }

    public ArrayMap3(int capacity) {
        // Presizes storage for the given number of entries through SimpleArrayMap.
        super(capacity);
    }
}
