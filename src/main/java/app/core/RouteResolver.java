package app.core;

public final class RouteResolver implements Provider2 {
    public final cj7<WorkManagerBase> primary;
    public final cj7<tp1> secondary;
    public final cj7<RuntimeConfig> tertiary;

    public RouteResolver(cj7<WorkManagerBase> provider, cj7<tp1> provider2, cj7<RuntimeConfig> provider3) {
        this.primary = provider;
        this.secondary = provider2;
        this.tertiary = provider3;
    }

    @Override
    public final Object get() {
        // Each call builds a new AuthEventService, reading the three providers in constructor
        // order.
        return new AuthEventService(
                this.primary.get(),
                this.secondary.get(),
                this.tertiary.get());
    }
}
