/*
 * Hands out one shared factory instance through a holder class that the JVM loads on first access,
 * while each get still returns a new ProductListCache.
 */
package app.core;

public final class ProductCacheProvider implements dagger.internal.Factory<ProductListCache> {
    @Override
    public ProductListCache get() {
        return newInstance();
    }

    public static ProductCacheProvider create() {
        return Holder.INSTANCE;
    }

    public static ProductCacheProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ProductListCache newInstance() {
        return new ProductListCache();
    }

    /**
     * Loaded, and its instance created, the first time create or getInstance reads INSTANCE.
     */
    public static final class Holder {
        public static final ProductCacheProvider INSTANCE = new ProductCacheProvider();
    }
}
