/*
 * Builds CheckInStateMachine2 instances from the providers held in a TripStore.
 */
package app.core;

public final class FeatureFactory implements CheckInStateMachine2.StoppingStateFactory2 {
    public final TripStore store;

    public FeatureFactory(TripStore tripStore) {
        this.store = tripStore;
    }

    @Override
    public final CheckInStateMachine2 create(CheckInCallback callback, boolean z) {
        TripStore tripStore = this.store;
        return new CheckInStateMachine2(tripStore.validationProvider.get(), tripStore.travelSessionProvider.get(), tripStore.stateObserverProvider.get(), tripStore.bluetoothProvider.get(), tripStore.beaconProvider.get(), tripStore.geofenceProvider.get(), tripStore.checkInRepositoryProvider.get(), tripStore.stateContextProvider.get(), callback, z, tripStore.eventLoggerProvider.get(), tripStore.walletProvider.get(), tripStore.rxSchedulersProvider.get(), tripStore.connectivityProvider.get(), tripStore.checkInAndOutServiceProvider.get(), tripStore.configProvider.get());
    }
}
