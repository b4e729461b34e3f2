/*
 * Dagger factory for beacon scan settings: get() asks its provider for an SdkConfiguration and
 * hands it to newInstance, which builds a new BeaconScanConfig and returns that object's settings,
 * so every call yields settings from a freshly constructed config.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The beacon scan settings (service UUID, known UUIDs, timeout) for the SDK configuration.
 */
public final class ProviderCache implements Factory<BeaconScanConfig.Settings> {
    private final Provider<SdkConfiguration> sdkConfigurationProvider;

    public ProviderCache(Provider<SdkConfiguration> sdkConfigurationProvider) {
        this.sdkConfigurationProvider = sdkConfigurationProvider;
    }

    @Override
    public BeaconScanConfig.Settings get() {
        return newInstance(sdkConfigurationProvider.get());
    }

    public static ProviderCache create(Provider<SdkConfiguration> sdkConfigurationProvider) {
        return new ProviderCache(sdkConfigurationProvider);
    }

    /**
     * The result is the settings field of the BeaconScanConfig constructed here, read right after
     * construction.
     */
    public static BeaconScanConfig.Settings newInstance(SdkConfiguration sdkConfiguration) {
        return new BeaconScanConfig().settings;
    }
}
