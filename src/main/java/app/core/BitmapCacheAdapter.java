/*
 * Adapts an ImageLoader to the MemoryCache interface. Stores are forwarded to the loader together
 * with the bitmap's byte size. Lookups always miss, and memory trimming does nothing.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapCacheAdapter implements MemoryCache {
    public final ImageLoader delegate;

    public BitmapCacheAdapter(ImageLoader imageLoader) {
        this.delegate = imageLoader;
    }

    @Override
    public final BitmapCache2.CacheValue get(BitmapCache2.CacheKey cacheKey) {
        // Always returns null, so callers see every lookup as a miss.
        return null;
    }

    @Override
    public final void put(BitmapCache2.CacheKey cacheKey, Bitmap bitmap, Map<String, ? extends Object> map) {
        // The byte size is computed here and handed over, so the loader can account for memory.
        int calculateByteCount = BitmapUtils.getSize(bitmap);
        ImageLoader imageLoader = this.delegate;
        imageLoader.onImageLoaded(cacheKey, bitmap, map, calculateByteCount);
    }

    @Override
    public final void trimMemory(int i) {
    }
}
