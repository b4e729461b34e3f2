package app.core;

public final class ServiceBuilder implements Provider2 {
    public final ValueSource<ReadinessService> provider;

    public ServiceBuilder(ScopedSource provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new TravelPermissionTable from whatever the provider returns at that
     * moment.
     */
    @Override
    public final Object get() {
        return new TravelPermissionTable(this.provider.get());
    }
}
