/*
 * Assembles a TravelReadinessServiceImpl from thirteen dependencies, each held behind its own
 * provider field. get() resolves all thirteen in constructor order, and newInstance calls the
 * service constructor with them. Three slots take the types that
 * TravelReadinessRenewalSchedulerFactory, TravelReadinessVerifySchedulerFactory and
 * TravelReadinessRepositoryFactory produce. The rest are a clock, tariff selection storage, the
 * readiness API wrapper, a TariffSelectionPresenter, configuration, JSON, logging, a coroutine
 * context, exception helpers and shared preferences.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.serialization.json.Json;

import dagger.internal.Factory;

/**
 * Builds a new travel readiness service on every get(); the states that need one each hold this factory.
 */
public final class TravelReadinessServiceImplFactory implements Factory<TravelReadinessServiceImpl> {
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<TariffSelectionRepository> tariffSelectionRepositoryProvider;
    /**
     * The service receives the CachedProvider wrapper itself, so this factory never obtains a
     * ReadinessApi instance.
     */
    private final Provider<CachedProvider<ReadinessApi>> travelReadinessApiProvider;
    private final Provider<TravelReadinessRenewalScheduler> travelReadinessRenewalSchedulerProvider;
    /**
     * The verify scheduler slot is typed WorkContext, which is the type
     * TravelReadinessVerifySchedulerFactory builds from a work manager and configuration.
     */
    private final Provider<WorkContext> travelReadinessVerifySchedulerProvider;
    private final Provider<UserTicketLoader> travelPermissionRepositoryProvider;
    /**
     * readinessRequestFactoryProvider supplies a TariffSelectionPresenter. Its name and type
     * differ, so match it by type: it goes in as the seventh constructor argument.
     */
    private final Provider<TariffSelectionPresenter> readinessRequestFactoryProvider;
    private final Provider<AppConfig> configProvider;
    private final Provider<Json> jsonProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    /**
     * Only one CoroutineContext enters this factory, and it becomes the service's ioContext. Which
     * context that is depends entirely on the provider the caller passes in, because any other
     * CoroutineContext provider would compile here too.
     */
    private final Provider<CoroutineContext> ioContextProvider;
    private final Provider<ExceptionUtil> exceptionUtilProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public TravelReadinessServiceImplFactory(Provider<TimeProvider> timeProviderProvider, Provider<TariffSelectionRepository> tariffSelectionRepositoryProvider, Provider<CachedProvider<ReadinessApi>> travelReadinessApiProvider, Provider<TravelReadinessRenewalScheduler> travelReadinessRenewalSchedulerProvider, Provider<WorkContext> travelReadinessVerifySchedulerProvider, Provider<UserTicketLoader> travelPermissionRepositoryProvider, Provider<TariffSelectionPresenter> readinessRequestFactoryProvider, Provider<AppConfig> configProvider, Provider<Json> jsonProvider, Provider<EventLogger> eventLoggerProvider, Provider<CoroutineContext> ioContextProvider, Provider<ExceptionUtil> exceptionUtilProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.timeProviderProvider = timeProviderProvider;
        this.tariffSelectionRepositoryProvider = tariffSelectionRepositoryProvider;
        this.travelReadinessApiProvider = travelReadinessApiProvider;
        this.travelReadinessRenewalSchedulerProvider = travelReadinessRenewalSchedulerProvider;
        this.travelReadinessVerifySchedulerProvider = travelReadinessVerifySchedulerProvider;
        this.travelPermissionRepositoryProvider = travelPermissionRepositoryProvider;
        this.readinessRequestFactoryProvider = readinessRequestFactoryProvider;
        this.configProvider = configProvider;
        this.jsonProvider = jsonProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.ioContextProvider = ioContextProvider;
        this.exceptionUtilProvider = exceptionUtilProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public TravelReadinessServiceImpl get() {
        // All thirteen providers are resolved again on each call, in parameter order. A provider
        // that throws stops the build before the service constructor runs.
        return newInstance(timeProviderProvider.get(), tariffSelectionRepositoryProvider.get(), travelReadinessApiProvider.get(), travelReadinessRenewalSchedulerProvider.get(), travelReadinessVerifySchedulerProvider.get(), travelPermissionRepositoryProvider.get(), readinessRequestFactoryProvider.get(), configProvider.get(), jsonProvider.get(), eventLoggerProvider.get(), ioContextProvider.get(), exceptionUtilProvider.get(), sharedPreferencesProvider.get());
    }

    public static TravelReadinessServiceImplFactory create(Provider<TimeProvider> timeProviderProvider, Provider<TariffSelectionRepository> tariffSelectionRepositoryProvider, Provider<CachedProvider<ReadinessApi>> travelReadinessApiProvider, Provider<TravelReadinessRenewalScheduler> travelReadinessRenewalSchedulerProvider, Provider<WorkContext> travelReadinessVerifySchedulerProvider, Provider<UserTicketLoader> travelPermissionRepositoryProvider, Provider<TariffSelectionPresenter> readinessRequestFactoryProvider, Provider<AppConfig> configProvider, Provider<Json> jsonProvider, Provider<EventLogger> eventLoggerProvider, Provider<CoroutineContext> ioContextProvider, Provider<ExceptionUtil> exceptionUtilProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new TravelReadinessServiceImplFactory(timeProviderProvider, tariffSelectionRepositoryProvider, travelReadinessApiProvider, travelReadinessRenewalSchedulerProvider, travelReadinessVerifySchedulerProvider, travelPermissionRepositoryProvider, readinessRequestFactoryProvider, configProvider, jsonProvider, eventLoggerProvider, ioContextProvider, exceptionUtilProvider, sharedPreferencesProvider);
    }

    /**
     * Lets code that already holds every dependency build the service without providers. Because
     * all thirteen parameter types are distinct, a mismatch with the TravelReadinessServiceImpl
     * constructor shows up as a compile error.
     */
    public static TravelReadinessServiceImpl newInstance(TimeProvider timeProvider, TariffSelectionRepository tariffSelectionRepository, CachedProvider<ReadinessApi> travelReadinessApi, TravelReadinessRenewalScheduler travelReadinessRenewalScheduler, WorkContext travelReadinessVerifyScheduler, UserTicketLoader travelPermissionRepository, TariffSelectionPresenter readinessRequestFactory, AppConfig config, Json json, EventLogger eventLogger, CoroutineContext ioContext, ExceptionUtil exceptionUtil, SharedPreferences sharedPreferences) {
        return new TravelReadinessServiceImpl(timeProvider, tariffSelectionRepository, travelReadinessApi, travelReadinessRenewalScheduler, travelReadinessVerifyScheduler, travelPermissionRepository, readinessRequestFactory, config, json, eventLogger, ioContext, exceptionUtil, sharedPreferences);
    }
}
