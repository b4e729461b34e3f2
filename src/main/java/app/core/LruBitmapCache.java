/*
 * Holds bitmaps with their extras in a SizedLruCache whose entries are weighed by the value c.a
 * computes for the bitmap. Bitmaps over the LRU limit, and entries passed to the LRU's a method,
 * go on to cache.c with that size. Method a wraps a hit as MemoryCache.c.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;
import coil.memory.MemoryCache;

public final class LruBitmapCache implements b29 {
    public final jqa cache;
    public final SizedLruCache lruCache;

    public LruBitmapCache(int maxSize, jqa cache) {
        this.cache = cache;
        this.lruCache = new SizedLruCache(maxSize, this);
    }

    @Override
    public final MemoryCache.c a(MemoryCache.b key) {
        CacheEntry cacheEntry = (CacheEntry) this.lruCache.b(key);
        if (cacheEntry == null) {
            return null;
        }
        return new MemoryCache.c(cacheEntry.bitmap, cacheEntry.extras);
    }

    @Override
    public final void b(int level) {
        // Levels of 40 and above pass -1 to f; levels 10 to 19 pass half the current total, e.g.
        // 1000 becomes 500; every other level changes nothing.
        if (level >= 40) {
            this.lruCache.f(-1);
        } else if (10 <= level && level < 20) {
            SizedLruCache sizedLruCache = this.lruCache;
            int currentSize;
            synchronized (sizedLruCache) {
                currentSize = sizedLruCache.b;
            }
            sizedLruCache.f(currentSize / 2);
        }
    }

    @Override
    public final void c(MemoryCache.b key, Bitmap bitmap, Map<String, ? extends Object> map) {
        // The size is compared with the limit read from field c under the cache's lock, so a
        // bitmap exactly equal to the limit is still stored.
        int iA = c.a(bitmap);
        SizedLruCache sizedLruCache = this.lruCache;
        int maxSize;
        synchronized (sizedLruCache) {
            maxSize = sizedLruCache.c;
        }
        if (iA <= maxSize) {
            this.lruCache.c(key, new CacheEntry(bitmap, map, iA));
        } else {
            // Too large for the cache: drop any previous entry and hand the bitmap on.
            Object removed;
            synchronized (sizedLruCache) {
                removed = sizedLruCache.a.remove(key);
                if (removed != null) {
                    sizedLruCache.b -= sizedLruCache.d(key, removed);
                }
            }
            if (removed != null) {
                // a is called outside the lock, after the total was lowered, so the displaced
                // entry also reaches cache.c.
                sizedLruCache.a(key, removed, null);
            }
            this.cache.c(key, bitmap, map, iA);
        }
    }

    public static final class CacheEntry {
        public final Bitmap bitmap;
        public final Map<String, Object> extras;
        public final int byteSize;

        public CacheEntry(Bitmap bitmap, Map<String, ? extends Object> map, int i) {
            this.bitmap = bitmap;
            this.extras = (Map<String, Object>) map;
            this.byteSize = i;
        }
    }
}
