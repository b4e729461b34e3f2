/*
 * A Dagger factory that builds a new SessionHolderStore on every get, taking one instance from
 * each of its four providers. The constructor stores the providers by position, so its argument
 * order must match the order get passes them on: stream controller, be-out tracker, transport
 * repository, sync controller.
 */
package app.core;

import javax.inject.Provider;

public final class DependencyFactory4 implements dagger.internal.Factory {
    public final Provider<StreamController> streamControllerProvider;
    public final Provider<AlgorithmicBeOutTracker> beOutTrackerProvider;
    public final Provider<BeOutSignalUpdateRepository> transportApiProvider;
    public final Provider<SyncController> syncControllerProvider;

    public DependencyFactory4(Provider provider, Provider provider2, Provider transportRepository, Provider provider3) {
        this.streamControllerProvider = provider;
        this.beOutTrackerProvider = provider2;
        this.transportApiProvider = transportRepository;
        this.syncControllerProvider = provider3;
    }

    @Override
    public final Object get() {
        return new SessionHolderStore(this.streamControllerProvider.get(), this.beOutTrackerProvider.get(), this.transportApiProvider.get(), this.syncControllerProvider.get());
    }
}
