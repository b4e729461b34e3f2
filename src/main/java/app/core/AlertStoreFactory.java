/*
 * Dagger factory that builds a new BatteryOptimizationMonitor from a PowerStateMonitor and a
 * TimeProvider. Each get() resolves both providers, the power monitor first. newInstance offers
 * the same construction to callers that already hold both objects.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlertStoreFactory implements Factory<BatteryOptimizationMonitor> {
    private final Provider<PowerStateMonitor> powerManagerObserverProvider;
    private final Provider<TimeProvider> timeProviderProvider;

    public AlertStoreFactory(Provider<PowerStateMonitor> powerManagerObserverProvider, Provider<TimeProvider> timeProviderProvider) {
        this.powerManagerObserverProvider = powerManagerObserverProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public BatteryOptimizationMonitor get() {
        // Nothing is cached here, so repeated get() calls yield separate monitors unless the
        // binding is scoped.
        return newInstance(powerManagerObserverProvider.get(), timeProviderProvider.get());
    }

    public static AlertStoreFactory create(Provider<PowerStateMonitor> powerManagerObserverProvider, Provider<TimeProvider> timeProviderProvider) {
        return new AlertStoreFactory(powerManagerObserverProvider, timeProviderProvider);
    }

    public static BatteryOptimizationMonitor newInstance(PowerStateMonitor powerManagerObserver, TimeProvider timeProvider) {
        return new BatteryOptimizationMonitor(powerManagerObserver, timeProvider);
    }
}
