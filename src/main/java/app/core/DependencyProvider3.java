package app.core;

import javax.inject.Provider;

public final class DependencyProvider3 implements Provider {

    public final Provider<ProductDao> primaryProvider;
    public final Provider<TimeSource3> secondaryProvider;


    public DependencyProvider3(Provider<ProductDao> primaryProvider, Provider<TimeSource3> fn) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = fn;
    }

    @Override
    public final Object get() {

        // Each get builds a new ProductRepositoryImpl from whatever the two providers return at
        // that moment.
        ProductDao productDao = primaryProvider.get();
        TimeSource3 clock = secondaryProvider.get();

        return new ProductRepositoryImpl(productDao, clock);
    }
}
