/*
 * Dagger factory that assembles a CustomerDataStore from twelve dependencies, among them the
 * Android context, shared preferences, a time provider, an upload service, local storage and a
 * repository. get resolves all twelve providers each time it runs and hands the results to
 * newInstance, which calls the CustomerDataStore constructor. CheckInFlatMapper later reads
 * timeSource, checkInInfoProvider, storage and executor from the resulting store.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import com.siemens.mobility.common.time.DeviceClock;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the check-in/check-out service. */
public final class CheckInServiceFactory implements Factory<CustomerDataStore> {
    private final Provider<Context> contextProvider;
    private final Provider<TimeProvider> timeSourceProvider;
    private final Provider<DeviceClock> locationClientProvider;
    private final Provider<UploadService> executorProvider;
    private final Provider<LocalDataSource> storageProvider;
    private final Provider<Repository> checkInInfoProviderProvider;
    private final Provider<Analytics> ticketRepositoryProvider;
    private final Provider<RuntimeConfig> requestFactoryProvider;
    private final Provider<EventLogger> loggerProvider;
    private final Provider<SdkConfiguration> networkStatusProvider;
    private final Provider<SchedulerBundle> schedulerProvider;
    /**
     * Context and SharedPreferences are the only Android framework types among the twelve
     * dependencies; both are passed on to the store untouched.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public CheckInServiceFactory(Provider<Context> contextProvider, Provider<TimeProvider> timeSourceProvider, Provider<DeviceClock> locationClientProvider, Provider<UploadService> executorProvider, Provider<LocalDataSource> storageProvider, Provider<Repository> checkInInfoProviderProvider, Provider<Analytics> ticketRepositoryProvider, Provider<RuntimeConfig> requestFactoryProvider, Provider<EventLogger> loggerProvider, Provider<SdkConfiguration> networkStatusProvider, Provider<SchedulerBundle> schedulerProvider, Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.locationClientProvider = locationClientProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.checkInInfoProviderProvider = checkInInfoProviderProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.loggerProvider = loggerProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CustomerDataStore get() {
        // Each call resolves every provider again and builds a fresh CustomerDataStore; whether
        // two stores share dependencies depends only on what the providers return.
        return newInstance(contextProvider.get(), timeSourceProvider.get(), locationClientProvider.get(), executorProvider.get(), storageProvider.get(), checkInInfoProviderProvider.get(), ticketRepositoryProvider.get(), requestFactoryProvider.get(), loggerProvider.get(), networkStatusProvider.get(), schedulerProvider.get(), preferencesProvider.get());
    }

    /**
     * Stores the twelve providers without resolving them, so building the factory does no work
     * until get is called.
     */
    public static CheckInServiceFactory create(Provider<Context> contextProvider, Provider<TimeProvider> timeSourceProvider, Provider<DeviceClock> locationClientProvider, Provider<UploadService> executorProvider, Provider<LocalDataSource> storageProvider, Provider<Repository> checkInInfoProviderProvider, Provider<Analytics> ticketRepositoryProvider, Provider<RuntimeConfig> requestFactoryProvider, Provider<EventLogger> loggerProvider, Provider<SdkConfiguration> networkStatusProvider, Provider<SchedulerBundle> schedulerProvider, Provider<SharedPreferences> preferencesProvider) {
        return new CheckInServiceFactory(contextProvider, timeSourceProvider, locationClientProvider, executorProvider, storageProvider, checkInInfoProviderProvider, ticketRepositoryProvider, requestFactoryProvider, loggerProvider, networkStatusProvider, schedulerProvider, preferencesProvider);
    }

    /**
     * The constructor receives its arguments purely by position, so this order must match it
     * exactly; the static form lets a caller pass ready instances without providers.
     */
    public static CustomerDataStore newInstance(Context context, TimeProvider timeSource, DeviceClock locationClient, UploadService executor, LocalDataSource storage, Repository checkInInfoProvider, Analytics ticketRepository, RuntimeConfig requestFactory, EventLogger logger, SdkConfiguration networkStatus, SchedulerBundle scheduler, SharedPreferences preferences) {
        return new CustomerDataStore(context, timeSource, locationClient, executor, storage, checkInInfoProvider, ticketRepository, requestFactory,
                logger, networkStatus, scheduler, preferences);
    }
}
