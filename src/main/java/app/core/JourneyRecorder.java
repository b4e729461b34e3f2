/*
 * Dagger factory of Recorder: get() fetches the configuration, the time provider and two
 * repositories from their providers on every call and builds a new Recorder through newInstance.
 * The repositories are of the types that JourneyRepository and JourneyEventStoreFactory build,
 * which JourneyUploader also takes.
 */
package app.core;

import javax.inject.Provider;

/**
 * Factory of the recorder that writes be-out signal updates and intermediate stations.
 */
public final class JourneyRecorder implements dagger.internal.Factory<Recorder> {
    private final Provider<AppConfig> configProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<BeOutSignalUpdateRepository> beOutSignalUpdateRepositoryProvider;
    private final Provider<InstantCleanupRepository> intermediateStationRepositoryProvider;

    public JourneyRecorder(Provider configProvider, Provider timeProviderProvider, Provider beOutSignalUpdateRepositoryProvider, Provider intermediateStationRepositoryProvider) {
        this.configProvider = configProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.beOutSignalUpdateRepositoryProvider = beOutSignalUpdateRepositoryProvider;
        this.intermediateStationRepositoryProvider = intermediateStationRepositoryProvider;
    }

    @Override
    public Recorder get() {
        // The order config, time provider, be-out signal update repository, intermediate-station
        // repository must match newInstance and the Recorder constructor.
        return newInstance(configProvider.get(), timeProviderProvider.get(), beOutSignalUpdateRepositoryProvider.get(), intermediateStationRepositoryProvider.get());
    }

    /**
     * Only wraps the four providers; nothing is fetched until get().
     */
    public static JourneyRecorder create(Provider configProvider, Provider timeProviderProvider, Provider beOutSignalUpdateRepositoryProvider, Provider intermediateStationRepositoryProvider) {
        return new JourneyRecorder(configProvider, timeProviderProvider, beOutSignalUpdateRepositoryProvider, intermediateStationRepositoryProvider);
    }

    /**
     * Public so callers holding ready values can build a Recorder without providers.
     */
    public static Recorder newInstance(AppConfig config, TimeProvider timeProvider, BeOutSignalUpdateRepository beOutSignalUpdateRepository, InstantCleanupRepository intermediateStationRepository) {
        return new Recorder(config, timeProvider, beOutSignalUpdateRepository, intermediateStationRepository);
    }
}
