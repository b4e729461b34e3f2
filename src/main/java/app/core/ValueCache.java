package app.core;

import androidx.collection.LruCache;

/**
 * The values CachedValue builds (line and point icons drawn from the resources), by request key.
 */
public final class ValueCache extends LruCache<Copyable, Object> {
    public ValueCache(int maxSize) {
        super(maxSize);
    }
}
