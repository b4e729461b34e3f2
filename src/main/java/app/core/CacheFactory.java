/*
 * Builds the bitmap memory cache for the image loader config. It has a weak tier, which is
 * BitmapCache or a no-op depending on whether preloading is allowed. The strong tier is an LRU
 * sized as a fraction of the app's memory class, or an adapter over the weak tier when that size
 * is not positive. Both tiers are wrapped together in a TieredCache.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.compose.ui.platform.WeakCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0
{
    public final ImageLoaderSetup.Config $config;
    
    public CacheFactory(ImageLoaderSetup.Config builderActionPair)
    {
        super(0);
        this.$config = builderActionPair;
    }
    
    @Override
    public final Object invoke()
    {
        Context context = this.$config.context;
        BitmapCache2.CacheSizePolicy policy = new BitmapCache2.CacheSizePolicy(context);
        WeakCache weakReferenceMapCache = policy.allowPreload ? new BitmapCache() : new NoOpImageCallback();
        StrongCache cache;
        // A disabled policy, or a fraction of zero or below, skips the memory query and the LRU
        // entirely.
        if (policy.enabled && policy.fraction > 0.0) {
            Bitmap.Config[] configs = BitmapUtils.validConfigs;
            // Fallback in megabytes, used if the ActivityManager lookup below throws.
            int memoryClass = 256;
            try {
                Object init = SystemServices.INIT;
                Object service = SystemServices.impl.getSystemService(context, ActivityManager.class);
                Intrinsics.checkNotNull(service);
                ActivityManager manager = (ActivityManager) service;
                // 0x100000: die App fordert einen großen Heap an
                memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                        : manager.getMemoryClass();
            } catch (Exception e) {
            }
            double kilo = 1024;
            // The memory class is in megabytes, so it is scaled to bytes: fraction 0.25 with class
            // 256 gives 0.25*256*1024*1024 = 67108864. The cast drops any fraction, and values
            // past Integer.MAX_VALUE clamp to it.
            int maxSize = (int) (policy.fraction * memoryClass * kilo * kilo);
            // A result of 0, for example from a tiny fraction, falls back to the adapter over the
            // weak tier.
            if (maxSize > 0) {
                cache = new LruBitmapCache(maxSize, weakReferenceMapCache);
            } else {
                cache = new BitmapCacheAdapter(weakReferenceMapCache);
            }
        }
        else {
            cache = new BitmapCacheAdapter(weakReferenceMapCache);
        }
        
        return new TieredCache(cache, weakReferenceMapCache);
    }
}
