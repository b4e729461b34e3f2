package app.core;

/**
 * LRU measured by each entry's byteSize. Entries passed to a() go to the owner's secondary cache,
 * and newValue is ignored.
 */
public final class SizedLruCache extends ti5 {
    public final LruBitmapCache bitmapCache;

    public SizedLruCache(int i, LruBitmapCache lruBitmapCache) {
        super(i);
        this.bitmapCache = lruBitmapCache;
    }

    @Override
    public final void a(Object key, Object value, Object newValue) {
        up5.b cacheKey = (up5.b) key;
        LruBitmapCache.CacheEntry entry = (LruBitmapCache.CacheEntry) value;
        this.bitmapCache.cache.c(cacheKey, entry.bitmap, entry.extras, entry.byteSize);
    }

    @Override
    public final int e(Object key, Object value) {
        return ((LruBitmapCache.CacheEntry) value).byteSize;
    }
}
