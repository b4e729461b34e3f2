/*
 * Wraps a java.util.Map as a read-only TypedMap. Each query method forwards to the wrapped map,
 * each of clear, put, putAll and remove throws UnsupportedOperationException, and getOrFail falls
 * back to the supplied function for absent keys. entrySet, keySet, values and toMap return the
 * wrapped map's own objects, so changes made to that map elsewhere show through this wrapper.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A read-only adapter over a java.util.Map whose getOrFail returns the value of a default
 * function for missing keys.
 *
 * @param <Key>   the type of keys maintained by this map
 * @param <Value> the type of mapped values
 */
public final class ReadOnlyMapWithDefault<Key, Value> implements TypedMap<Key, Value> {

    public final Map<Key, Value> map;
    public final Function1<Key, Value> defaultValue;

    public ReadOnlyMapWithDefault(Map<Key, ? extends Value> map, Function1<? super Key, ? extends Value> _default) {
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(_default, "default");
        // The unchecked casts only widen the wildcard types; the caller's map is stored as given,
        // not copied.
        this.map = (Map<Key, Value>) map;
        this.defaultValue = (Function1<Key, Value>) _default;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public Set<Map.Entry<Key, Value>> entrySet() {
        return this.map.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash code are those of the wrapped map, so this wrapper compares equal to a
        // map holding the same entries.
        return this.map.equals(other);
    }

    @Override
    public Value get(Object key) {
        return this.map.get(key);
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Set<Key> keySet() {
        return this.map.keySet();
    }

    @Override
    public Value put(Key key, Value value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map<? extends Key, ? extends Value> from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Value remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Map<Key, Value> toMap() {
        return this.map;
    }

    @Override
    public Collection<Value> values() {
        return this.map.values();
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public String toString() {
        return this.map.toString();
    }

    @Override
    public Value getOrFail(Key key) {
        Value v = this.map.get(key);
        // The containsKey check tells a key mapped to null apart from an absent key. For a map
        // {a=null}, getOrFail("a") returns null, while getOrFail("b") calls the default function
        // with "b" and returns its result.
        if (v == null && !this.map.containsKey(key)) {
            return defaultValue.invoke(key);
        } else {
            return v;
        }
    }
}
