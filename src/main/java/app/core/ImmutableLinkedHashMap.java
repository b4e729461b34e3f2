/*
 * An insertion-ordered map that can be frozen: a mutable flag guards clear, put, putAll and
 * remove, and the shared EMPTY instance is created frozen. put and putAll reject null keys and
 * values. equals and hashCode compare byte-array values by content instead of identity, so two
 * maps holding equal byte arrays are equal and hash alike.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    public static final ImmutableLinkedHashMap<?, ?> EMPTY;
    /**
     * False on EMPTY and on maps built from another map, because only the no-argument constructor
     * sets it to true.
     */
    public boolean mutable;

    public ImmutableLinkedHashMap() {
        this.mutable = true;
    }

    static {
        EMPTY = new ImmutableLinkedHashMap<>();
        EMPTY.mutable = false;
    }

    public ImmutableLinkedHashMap(Map entries) {
        super(entries);
    }

    /**
     * For a byte array, the hash starts at the length and then applies hash*31+byte for each byte.
     * For example, [1, 2] gives 2, then 63, then 1955. A result of 0, such as from an empty array,
     * becomes 1. Any other object uses its own hashCode.
     */
    public static int hashOf(Object o) {
        if (o instanceof byte[]) {
            byte[] bytes = (byte[]) o;
            int length = bytes.length;
            int hash = length;
            for (int index = 0; index < length; index++) {
                hash = hash * 31 + bytes[index];
            }
            return hash == 0 ? 1 : hash;
        }
        if (o instanceof ByteStrings.Sized) {
            throw new UnsupportedOperationException();
        }
        return o.hashCode();
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns the unmodifiable Collections.emptySet() instead of the backing
        // entry set.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        } else {
            Map<?, ?> m = (Map) o;
            // Anything that is not a Map returns false before the identity check. Sizes must match
            // before any entries are compared.
            if (this == o) {
                return true;
            } else if (this.size() != m.size()) {
                return false;
            } else {
                Iterator<Map.Entry<K, V>> iterator = this.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<K, V> entry = iterator.next();
                    if (!m.containsKey(entry.getKey())) {
                        return false;
                    }

                    Object thisValue = entry.getValue();
                    Object thatValue = m.get(entry.getKey());
                    boolean valuesEqual;
                    // Byte arrays compare by content through Arrays.equals; every other value uses
                    // its own equals.
                    if (thisValue instanceof byte[] && thatValue instanceof byte[]) {
                        valuesEqual = Arrays.equals((byte[]) thisValue, (byte[]) thatValue);
                    } else {
                        valuesEqual = thisValue.equals(thatValue);
                    }

                    if (!valuesEqual) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;

        Map.Entry<K, V> entry;
        // Sums hash(key) XOR hash(value) over all entries, through hashOf so byte arrays hash by
        // content. Addition makes the result independent of insertion order.
        for (Iterator<Map.Entry<K, V>> iterator = this.entrySet().iterator(); iterator.hasNext(); result += hashOf(entry.getKey()) ^ hashOf(entry.getValue())) {
            entry = iterator.next();
        }

        return result;
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        // The mutability check runs first, so a frozen map reports UnsupportedOperationException
        // even for a null key or value.
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // Checks every entry before copying, so a null anywhere throws and leaves this map
        // unchanged.
        Iterator<? extends K> iterator = map.keySet().iterator();

        while (iterator.hasNext()) {
            K key = iterator.next();
            Objects.requireNonNull(key);
            Objects.requireNonNull(map.get(key));
        }

        super.putAll(map);
    }

    @Override
    public V remove(Object o) {
        checkMutable();
        return super.remove(o);
    }

    /**
     * Throws UnsupportedOperationException when frozen. Each guarded write calls this before
     * changing anything.
     */
    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
