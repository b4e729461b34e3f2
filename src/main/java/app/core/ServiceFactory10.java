package app.core;

/**
 * Each get builds a new tracker, drawing from all four providers in constructor-argument order.
 */
public final class ServiceFactory10 implements e43 {
    public final cj7<CoroutineScopeHolder> coroutineScopeHolderProvider;
    public final cj7<Analytics> analyticsProvider;
    public final cj7<Endpoint> endpointProvider;
    public final cj7<EventLogger> eventLoggerProvider;

    public ServiceFactory10(cj7<CoroutineScopeHolder> coroutineScopeHolderProvider, cj7<Analytics> analyticsProvider, cj7<Endpoint> endpointProvider, cj7<EventLogger> eventLoggerProvider) {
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
