/*
 * Dagger factory of BeOutDetection: get() fetches six dependencies from their providers on each
 * call and passes them to newInstance, together with the be-out detection service provider itself.
 * newInstance forwards all seven to the BeOutDetection constructor in the same order, so each
 * get() builds a new BeOutDetection.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the be-out detection of a check-in. The be-out detection service is handed on as its
 * provider, so BeOutDetection takes a fresh service on every start.
 */
public final class JourneyControllerFactory implements dagger.internal.Factory<BeOutDetection> {
    private final Provider<BeOutNotifier2> beOutSignalStateContextProvider;
    private final Provider<BeOutDetector2> scheduledBeOutDetectionProvider;
    private final Provider<AppConfig> configProvider;
    private final Provider<OperatingStateContext> operatingStateBeOutContextProvider;
    private final Provider<GeofenceService> geofenceServiceProvider;
    private final Provider<AssistedXOutService> assistedXOutServiceProvider;
    /**
     * This class never calls it; it goes to BeOutDetection unresolved, so building a detection
     * creates no BeOutDetectionService.
     */
    private final Provider<BeOutDetectionService> beOutSignalServiceProvider;

    /**
     * Raw providers are stored in typed fields unchecked, so a provider that yields the wrong type
     * fails only when its value is used, with a ClassCastException.
     */
    public JourneyControllerFactory(Provider beOutSignalStateContextProvider, Provider scheduledBeOutDetectionProvider,
            Provider configProvider, Provider operatingStateBeOutContextProvider, Provider geofenceServiceProvider,
            Provider assistedXOutServiceProvider, Provider beOutSignalServiceProvider) {
        this.beOutSignalStateContextProvider = beOutSignalStateContextProvider;
        this.scheduledBeOutDetectionProvider = scheduledBeOutDetectionProvider;
        this.configProvider = configProvider;
        this.operatingStateBeOutContextProvider = operatingStateBeOutContextProvider;
        this.geofenceServiceProvider = geofenceServiceProvider;
        this.assistedXOutServiceProvider = assistedXOutServiceProvider;
        this.beOutSignalServiceProvider = beOutSignalServiceProvider;
    }

    @Override
    public BeOutDetection get() {
        return newInstance(beOutSignalStateContextProvider.get(), scheduledBeOutDetectionProvider.get(), configProvider.get(),
                operatingStateBeOutContextProvider.get(), geofenceServiceProvider.get(), assistedXOutServiceProvider.get(),
                beOutSignalServiceProvider);
    }

    /**
     * Public so the component can build a detection from ready values; the last parameter stays a
     * Provider, so callers pass the provider and not a service.
     */
    public static BeOutDetection newInstance(BeOutNotifier2 beOutSignalStateContext, BeOutDetector2 scheduledBeOutDetection,
            AppConfig config, OperatingStateContext operatingStateBeOutContext, GeofenceService geofenceService,
            AssistedXOutService assistedXOutService, Provider<BeOutDetectionService> beOutSignalServiceProvider) {
        return new BeOutDetection(beOutSignalStateContext, scheduledBeOutDetection, config, operatingStateBeOutContext,
                geofenceService, assistedXOutService, beOutSignalServiceProvider);
    }
}
