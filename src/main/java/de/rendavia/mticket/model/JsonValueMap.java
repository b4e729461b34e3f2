/*
 * Gives a raw HashMap its own type name, so keys and values are plain Objects, and each Map
 * default method runs HashMap's own implementation through an explicit super call, adding only
 * nullability annotations on parameters and results.
 */
package de.rendavia.mticket.model;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.Map;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Implements java.util.Map on top of java.util.HashMap. Each override below forwards to the matching
 * HashMap method and takes the java.util.function types that java.util.Map declares.
 */
public class JsonValueMap extends HashMap implements Map {

    /**
     * HashMap is Serializable, so a fixed id keeps serialized instances readable after the class
     * is recompiled.
     */
    private static final long serialVersionUID = -7210454136650049779L;

    public JsonValueMap() {
        super();
    }

    /**
     * HashMap rejects a negative capacity or a non-positive load factor with
     * IllegalArgumentException.
     */
    public JsonValueMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    public JsonValueMap(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Copies the mappings of m into the new map, so later changes to m do not show here.
     */
    public JsonValueMap(java.util.Map m) {
        super(m);
    }

    @Override
    @RecentlyNullable
    public Object compute(Object key, @RecentlyNonNull BiFunction function) {
        // If the function returns null, the key's mapping is removed instead of stored.
        return super.compute(key, function);
    }

    @Override
    @RecentlyNullable
    public Object computeIfAbsent(Object key, @RecentlyNonNull Function function) {
        return super.computeIfAbsent(key, function);
    }

    @Override
    @RecentlyNullable
    public Object computeIfPresent(Object key, @RecentlyNonNull BiFunction function) {
        return super.computeIfPresent(key, function);
    }

    @Override
    public void forEach(@RecentlyNonNull BiConsumer consumer) {
        super.forEach(consumer);
    }

    @Override
    @RecentlyNullable
    public Object getOrDefault(@RecentlyNullable Object key, @RecentlyNullable Object defaultValue) {
        // The default is returned only when the key is absent; a key mapped to null still yields
        // null.
        return super.getOrDefault(key, defaultValue);
    }

    @Override
    @RecentlyNullable
    public Object merge(Object key, @RecentlyNonNull Object value, @RecentlyNonNull BiFunction function) {
        // With no current value the given value is stored; otherwise the function combines old and
        // new, and a null result removes the entry.
        return super.merge(key, value, function);
    }

    @Override
    @RecentlyNullable
    public Object putIfAbsent(Object key, Object value) {
        // HashMap also overwrites a key that is present but mapped to null.
        return super.putIfAbsent(key, value);
    }

    @Override
    public boolean remove(@RecentlyNullable Object key, @RecentlyNullable Object value) {
        return super.remove(key, value);
    }

    @Override
    @RecentlyNullable
    public Object replace(Object key, Object value) {
        return super.replace(key, value);
    }

    @Override
    public boolean replace(Object key, @RecentlyNullable Object oldValue, Object newValue) {
        // Replaces only when the current value equals oldValue, returning whether it did.
        return super.replace(key, oldValue, newValue);
    }

    @Override
    public void replaceAll(@RecentlyNonNull BiFunction function) {
        super.replaceAll(function);
    }

}
