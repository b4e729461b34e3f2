package app.core;

/**
 * Each get call builds a new BleScannerFilterProvider from the current values of the three
 * providers, in constructor argument order.
 */
public final class BleScannerFilterProviderFactory implements Provider2 {
    public final cj7<CoroutineScopeHolder> scopeHolderProvider;
    public final cj7<BeaconStore> beaconStoreProvider;
    public final cj7<BeaconScanConfig.Settings2> settingsProvider;

    public BleScannerFilterProviderFactory(cj7<CoroutineScopeHolder> scopeHolderProvider,
                     cj7<BeaconStore> beaconStoreProvider,
                     cj7<BeaconScanConfig.Settings2> settingsProvider) {
        this.scopeHolderProvider = scopeHolderProvider;
        this.beaconStoreProvider = beaconStoreProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        return new BleScannerFilterProvider(
                scopeHolderProvider.get(),
                beaconStoreProvider.get(),
                settingsProvider.get()
        );
    }
}
