package app.core;

/**
 * Holds the ValueCache a CachedValue keeps its results in. instance is the one shared by the
 * app; it is emptied when new resources arrive.
 */
public final class ValueCacheHolder<T> {
    /**
     * 64 entries, as the point cache of PointDatabase.
     */
    public static final ValueCacheHolder<Object> instance = new ValueCacheHolder<>(new ValueCache(64));

    public final ValueCache cache;

    public ValueCacheHolder(ValueCache cache) {
        this.cache = cache;
    }
}
