/*
 * Dagger factory that builds a new KeepAliveStateTracker on every get, taking one value from each
 * of its four providers in constructor order: coroutine scope holder, analytics, process
 * importance check, event logger. Nothing is cached here, so each get calls every provider again.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory10 implements dagger.internal.Factory {
    public final Provider<CoroutineScopeHolder> coroutineScopeHolderProvider;
    public final Provider<Analytics> analyticsProvider;
    public final Provider<ProcessImportanceCheck> endpointProvider;
    public final Provider<EventLogger> eventLoggerProvider;

    public ServiceFactory10(Provider<CoroutineScopeHolder> coroutineScopeHolderProvider, Provider<Analytics> analyticsProvider, Provider<ProcessImportanceCheck> endpointProvider, Provider<EventLogger> eventLoggerProvider) {
        this.coroutineScopeHolderProvider = coroutineScopeHolderProvider;
        this.analyticsProvider = analyticsProvider;
        this.endpointProvider = endpointProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public final Object get() {
        return new KeepAliveStateTracker(this.coroutineScopeHolderProvider.get(), this.analyticsProvider.get(), this.endpointProvider.get(), this.eventLoggerProvider.get());
    }
}
