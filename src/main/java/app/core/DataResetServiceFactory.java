/*
 * Dagger factory for BeOutSignalChecker. get resolves eight of its nine providers but hands
 * beOutSignalServiceProvider on as a provider. The checker therefore receives a
 * Provider<BeOutDetectionService> rather than a ready service. Each get builds a new checker.
 */
package app.core;

import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

public final class DataResetServiceFactory implements Factory<BeOutSignalChecker> {
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<Recorder> beOutTimeHelperProvider;
    private final Provider<Repository> checkInInformationRepositoryProvider;
    private final Provider<AppConfig> configProvider;
    /**
     * RxJava scheduler, resolved on each get and passed as the fifth argument.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<DataSource5> authServiceProvider;
    /**
     * The whole set of DataSource4 repositories arrives as one injected Set value.
     */
    private final Provider<Set<DataSource4>> inhibitableRepositoriesProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    /**
     * Kept as a provider and passed through unchanged; unlike the other fields, it is never
     * resolved in get.
     */
    private final Provider<BeOutDetectionService> beOutSignalServiceProvider;

    public DataResetServiceFactory(Provider<TimeProvider> timeProviderProvider, Provider<Recorder> beOutTimeHelperProvider, Provider<Repository> checkInInformationRepositoryProvider, Provider<AppConfig> configProvider, Provider<Scheduler> ioSchedulerProvider, Provider<DataSource5> authServiceProvider, Provider<Set<DataSource4>> inhibitableRepositoriesProvider, Provider<EventLogger> eventLoggerProvider, Provider<BeOutDetectionService> beOutSignalServiceProvider) {
        this.timeProviderProvider = timeProviderProvider;
        this.beOutTimeHelperProvider = beOutTimeHelperProvider;
        this.checkInInformationRepositoryProvider = checkInInformationRepositoryProvider;
        this.configProvider = configProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.authServiceProvider = authServiceProvider;
        this.inhibitableRepositoriesProvider = inhibitableRepositoriesProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.beOutSignalServiceProvider = beOutSignalServiceProvider;
    }

    @Override
    public BeOutSignalChecker get() {
        // No BeOutDetectionService is created while the checker is built, because its provider is
        // passed, not called. Calling get on it here would also require newInstance's last
        // parameter type to change.
        return newInstance(timeProviderProvider.get(), beOutTimeHelperProvider.get(), checkInInformationRepositoryProvider.get(), configProvider.get(), ioSchedulerProvider.get(), authServiceProvider.get(), inhibitableRepositoriesProvider.get(), eventLoggerProvider.get(), beOutSignalServiceProvider);
    }

    public static DataResetServiceFactory create(Provider<TimeProvider> timeProviderProvider, Provider<Recorder> beOutTimeHelperProvider, Provider<Repository> checkInInformationRepositoryProvider, Provider<AppConfig> configProvider, Provider<Scheduler> ioSchedulerProvider, Provider<DataSource5> authServiceProvider, Provider<Set<DataSource4>> inhibitableRepositoriesProvider, Provider<EventLogger> eventLoggerProvider, Provider<BeOutDetectionService> beOutSignalServiceProvider) {
        return new DataResetServiceFactory(timeProviderProvider, beOutTimeHelperProvider, checkInInformationRepositoryProvider, configProvider, ioSchedulerProvider, authServiceProvider, inhibitableRepositoriesProvider, eventLoggerProvider, beOutSignalServiceProvider);
    }

    /**
     * The last parameter is a Provider, unlike the others, which matches what the checker's
     * constructor accepts.
     */
    public static BeOutSignalChecker newInstance(TimeProvider timeProvider, Recorder beOutTimeHelper, Repository checkInInformationRepository, AppConfig config, Scheduler ioScheduler, DataSource5 authService, Set<DataSource4> inhibitableRepositories, EventLogger eventLogger, Provider<BeOutDetectionService> beOutSignalServiceProvider) {
        return new BeOutSignalChecker(timeProvider, beOutTimeHelper, checkInInformationRepository, config, ioScheduler, authService,
                inhibitableRepositories, eventLogger, beOutSignalServiceProvider);
    }
}
