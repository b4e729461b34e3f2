package app.core;

public final class ProductCacheProvider implements dagger.internal.Factory<ProductCache> {
    @Override
    public ProductCache get() {
        return newInstance();
    }

    public static ProductCacheProvider create() {
        return Holder.INSTANCE;
    }

    public static ProductCacheProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ProductCache newInstance() {
        return new ProductCache();
    }

    public static final class Holder {
        public static final ProductCacheProvider INSTANCE = new ProductCacheProvider();
    }
}
