/*
 * Builds a StartingState from the dependency providers held in a TripActiveStateFactory, plus the
 * completion listener and background flag passed to create.
 */
package app.core;

public final class DependencyFactory2 implements StartingState.StartingStateFactory {
    public final TripActiveStateFactory dependencies;

    public DependencyFactory2(TripActiveStateFactory dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public StartingState create(final CompletionListener completionListener, final boolean isBgOperation) {
        // Every get() runs again on each create call, so each provider's scope decides whether a
        // collaborator is fresh or shared. The argument order must match StartingState's
        // constructor, with the background flag and the listener in the ninth and tenth positions.
        return new StartingState(
            this.dependencies.beOutDetectionProvider.get(),
            this.dependencies.trackingServiceProvider.get(),
            this.dependencies.beaconScannerProvider.get(),
            this.dependencies.beaconLeftDetectionProvider.get(),
            this.dependencies.uploadServiceProvider.get(),
            this.dependencies.geofenceServiceProvider.get(),
            this.dependencies.checkOutAllowanceServiceProvider.get(),
            this.dependencies.stateContextProvider.get(),
            isBgOperation,
            completionListener,
            this.dependencies.eventLoggerProvider.get(),
            this.dependencies.scanStoreProvider.get(),
            this.dependencies.beOutSignalCheckerProvider.get(),
            this.dependencies.rxSchedulersProvider.get(),
            this.dependencies.checkInInformationRepositoryProvider.get(),
            this.dependencies.computeContextProvider.get(),
            this.dependencies.ioContextProvider.get());
    }
}
