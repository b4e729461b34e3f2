/*
 * Immutable Map.Entry with null-safe equality and a hash compatible with other Map.Entry
 * implementations.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class ReadOnlyEntry<K, V> implements Map.Entry<K, V>, KMappedMarker {
    public final K key;
    public final V value;

    public ReadOnlyEntry(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    /**
     * Not final, so a subclass may override it. equals, hashCode and toString all read through
     * this method and follow the override.
     */
    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public V setValue(V v) {
        // Always throws, whatever the argument.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object obj) {
        Map.Entry entry;
        if (obj instanceof Map.Entry) {
            entry = (Map.Entry) obj;
        } else {
            entry = null;
        }
        // Matches any Map.Entry with equal key and value, null included. A non-entry or null
        // argument gives false.
        return entry != null && Intrinsics.areEqual(entry.getKey(), this.key) && Intrinsics.areEqual(entry.getValue(), getValue());
    }

    @Override
    public final int hashCode() {
        int keyHash;
        K k = this.key;
        int valueHash = 0;
        if (k != null) {
            keyHash = k.hashCode();
        } else {
            keyHash = 0;
        }
        V value2 = getValue();
        if (value2 != null) {
            valueHash = value2.hashCode();
        }
        // Null parts count as 0. Key "a" with a null value hashes to 97 ^ 0 = 97.
        return valueHash ^ keyHash;
    }

    @Override
    public final String toString() {
        // A null key or value prints as "null", as in "a=null".
        return this.key + "=" + getValue();
    }
}
