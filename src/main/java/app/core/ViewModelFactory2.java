/*
 * Supplies a new `IBeaconUploadContributor` on each `get`. It takes one value from each of the
 * three providers in constructor order, at the time of the call rather than when the factory is
 * built.
 */
package app.core;

import javax.inject.Provider;

public final class ViewModelFactory2 implements Provider {
    public final Provider <CachedProvider<SensorApi>> dbProvider;
    public final Provider <EntryDao2> repositoryProvider;
    public final Provider <AppConfig>      dispatcherProvider;

    public ViewModelFactory2(Provider <CachedProvider<SensorApi>> dbProvider,
                             Provider <EntryDao2> repositoryProvider,
                             Provider <AppConfig> dispatcherProvider) {
        this.dbProvider = dbProvider;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        return new IBeaconUploadContributor(dbProvider.get(),
                repositoryProvider.get(),
                dispatcherProvider.get());
    }
}
