/*
 * Dagger factory that builds a PowerSaveModeMonitoringService from a PowerStateMonitor and a
 * TimeProvider, each taken from its own injected Provider.
 */
package app.core;

import javax.inject.Provider;

public final class DependentProvider implements dagger.internal.Factory<PowerSaveModeMonitoringService> {
    public final Provider<PowerStateMonitor> firstProvider;
    public final Provider<TimeProvider> secondProvider;

    /**
     * The providers are only stored here; nothing is resolved until get runs.
     */
    public DependentProvider(Provider<PowerStateMonitor> provider, Provider<TimeProvider> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Each call resolves both providers, first then second, and returns a new
     * PowerSaveModeMonitoringService; nothing is cached.
     */
    @Override
    public final PowerSaveModeMonitoringService get() {
        PowerStateMonitor powerStateMonitor = this.firstProvider.get();
        TimeProvider timeProvider = this.secondProvider.get();
        return new PowerSaveModeMonitoringService(powerStateMonitor, timeProvider);
    }
}
