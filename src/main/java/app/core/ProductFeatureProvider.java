package app.core;

import javax.inject.Provider;

public final class ProductFeatureProvider implements dagger.internal.Factory<ProductFeature> {
    private final Provider<android.content.Context> contextProvider;
    private final Provider<ProductListCache> productCacheProvider;
    private final Provider<ProductRepository> productRepositoryProvider;
    private final Provider<ProductSettings> productSettingsProvider;
    private final Provider<java.time.ZoneId> zoneIdProvider;

    public ProductFeatureProvider(Provider contextProvider, Provider productCacheProvider, Provider productRepositoryProvider, Provider productSettingsProvider, Provider zoneIdProvider) {
        this.contextProvider = contextProvider;
        this.productCacheProvider = productCacheProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.productSettingsProvider = productSettingsProvider;
        this.zoneIdProvider = zoneIdProvider;
    }

    @Override
    public ProductFeature get() {
        return newInstance(contextProvider.get(), productCacheProvider.get(), productRepositoryProvider.get(), productSettingsProvider.get(), zoneIdProvider.get());
    }

    public static ProductFeatureProvider create(Provider contextProvider, Provider productCacheProvider, Provider productRepositoryProvider, Provider productSettingsProvider, Provider zoneIdProvider) {
        return new ProductFeatureProvider(contextProvider, productCacheProvider, productRepositoryProvider, productSettingsProvider, zoneIdProvider);
    }

    public static ProductFeature newInstance(android.content.Context context, ProductListCache productCache, ProductRepository productRepository, ProductSettings productSettings, java.time.ZoneId zoneId) {
        return new ProductFeature(context, productCache, productRepository, productSettings, zoneId);
    }
}
