/*
 * Supplies a MapViewFactory. On each get it asks its five providers for a context, navigation
 * callbacks, a carsharing data source, a resolver and a zone id. It then passes them, in that
 * order, to the create method of the factory that MapViewComponentFactory returns.
 */
package app.core;

import javax.inject.Provider;

public final class ProductFeatureProvider implements dagger.internal.Factory<MapViewFactory> {
    private final Provider<android.content.Context> contextProvider;
    private final Provider<NavigationCallbacks> navigationCallbacksProvider;
    private final Provider<CarsharingDataSource> carsharingDataSourceProvider;
    private final Provider<Resolver> resolverProvider;
    private final Provider<java.time.ZoneId> zoneIdProvider;

    /**
     * The context, resolver and zone id providers arrive raw and are stored in typed fields. A
     * value of the wrong type surfaces as a ClassCastException only when get reads it.
     */
    public ProductFeatureProvider(Provider contextProvider, Provider<NavigationCallbacks> navigationCallbacksProvider, Provider<CarsharingDataSource> carsharingDataSourceProvider, Provider resolverProvider, Provider zoneIdProvider) {
        this.contextProvider = contextProvider;
        this.navigationCallbacksProvider = navigationCallbacksProvider;
        this.carsharingDataSourceProvider = carsharingDataSourceProvider;
        this.resolverProvider = resolverProvider;
        this.zoneIdProvider = zoneIdProvider;
    }

    @Override
    public MapViewFactory get() {
        return newInstance(contextProvider.get(), navigationCallbacksProvider.get(), carsharingDataSourceProvider.get(), resolverProvider.get(), zoneIdProvider.get());
    }

    public static ProductFeatureProvider create(Provider contextProvider, Provider<NavigationCallbacks> navigationCallbacksProvider, Provider<CarsharingDataSource> carsharingDataSourceProvider, Provider resolverProvider, Provider zoneIdProvider) {
        return new ProductFeatureProvider(contextProvider, navigationCallbacksProvider, carsharingDataSourceProvider, resolverProvider, zoneIdProvider);
    }

    /**
     * Usable without providers when all five values are at hand. The arguments reach create in the
     * same order as the constructor takes their providers.
     */
    public static MapViewFactory newInstance(android.content.Context context, NavigationCallbacks navigationCallbacks, CarsharingDataSource carsharingDataSource, Resolver resolver, java.time.ZoneId zoneId) {
        return MapViewComponentFactory.factory().create(context, navigationCallbacks, carsharingDataSource, resolver, zoneId);
    }
}
