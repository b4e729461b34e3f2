/*
 * javax.inject Provider that builds a new ProductPresetMatcher on every get. It pulls a product
 * repository, a preset repository, a network time utility and an error reporter from four injected
 * providers.
 */
package app.core;

import javax.inject.Provider;

public final class ProductPresetMatcherProvider implements Provider {
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<NetworkTimeUtils> networkTimeUtilsProvider;
    public final Provider<ProductPresetRepository> productPresetRepositoryProvider;
    public final Provider<ProductRepository> productRepositoryProvider;

    /**
     * Arguments are matched by position: first the product repository, second the preset
     * repository, third the time utility, fourth the error reporter. The generic casts are
     * unchecked, so a provider of the wrong type fails only when get uses its value.
     */
    public ProductPresetMatcherProvider(Provider dependencyProvider3, Provider viewModelFactoryProvider2, Provider provider, Provider errorReporterProvider2) {
        this.productRepositoryProvider = (Provider<ProductRepository>) dependencyProvider3;
        this.productPresetRepositoryProvider = (Provider<ProductPresetRepository>) viewModelFactoryProvider2;
        this.networkTimeUtilsProvider = provider;
        this.errorReporterProvider = errorReporterProvider2;
    }

    @Override
    public final Object get() {
        // Each dependency is requested again on every call, so whether instances are shared is up
        // to the wrapped providers.
        ProductRepository productRepository = this.productRepositoryProvider.get();
        ProductPresetRepository productPresetRepository = this.productPresetRepositoryProvider.get();
        NetworkTimeUtils timeSource = this.networkTimeUtilsProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        return new ProductPresetMatcher(productRepository, productPresetRepository, timeSource, errorReporter);
    }
}
