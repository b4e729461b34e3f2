package de.rendavia.mticket.model;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import j$.util.Map;
import j$.util.Map$_CC;
import j$.util.function.BiConsumer;
import j$.util.function.BiFunction;
import j$.util.function.Function;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Implements j$.util.Map on top of java.util.HashMap. Each override below forwards to the matching
 * Map$_CC default and takes the j$.util.function types that j$.util.Map declares.
 */
public class JsonValueMap extends HashMap implements Map {

    /**
     * Fixed, so instances serialized earlier still deserialize. Changing it breaks reading them.
     */
    private static final long serialVersionUID = -7210454136650049779L;

    public JsonValueMap() {
        super();
    }

    public JsonValueMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    public JsonValueMap(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Copies the entries of m. Later changes to m do not show here.
     */
    public JsonValueMap(java.util.Map m) {
        super(m);
    }

    @Override
    @RecentlyNullable
    public Object compute(Object key, @RecentlyNonNull BiFunction function) {
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    @RecentlyNullable
    public Object computeIfAbsent(Object key, @RecentlyNonNull Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    @RecentlyNullable
    public Object computeIfPresent(Object key, @RecentlyNonNull BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override
    public void forEach(@RecentlyNonNull BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    @RecentlyNullable
    public Object getOrDefault(@RecentlyNullable Object key, @RecentlyNullable Object defaultValue) {
        return Map$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    @Override
    @RecentlyNullable
    public Object merge(Object key, @RecentlyNonNull Object value, @RecentlyNonNull BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    @RecentlyNullable
    public Object putIfAbsent(Object key, Object value) {
        return Map$_CC.$default$putIfAbsent(this, key, value);
    }

    @Override
    public boolean remove(@RecentlyNullable Object key, @RecentlyNullable Object value) {
        return Map$_CC.$default$remove(this, key, value);
    }

    @Override
    @RecentlyNullable
    public Object replace(Object key, Object value) {
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public boolean replace(Object key, @RecentlyNullable Object oldValue, Object newValue) {
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }

    @Override
    public void replaceAll(@RecentlyNonNull BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

}
