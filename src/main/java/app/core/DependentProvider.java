package app.core;

import javax.inject.Provider;

public final class DependentProvider implements Factory {
    public final Provider<PowerStateMonitor> firstProvider;
    public final Provider<TimeProvider> secondProvider;

    public DependentProvider(Provider provider, InstanceProvider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Each call resolves both providers, first then second, and returns a new
     * PowerSaveModeMonitor; nothing is cached.
     */
    @Override
    public final Object get() {
        PowerStateMonitor powerStateMonitor = this.firstProvider.get();
        TimeProvider timeProvider = this.secondProvider.get();
        return new PowerSaveModeMonitor(powerStateMonitor, timeProvider);
    }
}
