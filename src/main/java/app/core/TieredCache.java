/*
 * Looks up bitmaps first in a Coil MemoryCache and then in a second tier, returning the second
 * tier's result even when it is null. Writes go only to the memory cache, and memory trimming
 * passes the same level to both tiers.
 */
package app.core;

import coil.memory.MemoryCache;

public final class TieredCache implements BitmapCache2 {
    public final MemoryCache primaryCache;
    public final ImageLoader secondaryCache;

    public TieredCache(MemoryCache primaryCache, ImageLoader secondaryCache) {
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }

    @Override
    public final CacheValue get(CacheKey key) {
        var fromPrimary = this.primaryCache.get(key);
        if (fromPrimary != null) {
            return fromPrimary;
        }

        var fromSecondary = this.secondaryCache.requestImage(key);
        // if value cannot be found in first tier, return value from second tier (may also be null)
        return fromSecondary;
    }

    @Override
    public final void trimMemory(int level) {
        this.primaryCache.trimMemory(level);
        this.secondaryCache.setPlaceholderRes(level);
    }

    @Override
    public final void put(CacheKey key, CacheValue value) {
        // A new CacheKey is built from the incoming key string and extras before the bitmap is
        // stored in the primary tier.
        var k = new BitmapCache2.CacheKey(key.key, MapUtils.copyOf(key.extras));
        var v = MapUtils.copyOf(value.extras);

        this.primaryCache.set(k, value.bitmap, v);
    }
}
