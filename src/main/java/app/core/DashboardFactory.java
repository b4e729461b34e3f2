/*
 * Provider that builds a new DashboardViewModel on each get() call. It pulls one value from each
 * of twelve injected providers and passes them to the constructor in a fixed positional order.
 */
package app.core;
import de.rendavia.mticket.utils.CoDispatchers;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class DashboardFactory implements Provider {
    /**
     * Each field's generic type, not its name, says what it yields; preferencesProvider, for
     * example, supplies a ProductRepository.
     */
    public final Provider<ItemsProvider> itemsProvider;
    public final Provider<ProductRepository> preferencesProvider;
    public final Provider<ItemRepository3> itemRepositoryProvider;
    public final Provider<TripRepository> recordingDaoProvider;
    public final Provider<TicketMetaRepository> ticketStoreProvider;
    public final Provider<CoDispatchers> serviceLocatorProvider;
    public final Provider<FavoriteRepository> featureTogglesProvider;
    public final Provider<ProductListProvider> productListProvider;
    public final Provider<DataSource> dataSourceProvider;
    public final Provider<WorkManager> workManagerProvider;
    public final Provider<NetworkTimeUtils> timeSourceProvider;
    public final Provider<MobileShopSession> sessionProvider;

    /**
     * All parameters are raw providers stored unchecked, so a provider of the wrong type only
     * fails with ClassCastException when get() runs.
     */
    public DashboardFactory(Provider itemsProvider, Provider preferencesProvider, Provider itemRepositoryProvider, Provider recordingDaoProvider, Provider ticketStoreProvider, ServiceProvider9 serviceLocatorFactory, Provider featureTogglesProvider, Provider productListProvider, Provider dataSourceProvider, Provider workManagerProvider, Provider timeSourceProvider, Provider sessionProvider) {
        this.itemsProvider = itemsProvider;
        this.preferencesProvider = preferencesProvider;
        this.itemRepositoryProvider = itemRepositoryProvider;
        this.recordingDaoProvider = recordingDaoProvider;
        this.ticketStoreProvider = ticketStoreProvider;
        // The service locator arrives as its factory type and is stored through an unchecked cast.
        // get() relies on it yielding a CoDispatchers.
        this.serviceLocatorProvider = (Provider<CoDispatchers>) (Provider) serviceLocatorFactory;
        this.featureTogglesProvider = featureTogglesProvider;
        this.productListProvider = productListProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.workManagerProvider = workManagerProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        ItemsProvider items = this.itemsProvider.get();
        ProductRepository preferences = this.preferencesProvider.get();
        ItemRepository3 itemRepository = this.itemRepositoryProvider.get();
        TripRepository recordingDao = this.recordingDaoProvider.get();
        TicketMetaRepository ticketStore = this.ticketStoreProvider.get();
        CoDispatchers serviceLocator = this.serviceLocatorProvider.get();
        FavoriteRepository featureToggles = this.featureTogglesProvider.get();
        ProductListProvider productList = this.productListProvider.get();
        DataSource dataSource = this.dataSourceProvider.get();
        WorkManager workManager = this.workManagerProvider.get();
        NetworkTimeUtils timeSource = this.timeSourceProvider.get();
        MobileShopSession session = this.sessionProvider.get();
        // Argument positions must match the DashboardViewModel constructor; two swapped values of
        // compatible types would not be caught.
        return new DashboardViewModel(items, preferences, itemRepository, recordingDao, ticketStore, serviceLocator, featureToggles, productList, dataSource, workManager, timeSource, session);
    }
}
