/*
 * LRU cache of LruBitmapCache entries, weighed by byteSize through e. Its a override hands each
 * entry it receives, with bitmap, extras and size, to the owning LruBitmapCache's cache field via
 * c.
 */
package app.core;

import androidx.collection.LruCache;
import coil.memory.MemoryCache;

public final class SizedLruCache extends LruCache {
    public final LruBitmapCache bitmapCache;

    public SizedLruCache(int i, LruBitmapCache lruBitmapCache) {
        super(i);
        this.bitmapCache = lruBitmapCache;
    }

    @Override
    public final void a(Object key, Object value, Object newValue) {
        MemoryCache.b cacheKey = (MemoryCache.b) key;
        LruBitmapCache.CacheEntry entry = (LruBitmapCache.CacheEntry) value;
        this.bitmapCache.cache.c(cacheKey, entry.bitmap, entry.extras, entry.byteSize);
    }

    @Override
    public final int e(Object key, Object value) {
        return ((LruBitmapCache.CacheEntry) value).byteSize;
    }
}
