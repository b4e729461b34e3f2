/*
 * Builds a BLE scanner service on demand: each get() call asks eight providers for their current
 * values and passes them to a new BleScannerServiceImpl. The constructor stores the providers, and
 * get() reads them back in the constructor's parameter order. The provider's type, not the field
 * name, decides each argument slot: the Context provider feeds the first argument and the
 * BleScannerFilterProvider provider the last. The service constructor and this class must
 * therefore change together.
 */
package app.core;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScannerServiceImpl;
import javax.inject.Provider;
import com.siemens.mobility.common.time.DeviceClock;

public final class BleSensorFactory implements Provider {
    public final Provider<BleScannerFilterProvider> callbackProvider;
    public final Provider<BluetoothManager> bluetoothManagerProvider;
    public final Provider<BleScannerConfiguration> bleStateProvider;
    public final Provider<CoroutineScopeHolder> permissionsProvider;
    public final Provider<DeviceClock> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<TimeProvider> dispatcherProvider;
    public final Provider<EventLogger> timeSourceProvider;

    /**
     * Parameter order is Context, CoroutineScopeHolder, BluetoothManager, TimeProvider,
     * DeviceClock, BleScannerConfiguration, EventLogger, BleScannerFilterProvider, which is
     * exactly the order in which get() passes the resolved values on.
     */
    public BleSensorFactory(Provider<Context> provider, Provider<CoroutineScopeHolder> provider2, Provider<BluetoothManager> provider3, Provider<TimeProvider> provider4, Provider<DeviceClock> provider5, Provider<BleScannerConfiguration> provider6, Provider<EventLogger> provider7, Provider<BleScannerFilterProvider> provider8) {
        this.contextProvider = provider;
        this.permissionsProvider = provider2;
        this.bluetoothManagerProvider = provider3;
        this.dispatcherProvider = provider4;
        this.configProvider = provider5;
        this.bleStateProvider = provider6;
        this.timeSourceProvider = provider7;
        this.callbackProvider = provider8;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every call resolves all eight providers again and returns a separate
        // service instance. The return type is Object because the raw Provider interface is
        // implemented.
        return new BleScannerServiceImpl(contextProvider.get(), permissionsProvider.get(), bluetoothManagerProvider.get(), dispatcherProvider.get(), configProvider.get(), bleStateProvider.get(), timeSourceProvider.get(), callbackProvider.get());
    }
}
