/*
 * Dagger factory for BluetoothAdapterMonitoringService. get draws the scanner state holder, the
 * time provider and the config from their providers on every call and passes them to newInstance,
 * so each call builds a new service. create wraps the three providers in a new factory, and
 * newInstance builds the service from values the caller already holds, in the constructor's
 * parameter order.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BluetoothAdapterMonitoringFactory implements Factory<BluetoothAdapterMonitoringService> {
    private final Provider<StateHolder3> bleScannerServiceProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<AppConfig> configProvider;

    public BluetoothAdapterMonitoringFactory(Provider<StateHolder3> bleScannerServiceProvider, Provider<TimeProvider> timeProviderProvider, Provider<AppConfig> configProvider) {
        this.bleScannerServiceProvider = bleScannerServiceProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.configProvider = configProvider;
    }

    @Override
    public BluetoothAdapterMonitoringService get() {
        return newInstance(bleScannerServiceProvider.get(), timeProviderProvider.get(), configProvider.get());
    }

    public static BluetoothAdapterMonitoringFactory create(Provider<StateHolder3> bleScannerServiceProvider, Provider<TimeProvider> timeProviderProvider, Provider<AppConfig> configProvider) {
        return new BluetoothAdapterMonitoringFactory(bleScannerServiceProvider, timeProviderProvider, configProvider);
    }

    public static BluetoothAdapterMonitoringService newInstance(StateHolder3 bleScannerService, TimeProvider timeProvider, AppConfig config) {
        return new BluetoothAdapterMonitoringService(bleScannerService, timeProvider, config);
    }
}
