/*
 * Dagger factory of KeyValueUploadContributor: get() takes one value from each of its seven
 * providers per call and passes them in constructor order to newInstance, so every call yields a
 * new contributor; create() only wraps the providers. The seven are a cached sensor API, five
 * repositories and a JsonHolder. Its intermediate-station and be-out signal update repositories
 * are the same two types that JourneyRecorder takes, built by JourneyEventStoreFactory and
 * JourneyRepository.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the uploader of the key-value records (check-in actions, activities, intermediate stations, pedometer data, be-out signal updates).
 */
public final class JourneyUploader implements dagger.internal.Factory<KeyValueUploadContributor> {
    /**
     * The sensor API stays wrapped in CachedProvider; this factory passes the wrapper on without
     * unwrapping it.
     */
    private final Provider<CachedProvider<SensorApi>> sensorApiProvider;
    private final Provider<LocalDataSource> ciCoActionRepositoryProvider;
    private final Provider<TripRepository2> activityRecognitionRepositoryProvider;
    private final Provider<InstantCleanupRepository> intermediateStationRepositoryProvider;
    private final Provider<PedometerRepository> pedometerDataRepositoryProvider;
    private final Provider<BeOutSignalUpdateRepository> beOutSignalUpdateRepositoryProvider;
    private final Provider<JsonHolder> keyValueUploadFactoryProvider;

    /**
     * Raw providers are stored in typed fields unchecked, so a provider that yields the wrong type
     * fails only when get() uses its value, with a ClassCastException.
     */
    public JourneyUploader(Provider sensorApiProvider, Provider ciCoActionRepositoryProvider, Provider activityRecognitionRepositoryProvider, Provider intermediateStationRepositoryProvider, Provider pedometerDataRepositoryProvider, Provider beOutSignalUpdateRepositoryProvider, Provider keyValueUploadFactoryProvider) {
        this.sensorApiProvider = sensorApiProvider;
        this.ciCoActionRepositoryProvider = ciCoActionRepositoryProvider;
        this.activityRecognitionRepositoryProvider = activityRecognitionRepositoryProvider;
        this.intermediateStationRepositoryProvider = intermediateStationRepositoryProvider;
        this.pedometerDataRepositoryProvider = pedometerDataRepositoryProvider;
        this.beOutSignalUpdateRepositoryProvider = beOutSignalUpdateRepositoryProvider;
        this.keyValueUploadFactoryProvider = keyValueUploadFactoryProvider;
    }

    @Override
    public KeyValueUploadContributor get() {
        return newInstance(sensorApiProvider.get(), ciCoActionRepositoryProvider.get(), activityRecognitionRepositoryProvider.get(), intermediateStationRepositoryProvider.get(), pedometerDataRepositoryProvider.get(), beOutSignalUpdateRepositoryProvider.get(), keyValueUploadFactoryProvider.get());
    }

    public static JourneyUploader create(Provider sensorApiProvider, Provider ciCoActionRepositoryProvider, Provider activityRecognitionRepositoryProvider, Provider intermediateStationRepositoryProvider, Provider pedometerDataRepositoryProvider, Provider beOutSignalUpdateRepositoryProvider, Provider keyValueUploadFactoryProvider) {
        return new JourneyUploader(sensorApiProvider, ciCoActionRepositoryProvider, activityRecognitionRepositoryProvider, intermediateStationRepositoryProvider, pedometerDataRepositoryProvider, beOutSignalUpdateRepositoryProvider, keyValueUploadFactoryProvider);
    }

    /**
     * Public so the component can build a contributor from ready values; parameter order follows
     * KeyValueUploadContributor's constructor.
     */
    public static KeyValueUploadContributor newInstance(CachedProvider<SensorApi> sensorApi, LocalDataSource ciCoActionRepository, TripRepository2 activityRecognitionRepository, InstantCleanupRepository intermediateStationRepository, PedometerRepository pedometerDataRepository, BeOutSignalUpdateRepository beOutSignalUpdateRepository, JsonHolder keyValueUploadFactory) {
        return new KeyValueUploadContributor(sensorApi, ciCoActionRepository, activityRecognitionRepository, intermediateStationRepository, pedometerDataRepository, beOutSignalUpdateRepository, keyValueUploadFactory);
    }
}
