/*
 * Assembles an OperatingStateMonitoringServiceImpl from injected providers. get() resolves every
 * provider at call time and collects the service values into one set. It wraps the event logger
 * and SDK configuration in a fresh MutableValueSink and hands everything to newInstance, which
 * only calls the constructor. Whether two monitors share a service instance depends on how each
 * provider is scoped, but every call builds its own sink.
 */
package app.core;

import dagger.internal.SetBuilder;
import java.util.Set;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the operating state monitor over the set of all eleven monitoring services; the operating
 * state is reduced in a MutableValueSink that logs with the event logger.
 */
public final class OperatingStateMonitorFactory implements dagger.internal.Factory<OperatingStateMonitoringServiceImpl> {
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<CoroutineContext> contextProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    /**
     * The eleven service providers share one type and their values land in one set, so the monitor
     * cannot tell them apart by role. Only set membership matters, not which field supplied which
     * service.
     */
    private final Provider<MonitoringService> bluetoothAdapterProvider;
    private final Provider<MonitoringService> permissionProvider;
    private final Provider<MonitoringService> locationProviderProvider;
    private final Provider<MonitoringService> bleScanErrorProvider;
    private final Provider<MonitoringService> mockLocationProvider;
    private final Provider<MonitoringService> powerManagerProvider;
    private final Provider<MonitoringService> batteryOptimizationProvider;
    private final Provider<MonitoringService> powerSaveModeProvider;
    private final Provider<MonitoringService> offlineTimeProvider;
    private final Provider<MonitoringService> checkInGeofenceProvider;
    private final Provider<MonitoringService> keepAliveProvider;
    private final Provider<SdkConfiguration> sdkConfigurationProvider;

    public OperatingStateMonitorFactory(Provider scopeProvider, Provider contextProvider, Provider eventLoggerProvider,
            Provider bluetoothAdapterProvider, Provider permissionProvider, Provider locationProviderProvider,
            Provider bleScanErrorProvider, Provider mockLocationProvider, Provider powerManagerProvider,
            Provider batteryOptimizationProvider, Provider powerSaveModeProvider, Provider offlineTimeProvider,
            Provider checkInGeofenceProvider, Provider keepAliveProvider, Provider sdkConfigurationProvider) {
        this.scopeProvider = scopeProvider;
        this.contextProvider = contextProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
        this.permissionProvider = permissionProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.bleScanErrorProvider = bleScanErrorProvider;
        this.mockLocationProvider = mockLocationProvider;
        this.powerManagerProvider = powerManagerProvider;
        this.batteryOptimizationProvider = batteryOptimizationProvider;
        this.powerSaveModeProvider = powerSaveModeProvider;
        this.offlineTimeProvider = offlineTimeProvider;
        this.checkInGeofenceProvider = checkInGeofenceProvider;
        this.keepAliveProvider = keepAliveProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
    }

    @Override
    public OperatingStateMonitoringServiceImpl get() {
        // The 11 is only an initial size hint for the builder. Because the result is a set, equal
        // services collapse into one entry, so the monitor would see fewer than eleven if two
        // providers hand out equal instances.
        Set<MonitoringService> services = SetBuilder.<MonitoringService>newSetBuilder(11)
                .add(bluetoothAdapterProvider.get())
                .add(permissionProvider.get())
                .add(locationProviderProvider.get())
                .add(bleScanErrorProvider.get())
                .add(mockLocationProvider.get())
                .add(powerManagerProvider.get())
                .add(batteryOptimizationProvider.get())
                .add(powerSaveModeProvider.get())
                .add(offlineTimeProvider.get())
                .add(checkInGeofenceProvider.get())
                .add(keepAliveProvider.get())
                .build();
        // A new MutableValueSink is created on each call, so two monitors obtained from this
        // factory do not share that sink.
        return newInstance(scopeProvider.get(), contextProvider.get(),
                new MutableValueSink(eventLoggerProvider.get(), sdkConfigurationProvider.get()), services);
    }

    /**
     * Builds the monitor from values that are already resolved. get() routes through this method
     * too, so both paths construct the monitor the same way.
     */
    public static OperatingStateMonitoringServiceImpl newInstance(CoroutineScope scope, CoroutineContext context,
            MutableValueSink operatingStateSource, Set<MonitoringService> monitoringServices) {
        return new OperatingStateMonitoringServiceImpl(scope, context, operatingStateSource, monitoringServices);
    }
}
