/*
 * Builds a new BleScannerFilterProvider on every get() call, pulling its scope holder, beacon
 * store and scan settings from the three injected providers at that moment rather than when the
 * factory is constructed.
 */
package app.core;

import javax.inject.Provider;

public final class BleScannerFilterProviderFactory implements dagger.internal.Factory<BleScannerFilterProvider> {
    public final Provider<CoroutineScopeHolder> scopeHolderProvider;
    public final Provider<BeaconStore> beaconStoreProvider;
    public final Provider<BeaconScanConfig.Settings> settingsProvider;

    public BleScannerFilterProviderFactory(Provider<CoroutineScopeHolder> scopeHolderProvider, Provider<BeaconStore> beaconStoreProvider, Provider<BeaconScanConfig.Settings> settingsProvider) {
        this.scopeHolderProvider = scopeHolderProvider;
        this.beaconStoreProvider = beaconStoreProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public BleScannerFilterProvider get() {
        // The arguments keep the constructor order of scope holder, beacon store and settings, and
        // each provider is asked once per call.
        return new BleScannerFilterProvider(
                scopeHolderProvider.get(),
                beaconStoreProvider.get(),
                settingsProvider.get()
        );
    }
}
