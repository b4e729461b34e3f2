/*
 * Dagger factory for GeoPositionDao2. get() takes a TransactionRepository from its provider each
 * time, and newInstance wraps it in a new GeoPositionDao2, so every call returns a separate
 * instance unless a scoped component caches it.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the geo position table that the data reset migration clears. */
public final class ActivityRecordDataCleaner implements Factory<GeoPositionDao2> {
    private final Provider<TransactionRepository> geoPositionRepositoryProvider;

    public ActivityRecordDataCleaner(Provider<TransactionRepository> geoPositionRepositoryProvider) {
        this.geoPositionRepositoryProvider = geoPositionRepositoryProvider;
    }

    @Override
    public GeoPositionDao2 get() {
        return newInstance(geoPositionRepositoryProvider.get());
    }

    public static ActivityRecordDataCleaner create(Provider<TransactionRepository> geoPositionRepositoryProvider) {
        return new ActivityRecordDataCleaner(geoPositionRepositoryProvider);
    }

    /**
     * Builds the object directly without a provider lookup, for callers that already hold the
     * repository.
     */
    public static GeoPositionDao2 newInstance(TransactionRepository geoPositionRepository) {
        return new GeoPositionDao2(geoPositionRepository);
    }
}
