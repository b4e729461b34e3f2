package app.core;

import android.content.Context;

import java.time.ZoneId;
import java.util.LinkedHashMap;

public final class MapViewComponentFactory {

    /**
     * Holds the graph that Builder.create fills in.
     */
    public static final class Component extends MapViewFactory {
        public InstanceHolder contextProvider;
        public JourneyListViewModelProvider configProvider;
        public ValueProvider<JourneyClient> clientProvider;
        public ProviderModule mapProvider;
        public InstanceHolder navigationCallbacksProvider;
        public InstanceHolder carsharingDataSourceProvider;
        public InstanceHolder serviceProvider;
        public ValueProvider<JourneyModuleContext> sessionProvider;
        public InstanceHolder dispatcherProvider;

        @Override
        public final InjectingViewModelFactory.AssistedFactory createMapBuilder() {
            // Returns the instance built last in create from both view-model maps; the cast
            // expects it to be a Source.
            return (InjectingViewModelFactory.AssistedFactory) serviceProvider.instance;
        }
    }

    public static final class Builder implements MapViewFactory.Factory {
        @Override
        public final MapViewFactory create(Context context, NavigationCallbacks navigationCallbacks, CarsharingDataSource carsharingDataSource, Resolver resolver, ZoneId zoneId) {
            // Order matters here. Each provider is made only after the holders it reads exist, and
            // serviceProvider comes last because it combines both maps.
            Component component = new Component();
            component.carsharingDataSourceProvider = InstanceHolder.of(carsharingDataSource);
            component.configProvider = new JourneyListViewModelProvider(component.carsharingDataSourceProvider);
            LinkedHashMap map = CollectionUtils.linkedMapOfCapacity(1);
            JourneyListViewModelProvider listViewModelProvider = component.configProvider;
            // Map values must not be null; both maps check this before put.
            if (listViewModelProvider == null) {
                throw new NullPointerException("provider");
            }
            map.put(JourneyListViewModel.class, listViewModelProvider);
            component.mapProvider = new ProviderModule<>(map);
            component.navigationCallbacksProvider = InstanceHolder.of(navigationCallbacks);
            InstanceHolder resolverHolder = InstanceHolder.of(resolver);
            // The detail view-model provider below receives this same wrapped client provider.
            component.clientProvider = MemoizingProvider.wrap(new JourneyClientProvider(resolverHolder));
            component.contextProvider = InstanceHolder.of(context);
            InstanceHolder zoneIdHolder = InstanceHolder.of(zoneId);
            InstanceHolder contextHolder = component.contextProvider;
            InstanceHolder navigationHolder = component.navigationCallbacksProvider;
            ValueProvider sessionProvider = MemoizingProvider.wrap(new JourneyModuleContextProvider(contextHolder, zoneIdHolder, navigationHolder));
            component.sessionProvider = sessionProvider;
            InstanceHolder detailNavigationHolder = component.navigationCallbacksProvider;
            InstanceHolder dataSourceHolder = component.carsharingDataSourceProvider;
            ValueProvider<JourneyClient> clientProvider = component.clientProvider;
            JourneyDetailViewModelProvider factoryArgs = new JourneyDetailViewModelProvider(detailNavigationHolder, dataSourceHolder, clientProvider, sessionProvider);
            // The detail view model goes through an assisted factory, so it is registered in the
            // assisted map, not the plain provider map.
            component.dispatcherProvider = InstanceHolder.of(new JourneyDetailAssistedFactory(factoryArgs));
            InstanceHolder defaultHolder = AssistedProviderModule.DEFAULT;
            LinkedHashMap map2 = CollectionUtils.linkedMapOfCapacity(1);
            InstanceHolder detailFactoryHolder = component.dispatcherProvider;
            if (detailFactoryHolder == null) {
                throw new NullPointerException("provider");
            }
            map2.put(JourneyDetailViewModel.class, detailFactoryHolder);
            AssistedProviderModule assistedModule = new AssistedProviderModule<>(map2);
            ProviderModule providerModule = component.mapProvider;
            // Both maps feed the single factory that createMapBuilder returns.
            component.serviceProvider = ModuleViewModelFactories.create(new ViewModelProviderMaps(providerModule, assistedModule));
            return component;
        }
    }

    /**
     * Every call returns a new Builder, and each create call builds a separate component.
     */
    public static MapViewFactory.Factory factory() {
        return new Builder();
    }
}
