/*
 * jqa implementation that stores nothing: a returns null for every cache key, while c and b ignore
 * their arguments.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;
import coil.memory.MemoryCache;

public final class NoOpImageCallback implements jqa {
    @Override
    public final MemoryCache.c a(MemoryCache.b cacheKey) {
        return null;
    }

    @Override
    public final void c(MemoryCache.b cacheKey, Bitmap bitmap, Map<String, ? extends Object> map, int i) {
    }

    @Override
    public final void b(int i) {
    }
}
