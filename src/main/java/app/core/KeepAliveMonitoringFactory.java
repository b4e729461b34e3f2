/*
 * get pulls a fresh state tracker and time provider from their providers on each call and passes
 * them to newInstance, which constructs the service directly, so every get yields a new service.
 * create only wraps the two providers in a factory.
 */
package app.core;

import javax.inject.Provider;

/**
 * Builds the monitoring service of the foreground keep-alive service.
 */
public final class KeepAliveMonitoringFactory implements dagger.internal.Factory<XiXoKeepAliveServiceStateMonitoringService> {
    private final Provider<KeepAliveStateTracker> stateTrackerProvider;
    private final Provider<TimeProvider> timeProviderProvider;

    public KeepAliveMonitoringFactory(Provider stateTrackerProvider, Provider timeProviderProvider) {
        this.stateTrackerProvider = stateTrackerProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public XiXoKeepAliveServiceStateMonitoringService get() {
        return newInstance(stateTrackerProvider.get(), timeProviderProvider.get());
    }

    public static KeepAliveMonitoringFactory create(Provider stateTrackerProvider, Provider timeProviderProvider) {
        return new KeepAliveMonitoringFactory(stateTrackerProvider, timeProviderProvider);
    }

    /**
     * Static path that builds the service from given dependencies without going through the
     * providers.
     */
    public static XiXoKeepAliveServiceStateMonitoringService newInstance(KeepAliveStateTracker stateTracker, TimeProvider timeProvider) {
        return new XiXoKeepAliveServiceStateMonitoringService(stateTracker, timeProvider);
    }
}
