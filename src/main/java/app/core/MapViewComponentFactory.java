/*
 * Hand-wired dependency graph for a map view. Builder.create turns the runtime arguments into
 * providers, builds view model providers and an assisted factory, and stores them in a Component.
 * The JourneyClient and the session object are wrapped in DoubleCheck, so each component creates
 * each of them at most once, and every create call yields an independent component.
 * createMapBuilder exposes the combined view model maps held in serviceProvider.
 */
package app.core;

import android.content.Context;

import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import javax.inject.Provider;

public final class MapViewComponentFactory {

    public static final class Component extends MapViewFactory {
        public dagger.internal.Factory contextProvider;
        public JourneyListViewModelProvider configProvider;
        public Provider<JourneyClient> clientProvider;
        public MapProviderFactory mapProvider;
        public dagger.internal.Factory navigationCallbacksProvider;
        public dagger.internal.Factory carsharingDataSourceProvider;
        public dagger.internal.Factory serviceProvider;
        public Provider<JourneyModuleContext> sessionProvider;
        public dagger.internal.Factory dispatcherProvider;

        @Override
        public final InjectingViewModelFactory.AssistedFactory createMapBuilder() {
            // Returns the ViewModelProviderMaps set by Builder.create; on a Component not built
            // there, serviceProvider is null and this throws NullPointerException.
            return (InjectingViewModelFactory.AssistedFactory) serviceProvider.get();
        }
    }

    public static final class Builder implements MapViewFactory.Factory {
        @Override
        public final MapViewFactory create(Context context, NavigationCallbacks navigationCallbacks, CarsharingDataSource carsharingDataSource, Resolver resolver, ZoneId zoneId) {
            Component component = new Component();
            // Steps run in dependency order: each provider must exist before a later provider that
            // captures it is built, so moving a line can hand a null field to a constructor.
            component.carsharingDataSourceProvider = InstanceFactory.create(carsharingDataSource);
            component.configProvider = new JourneyListViewModelProvider(component.carsharingDataSourceProvider);
            // The regular view model map has one entry, JourneyListViewModel, whose provider is
            // built from the carsharing data source.
            LinkedHashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(1);
            JourneyListViewModelProvider listViewModelProvider = component.configProvider;
            // Guards the map entry against a null provider and throws with the message provider.
            if (listViewModelProvider == null) {
                throw new NullPointerException("provider");
            }
            map.put(JourneyListViewModel.class, listViewModelProvider);
            MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(1);
            // Entries are copied into a MapProviderFactory, whose map yields the providers
            // themselves rather than built view models.
            map.forEach((key, value) -> mapBuilder.put(key, (dagger.internal.Provider) value));
            component.mapProvider = mapBuilder.build();
            component.navigationCallbacksProvider = InstanceFactory.create(navigationCallbacks);
            dagger.internal.Factory resolverHolder = InstanceFactory.create(resolver);
            // DoubleCheck memoizes, so one JourneyClient is created from the resolver per
            // component, on first use.
            component.clientProvider = DoubleCheck.provider(new JourneyClientProvider(resolverHolder));
            component.contextProvider = InstanceFactory.create(context);
            dagger.internal.Factory zoneIdHolder = InstanceFactory.create(zoneId);
            dagger.internal.Factory contextHolder = component.contextProvider;
            dagger.internal.Factory navigationHolder = component.navigationCallbacksProvider;
            // The session provider is memoized the same way and is built from the context, the
            // zone ID and the navigation callbacks.
            Provider sessionProvider = DoubleCheck.provider(new SessionFactory3(contextHolder, zoneIdHolder, navigationHolder));
            component.sessionProvider = sessionProvider;
            dagger.internal.Factory detailNavigationHolder = component.navigationCallbacksProvider;
            dagger.internal.Factory dataSourceHolder = component.carsharingDataSourceProvider;
            Provider<JourneyClient> clientProvider = component.clientProvider;
            // The detail view model provider captures the navigation callbacks, the data source,
            // the client and the session, which is why all four are set up above.
            JourneyDetailViewModelProvider factoryArgs = new JourneyDetailViewModelProvider(detailNavigationHolder, dataSourceHolder, clientProvider, sessionProvider);
            component.dispatcherProvider = InstanceFactory.create(new JourneyDetailAssistedFactory(factoryArgs));
            dagger.internal.Provider defaultHolder = MapFactory.emptyMapProvider();
            // The assisted map has one entry, JourneyDetailViewModel, mapped to the assisted
            // factory instance.
            LinkedHashMap map2 = DaggerCollections.newLinkedHashMapWithExpectedSize(1);
            dagger.internal.Factory detailFactoryHolder = component.dispatcherProvider;
            if (detailFactoryHolder == null) {
                throw new NullPointerException("provider");
            }
            map2.put(JourneyDetailViewModel.class, detailFactoryHolder);
            MapFactory.Builder assistedBuilder = MapFactory.builder(1);
            map2.forEach((key, value) -> assistedBuilder.put(key, (dagger.internal.Provider) value));
            MapFactory assistedModule = assistedBuilder.build();
            MapProviderFactory providerModule = component.mapProvider;
            // Both maps are combined into one ViewModelProviderMaps, which createMapBuilder
            // returns.
            component.serviceProvider = InstanceFactory.create(new ViewModelProviderMaps(providerModule, assistedModule));
            return component;
        }
    }

    public static MapViewFactory.Factory factory() {
        return new Builder();
    }
}
