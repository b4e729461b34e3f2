/*
 * Provider that builds a new ProductRepositoryImpl on every get call, using the ProductDao and
 * NetworkTimeUtils obtained from its two injected providers.
 */
package app.core;

import javax.inject.Provider;

public final class DependencyProvider3 implements Provider {

    public final Provider<ProductDao> primaryProvider;
    public final Provider<NetworkTimeUtils> secondaryProvider;


    public DependencyProvider3(Provider<ProductDao> primaryProvider, Provider<NetworkTimeUtils> fn) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = fn;
    }

    @Override
    public final Object get() {

        // Both providers are queried on each call; whether repeated calls share dao or clock
        // instances depends on how those providers are scoped.
        ProductDao productDao = primaryProvider.get();
        NetworkTimeUtils clock = secondaryProvider.get();

        return new ProductRepositoryImpl(productDao, clock);
    }
}
