/*
 * Dagger factory that builds a new DetectorSource on each get() from six providers, asking each
 * one once per call. The concrete types the fields hold go, in the same positions, to
 * DetectorSource's constructor parameters.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the be-out evaluation's detector source; arguments in the component's order.
 */
public final class DetectorSourceFactory implements dagger.internal.Factory<DetectorSource> {
    private final Provider<AppConfig> configProvider;
    private final Provider<SystemTimeSource> clockProvider;
    private final Provider<ActivityRecordRepository> activitiesProvider;
    private final Provider<TimerConfig> beaconsProvider;
    private final Provider<GeoPositionRepository> positionsProvider;
    private final Provider<DistanceCalculator> distanceProvider;

    /**
     * The raw Provider parameters are assigned in order, so the component must pass them as
     * config, clock, activities, beacons, positions, distance.
     */
    public DetectorSourceFactory(Provider configProvider, Provider clockProvider, Provider activitiesProvider,
                                 Provider beaconsProvider, Provider positionsProvider, Provider distanceProvider) {
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.activitiesProvider = activitiesProvider;
        this.beaconsProvider = beaconsProvider;
        this.positionsProvider = positionsProvider;
        this.distanceProvider = distanceProvider;
    }

    @Override
    public DetectorSource get() {
        // Each call asks every provider again, so the source gets whatever the providers yield at
        // that moment.
        return new DetectorSource(configProvider.get(), clockProvider.get(), activitiesProvider.get(),
                beaconsProvider.get(), positionsProvider.get(), distanceProvider.get());
    }
}
